// Stand-in for Firebase Auth, a sign-in service: nobody is ever signed in here.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    public static FirebaseAuth getInstance() {
        return instance;
    }
    public User getCurrentUser() {
        return null;
    }
    public interface User {
        String getDisplayName();
        void reload();
    }
}
