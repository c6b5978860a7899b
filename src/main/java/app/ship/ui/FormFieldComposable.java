/*
 * Re-runs ShipDialogsKtKt.ConfirmDialog on recomposition with a captured coroutine scope, two
 * strings and two callbacks. The stored lang value is used only as the changed flags.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormFieldComposable implements Function2 {
    public final CoroutineScope joinToString;
    public final Function0 onClick;
    public final String focus;
    public final Function0 onDismiss;
    public final String tag;
    public final int lang;

    /**
     * The constructor takes lang first, but its derived flags go last in the ConfirmDialog call,
     * after the composer.
     */
    public FormFieldComposable(int lang, CoroutineScope joinToString, String focus, String tag, Function0 onDismiss, Function0 onClick) {
        this.joinToString = joinToString;
        this.focus = focus;
        this.tag = tag;
        this.onDismiss = onDismiss;
        this.onClick = onClick;
        this.lang = lang;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // With lang = 6 the flags input is 7. The strings focus and tag stay in order as the
        // second and third arguments.
        ShipDialogsKtKt.ConfirmDialog(joinToString, focus, tag, onDismiss, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(lang | 1));
        return Unit.INSTANCE;
    }
}
