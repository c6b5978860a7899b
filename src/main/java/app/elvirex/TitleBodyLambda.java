/*
 * Holds a title and a body and draws ProximityMapKt.DeliveryInfoCard with them on each invocation.
 */
package app.elvirex;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleBodyLambda implements Function2<Composer, Integer, Unit> {
    public final String $body;
    public final String $title;

    /**
     * The first string becomes the title and the second the body. The int is not stored, so the
     * mask is always 1.
     */
    public TitleBodyLambda(int i, String str, String str2) {
        this.$title = str;
        this.$body = str2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        ProximityMapKt.DeliveryInfoCard(this.$title, this.$body, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
