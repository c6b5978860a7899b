/*
 * Bundles the inputs of PackageOptionsKt.PackageFooter: a content lambda, the options state, its
 * event callbacks, a no-argument action and a navigation controller. Invoking it with a Composer
 * as the first argument draws the footer from those values; the second argument is ignored and
 * Unit is returned.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentHostWithAction implements Function2 {
    public final Function3 content;
    public final AdditionalOptionsUserState state;
    public final AdditionalOptionsUserEvent callbacks;
    public final Function0 onAction;
    public final NavHostController model;

    public ContentHostWithAction(Function3 content,
                                 AdditionalOptionsUserState state,
                                 AdditionalOptionsUserEvent callbacks,
                                 Function0 onAction,
                                 NavHostController model,
                                 int unused) {
        this.content = content;
        this.state = state;
        this.callbacks = callbacks;
        this.onAction = onAction;
        this.model = model;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The Composer must be the first invoke argument, or this cast throws ClassCastException.
        Composer composer = (Composer) p1;
        // The flags are always updateChangedFlags(1), because no changed value is stored here.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PackageOptionsKt.PackageFooter(this.content, this.state, this.callbacks, this.onAction, this.model, composer, flags);
        return Unit.INSTANCE;
    }
}
