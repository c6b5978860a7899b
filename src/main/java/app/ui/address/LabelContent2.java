/*
 * Composable lambda that renders its stored string through CustomerAddressCard.DetailText.
 */
package app.ui.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent2 implements Function2 {
    public final String arg1;
    public final int arg2;

    public LabelContent2(String str, int i) {
        this.arg1 = str;
        this.arg2 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Stored flags are ORed with 1 before updateChangedFlags; a stored 4 is sent in as 5,
        // while a stored 3 stays 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.arg2 | 1);
        CustomerAddressCard.DetailText(this.arg1, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
