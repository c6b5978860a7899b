/*
 * When called with a Composer, renders StoreNotice with the three stored strings in constructor
 * order. The changed value is always updateChangedFlags(1).
 */
package app.storelocator.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThreeStringInvoker implements Function2 {
    /**
     * str1, str2 and str3 map by position to StoreNotice's first three parameters, so reordering
     * the constructor arguments changes which value lands in each parameter.
     */
    public final String str1;
    public final String str2;
    public final String str3;

    public ThreeStringInvoker(String str1, String str2, String str3, int unused) {
        this.str1 = str1;
        this.str2 = str2;
        this.str3 = str3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        StoreLocatorComposablesKt.StoreNotice(str1, str2, str3, composer, changed);
        return Unit.INSTANCE;
    }
}
