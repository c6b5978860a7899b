// Stand-in for the Gigya sign-in SDK's IProviderTokenTrackerListener (com.gigya.android.sdk.providers), which no
// registry serves: told when a social provider's token changes. A Xamarin peer under mono/ implements it for the
// managed host, which does not run here; no provider signs in, so nothing calls it.
package com.gigya.android.sdk.providers;

public interface IProviderTokenTrackerListener {
    void onTokenChange(String provider, String token, IProviderPermissionsCallback callback);
}
