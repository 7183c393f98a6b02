// Stand-in for the Cloud Firestore database: each collection is a list kept in memory.
package com.google.firebase.firestore;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();
    private final Map<String, List<Object>> collections = new ConcurrentHashMap<>();
    public static FirebaseFirestore getInstance() {
        return instance;
    }
    public List<Object> collection(String name) {
        return collections.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>());
    }
}
