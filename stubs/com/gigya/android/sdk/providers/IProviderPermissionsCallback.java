// Stand-in for the Gigya sign-in SDK's IProviderPermissionsCallback (com.gigya.android.sdk.providers), which no
// registry serves: the callback handed on with a changed provider token (see IProviderTokenTrackerListener).
package com.gigya.android.sdk.providers;

public interface IProviderPermissionsCallback {
}
