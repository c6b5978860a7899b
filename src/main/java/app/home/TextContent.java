/*
 * Re-renders PromoScreenKtKt.showPromoHeader with two held strings in constructor order, always
 * passing updateChangedFlags(1) as the changed value.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final String f$0;
    public final String f$1;

    /**
     * The leading int never reaches invoke; only the two strings are kept, as f$0 and f$1.
     */
    public TextContent(int i, String str, String str2) {
        this.f$0 = str;
        this.f$1 = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PromoScreenKtKt.showPromoHeader(this.f$0, this.f$1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
