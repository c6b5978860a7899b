/*
 * Holds two strings and draws ProximityMapKt.AddressDistanceText with them on each invocation.
 */
package app.elvirex;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleBodyAltLambda implements Function2<Composer, Integer, Unit> {
    public final String $addressText;
    public final String $distanceText;

    /**
     * The first string goes to $distanceText and the second to $addressText. The int is dropped,
     * so the mask is always the fixed 1.
     */
    public TitleBodyAltLambda(int i, String str, String str2) {
        this.$distanceText = str;
        this.$addressText = str2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        ProximityMapKt.AddressDistanceText(this.$distanceText, this.$addressText, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
