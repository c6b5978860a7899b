/*
 * Compose restart callback that redraws DialogScreens.ShowDialog with the six values captured at
 * construction, in constructor order, plus the Composer from its first argument. kind is accepted
 * but not kept.
 */
package app.shipping;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.coroutine.AppCoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeFieldsLambda implements Function2 {
    public final AppCoroutineScope owner;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final Function0 onClick;
    public final Function0 onDismiss;

    public ComposeFieldsLambda(AppCoroutineScope owner, String title, String subtitle, String hint, Function0 onClick, Function0 onDismiss, int kind) {
        this.owner = owner;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        // The second argument is only checked to be a non-null Integer; the changed flags always
        // come from updateChangedFlags(1).
        Composer it = composer;
        DialogScreens.ShowDialog(owner, title, subtitle, hint, onClick, onDismiss, it, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
