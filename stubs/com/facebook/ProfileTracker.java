/*
 * Stand-in for the Facebook SDK's ProfileTracker (SDK 4 and later, not served): subclasses are
 * told when the current profile changes. Without the sign-in service no profile ever changes, so
 * the callback is never made.
 */
package com.facebook;

public abstract class ProfileTracker {
    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);
}
