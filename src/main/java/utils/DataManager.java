/*
 * Holds the app-wide favourites and pending-contribution lists; AppUtils.initialize creates the
 * single instance.
 */
package utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataManager {
    static DataManager instance;
    /**
     * Copy-on-write lists let the service remove items on its worker thread while others iterate;
     * the getters return these live lists.
     */
    private final List<Object> favourites = new CopyOnWriteArrayList<>();
    private final List<Object> pendingContributions = new CopyOnWriteArrayList<>();
    public static DataManager getInstance() {
        return instance;
    }
    public List<Object> getFavourites() {
        return favourites;
    }
    public List<Object> getPendingContributions() {
        return pendingContributions;
    }
}
