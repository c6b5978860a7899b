/*
 * Captures an options state, its event callbacks and a no-argument action, and on invoke draws
 * PackageReviewKt.ReviewContent with them and the Composer given as the first argument. The second
 * argument is ignored and the result is always Unit.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRendererWithAction implements Function2 {
    public final AdditionalOptionsUserState state;
    public final AdditionalOptionsUserEvent callback;
    public final Function0 onAction;

    public ContentRendererWithAction(AdditionalOptionsUserState state,
                                     AdditionalOptionsUserEvent callback,
                                     Function0 onAction,
                                     int unused) {
        this.state = state;
        this.callback = callback;
        this.onAction = onAction;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer changed = (Composer) first;
        // The flags come from the constant 1 because no changed value is kept.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PackageReviewKt.ReviewContent(this.state, this.callback, this.onAction, changed, flags);
        return Unit.INSTANCE;
    }
}
