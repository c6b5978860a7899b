/*
 * Holds a three-argument content function and, when a composer invokes it, hands that function to
 * ComposeScreens.showActionButton, returning Unit.
 */
package app.ui3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RenderFunctionLambda implements Function2 {

    public final /* synthetic */ Function3 content;

    public  RenderFunctionLambda(Function3 function3, int i) {
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The flags are always updateChangedFlags(1), so each call forwards the same value.
        ComposeScreens.showActionButton(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
