/*
 * Failure listener for a Google Play services Task: when the task fails, it passes the captured
 * React Native promise, the activity and the exception to
 * LocationHelperModule.handleResolutionError.
 */
package app.reactnative.location;

import com.google.android.gms.tasks.OnFailureListener;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.galberio.mobile.android.reactnative.nativemodules.LocationHelperModule;

public final class LocationErrorHandler implements OnFailureListener {
    public final Promise promise;
    public final Activity activity;

    public LocationErrorHandler(final Activity activity, final Promise promise) {
        this.promise = promise;
        this.activity = activity;
    }

    @Override
    public final void onFailure(final Exception e) {
        LocationHelperModule.handleResolutionError(this.promise, this.activity, e);
    }
}
