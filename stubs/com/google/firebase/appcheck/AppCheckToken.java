/*
 * Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served): a token
 * that vouches for this app to a backend, issued by FirebaseAppCheck (see there).
 */
package com.google.firebase.appcheck;

public abstract class AppCheckToken {
    public abstract String getToken();

    public abstract long getExpireTimeMillis();
}
