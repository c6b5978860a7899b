/*
 * Composable lambda that runs ComposableHelpersKt.CheckLocationSettings with two captured
 * no-argument callbacks, in the order given, each time it is called with a Composer.
 */
package app.location.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoActionContent implements Function2 {
    public final Function0 onFirst;
    public final Function0 onSecond;

    public TwoActionContent(Function0 function0, Function0 function02, int changed) {
        this.onFirst = function0;
        this.onSecond = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Swapping the constructor arguments swaps which callback the helper receives first, since
        // nothing else tells them apart.
        ComposableHelpersKt.CheckLocationSettings(this.onFirst, this.onSecond, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
