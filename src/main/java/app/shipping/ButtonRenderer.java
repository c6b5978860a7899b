/*
 * Holds a coroutine scope, a click handler, a value-change handler and an options state, and draws
 * PackageOptionsKt.PackageButton with them when invoked with a Composer. The second invoke
 * argument is ignored, and the result is always Unit.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.additionaloptions.AdditionalOptionsUserState;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonRenderer implements Function2 {
    public final CoroutineScope scope;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final AdditionalOptionsUserState state;

    public ButtonRenderer(CoroutineScope scope,
                          Function0 onClick,
                          Function1 onValueChange,
                          AdditionalOptionsUserState state,
                          int unused) {
        this.scope = scope;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.state = state;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The changed flags come from a fixed 385 passed through updateChangedFlags rather than
        // from a stored value, so every call passes the same flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(385);
        PackageOptionsKt.PackageButton(this.scope, this.onClick, this.onValueChange, this.state, composer, flags);
        return Unit.INSTANCE;
    }
}
