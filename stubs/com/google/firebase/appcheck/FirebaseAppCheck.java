/*
 * Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served): only the
 * listener type that the app's peer classes implement.
 */
package com.google.firebase.appcheck;

public abstract class FirebaseAppCheck {
    /** Told when the app's App Check token changes. */
    public interface AppCheckListener {
        void onAppCheckTokenChanged(AppCheckToken token);
    }
}
