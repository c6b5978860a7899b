/*
 * Calls HomePageComposablesKt.showStatusDetails with four stored strings and a boolean whenever
 * Compose invokes it with a Composer.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableTextPairAction implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final boolean enabled;

    public ComposableTextPairAction(int changed, String firstText, String secondText, String thirdText, String fourthText, boolean enabled) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // 0 | 1 is 1, so the mask is fixed regardless of the caller's value.
        int flags = 0 | 1;
        // showStatusDetails takes the mask and the Composer first, then the strings in stored
        // order and the boolean last; reordering the strings changes which parameter each one
        // fills, and the compiler would not catch it.
        HomePageComposablesKt.showStatusDetails(RecomposeScopeImplKt.updateChangedFlags(flags), composer, this.firstText, this.secondText, this.thirdText, this.fourthText, this.enabled);
        return Unit.INSTANCE;
    }
}
