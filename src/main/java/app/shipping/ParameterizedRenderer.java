/*
 * Stores the inputs of PackageOptionsKt.PackageLayout (navigation controller, event callbacks,
 * options state and content lambda) with a changed value. Each time it is invoked with a Composer
 * it redraws that layout; the second argument is ignored.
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

public final class ParameterizedRenderer implements Function2 {
    public final NavHostController model;
    public final Function3 content;
    public final AdditionalOptionsUserState state;
    public final AdditionalOptionsUserEvent callbacks;
    public final int changedFlags;

    public ParameterizedRenderer(int changedFlags, NavHostController model, AdditionalOptionsUserEvent callbacks, AdditionalOptionsUserState state, Function3 content) {
        this.model = model;
        this.content = content;
        this.state = state;
        this.callbacks = callbacks;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The stored changed value gets its lowest bit set before updateChangedFlags; for example,
        // 8 becomes 9.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The flags go first and the Composer sits between state and content, following
        // PackageLayout's parameter order.
        PackageOptionsKt.PackageLayout(flags, this.model, this.callbacks, this.state, composer, this.content);
        return Unit.INSTANCE;
    }
}
