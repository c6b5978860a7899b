/*
 * Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served): the result
 * of asking for a token, handed to token listeners.
 */
package com.google.firebase.appcheck;

public abstract class AppCheckTokenResult {
}
