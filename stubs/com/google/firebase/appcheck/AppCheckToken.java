/*
 * Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served): a token
 * that vouches for this app to a backend. The real service is an outside one; nothing here
 * issues tokens.
 */
package com.google.firebase.appcheck;

public abstract class AppCheckToken {
}
