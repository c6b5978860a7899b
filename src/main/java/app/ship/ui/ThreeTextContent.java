/*
 * Calls ShipEntryScreen.styledLabel with the three captured strings, the given Composer and
 * force-only changed flags.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThreeTextContent implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    /**
     * The three strings keep this order when passed to styledLabel.
     */
    public ThreeTextContent(String firstText, String secondText, String thirdText, int i) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed flags are the constant 1, the force bit, on every invoke.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ShipEntryScreen.INSTANCE.styledLabel(this.firstText, this.secondText, this.thirdText, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
