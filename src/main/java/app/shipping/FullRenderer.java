/*
 * Captures a navigation controller, content lambda, options state, event callbacks and a changed
 * value, and on invoke draws PackageOptionsKt.PackageScaffold with them and the Composer passed
 * first. The second invoke argument is ignored and Unit is returned.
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

public final class FullRenderer implements Function2 {
    public final NavHostController model;
    public final Function3 content;
    public final AdditionalOptionsUserState state;
    public final AdditionalOptionsUserEvent callbacks;
    /**
     * Forwarded unchanged as the final argument of PackageScaffold rather than folded into the
     * flags.
     */
    public final int changedFlags;

    public FullRenderer(NavHostController model,
                        Function3 content,
                        AdditionalOptionsUserState state,
                        AdditionalOptionsUserEvent callbacks,
                        int unused,
                        int changedFlags) {
        this.model = model;
        this.content = content;
        this.state = state;
        this.callbacks = callbacks;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The flags themselves come from the constant 1, whatever changedFlags holds.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PackageOptionsKt.PackageScaffold(this.model, this.content, this.state, this.callbacks, composer, flags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
