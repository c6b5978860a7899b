/*
 * Redraws the FMD action button from a captured boolean, click action and modifier, drawing into
 * the Composer it is invoked with.
 */
package app.home.launchpad;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedClickLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean flag;

    public ModifiedClickLambda(int changed, Modifier modifier, Function0 onClick, boolean flag) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        // The boolean is passed first and the modifier third, not in the constructor's order of
        // modifier, action, boolean.
        HomepageFmdScreen.FmdActionButton(this.flag, this.onClick, this.modifier, composer, updated);
        return Unit.INSTANCE;
    }
}
