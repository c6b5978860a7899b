/*
 * Stores every input of SnackBarScreens.ScreenContent (content lambda, options state, event
 * callbacks, navigation controller, an enabled flag and two changed-flag ints) and replays that
 * call when invoked with a Composer. Only the first invoke argument is used.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentRendererFull implements Function2 {
    public final Function3 content;
    public final AdditionalOptionsUserState state;
    public final AdditionalOptionsUserEvent callbacks;
    public final NavHostController model;
    public final boolean enabled;
    /**
     * Passed through updateChangedFlags with its lowest bit set; for example, 4 becomes 5.
     */
    public final int changedFlags;
    /**
     * Handed to ScreenContent unchanged as its last argument, unlike changedFlags.
     */
    public final int changedFlags2;

    public ContentRendererFull(Function3 content,
                               AdditionalOptionsUserState state,
                               AdditionalOptionsUserEvent callbacks,
                               NavHostController model,
                               boolean enabled,
                               int changedFlags,
                               int changedFlags2) {
        this.content = content;
        this.state = state;
        this.callbacks = callbacks;
        this.model = model;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The Composer sits after enabled and before the two flag values, matching ScreenContent's
        // parameter order.
        SnackBarScreens.ScreenContent(this.content, this.state, this.callbacks, this.model, this.enabled,
                composer, flags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
