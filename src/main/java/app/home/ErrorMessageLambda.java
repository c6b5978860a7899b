/*
 * Replays FromMeScreensKt.TrackingNumberLabel with a stored title and message each time it is
 * called with a Composer.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageLambda implements Function2 {
    public final String title;
    public final String message;

    public ErrorMessageLambda(int changedFlags, String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is always updateChangedFlags(1), the same on every call. The second argument is
        // cast but never read.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        FromMeScreensKt.TrackingNumberLabel(this.title, this.message, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
