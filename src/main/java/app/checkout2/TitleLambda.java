/*
 * Composable callback that draws the upgrade price for the captured title string.
 */
package app.checkout2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleLambda implements Function2 {
    public final String title;

    public TitleLambda(String title, int index) {
        this.title = title;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The Integer argument is type-checked and dropped, and a changed mask of 1 goes to
        // showUpgradePrice.
        PaymentCardScreens.showUpgradePrice(this.title, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
