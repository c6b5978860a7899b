/*
 * Stand-in for Firebase App Check's interop library (not served): told of each new token result.
 */
package com.google.firebase.appcheck.interop;

import com.google.firebase.appcheck.AppCheckTokenResult;

public interface AppCheckTokenListener {
    void onAppCheckTokenChanged(AppCheckTokenResult tokenResult);
}
