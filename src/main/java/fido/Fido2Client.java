/*
 * API client for the FIDO2 API, built on ApiClientBase with empty options. The shared ApiSpec is
 * created once in the static initializer and names the API Fido.FIDO2_API.
 */
package fido;

import android.app.Activity;
import android.content.Context;

import fidointernal.Fido2ClientBuilder;

import playservices.ApiClientBase;
import playservices.ApiSpec;

public final class Fido2Client extends ApiClientBase<ApiSpec.Options.Empty> {
    public static final ApiSpec FIDO2_API;

    static {
        ApiSpec.Key key = new ApiSpec.Key();
        // The builder and key are created once here, so every client created with FIDO2_API shares
        // them.
        Fido2ClientBuilder factory = new Fido2ClientBuilder();
        FIDO2_API = new ApiSpec("Fido.FIDO2_API", factory, key);
    }

    public Fido2Client(Context context, Activity activity, ApiSpec api, ApiSpec.Options options, ApiClientBase.Settings callback) {
        super(context, activity, api, options, callback);
    }
}
