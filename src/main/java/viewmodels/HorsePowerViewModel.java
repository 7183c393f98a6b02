/*
 * Turns the converter's typed text into a HorsePowerData result and pushes it to the view.
 * calculate reads both spinner positions from the view at click time, so a view must be set first.
 */
package viewmodels;

import android.app.Application;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import java.util.Locale;

import models.HorsePowerData;

import utils.AppUtils;

import views.HorsePowerView;

/** Converts between Watts (unit position 0) and HorsePower (1): 1 HorsePower = 745.7 Watts. */
public class HorsePowerViewModel extends ViewModel {
    /**
     * Indexed by spinner position, so only positions 0 and 1 are in range.
     */
    private static final String[] UNITS = {"Watts", "HorsePower"};
    private final Application application;
    private HorsePowerView view;
    private HorsePowerData data;
    public HorsePowerViewModel(Application application, HorsePowerView view) {
        this.application = application;
        this.view = view;
    }
    public void init(HorsePowerView view, HorsePowerData data, String title) {
        System.out.println("HorsePowerViewModel : " + title);
        this.view = view;
        this.data = data;
    }
    public void update(HorsePowerData data) {
        this.data = data;
    }
    public void calculate(String value) {
        double input;
        try {
            // parseDouble trims whitespace; empty or non-numeric text shows a toast and leaves the
            // view untouched.
            input = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            AppUtils.showToast(application, "Please enter a value", Toast.LENGTH_SHORT);
            return;
        }
        int from = view.getFromUnitPosition();
        int to = view.getToUnitPosition();
        // Example: 746 Watts to HorsePower gives 746 / 745.7 = 1.0004; 2 HorsePower to Watts gives
        // 1491.4000; equal units pass the input through.
        double result = from == to ? input : from == 0 ? input / 745.7 : input * 745.7;
        view.updateData(new HorsePowerData(String.format(Locale.US, "%.4f", result),
                UNITS[from] + " to " + UNITS[to], true));
    }
}
