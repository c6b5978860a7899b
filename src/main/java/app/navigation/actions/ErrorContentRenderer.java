/*
 * Serves as a Compose content lambda that draws an activity's error content. Invoked with a
 * Composer and an Integer, it passes the stored close callback and the composer to the activity's
 * ErrorContent, along with the changed mask that updateChangedFlags(1) returns, and then returns
 * Unit.
 */
package app.navigation.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.reactnative.views.error.ReactNativeErrorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorContentRenderer implements Function2 {
    public final ReactNativeErrorActivity activity;
    public final Function0 onClose;

    public ErrorContentRenderer(ReactNativeErrorActivity activity, Function0 onClose, int changed) {
        this.activity = activity;
        this.onClose = onClose;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // The cast and the getClass call throw on a null or non-Integer second argument; the value
        // itself is not read.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int stable = ReactNativeErrorActivity.stable;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.activity.ErrorContent(this.onClose, composer, changed);
        return Unit.INSTANCE;
    }
}
