/*
 * Composable content callback that draws ToMeShipmentsScreen.TimeValueText from two captured
 * strings, first then second.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringPairContentLambda implements Function2 {
    public final String second;
    public final String first;

    /**
     * The leading changed argument is discarded, so invoke builds its flags from the constant 1
     * instead.
     */
    public StringPairContentLambda(int changed, String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ToMeShipmentsScreen.TimeValueText(this.first, this.second, (Composer)composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
