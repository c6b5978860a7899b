/*
 * Redraws the delivery details composable from two captured strings and a boolean, drawing into
 * the Composer it is invoked with.
 */
package app.home.launchpad;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringFlagContentLambda implements Function2 {
    public final String firstText;
    public final boolean flag;
    public final String secondText;

    public StringFlagContentLambda(String firstText, int changed, String secondText, boolean flag) {
        this.firstText = firstText;
        this.flag = flag;
        this.secondText = secondText;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        // The boolean goes between the two strings, so the call order is firstText, flag,
        // secondText, unlike the constructor's order of first text, flags, second text, boolean.
        HomepageFmdScreen.DeliveryDetails(this.firstText, this.flag, this.secondText, composer, updated);
        return Unit.INSTANCE;
    }
}
