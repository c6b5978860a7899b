/*
 * Stand-in for the Facebook SDK's profile (com.facebook.Profile, SDK 4 and later, not served):
 * the signed-in user's public profile. Sign-in is an outside service and is not rebuilt here.
 */
package com.facebook;

public final class Profile {
}
