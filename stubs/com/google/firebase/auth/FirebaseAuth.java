// Stand-in for Firebase Auth (a sign-in service): one id for the install, never null.
package com.google.firebase.auth;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final String uid = UUID.randomUUID().toString();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public String getUid() {
        return uid;
    }
}
