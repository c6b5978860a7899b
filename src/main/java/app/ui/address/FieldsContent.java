/*
 * Composable lambda that forwards five stored values and a Composer to
 * AddressComposables.AddressCard.
 */
package app.ui.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FieldsContent implements Function2 {
    public final Function0 arg1;
    public final String arg2;
    public final boolean arg3;
    public final int arg4;
    public final String arg5;
    public final String arg6;

    /**
     * Constructor order (str, str2, str3, z, function0) matches the call order arg2, arg5, arg6,
     * arg3, arg1, so the field numbering does not follow argument position.
     */
    public FieldsContent(String str, String str2, String str3, boolean z, Function0 function0, int i) {
        this.arg2 = str;
        this.arg5 = str2;
        this.arg6 = str3;
        this.arg3 = z;
        this.arg1 = function0;
        this.arg4 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored int is ORed with 1 before updateChangedFlags; for a stored 6 the value passed
        // in is 7.
        AddressComposables.AddressCard(this.arg2, this.arg5, this.arg6, this.arg3, this.arg1, composer, RecomposeScopeImplKt.updateChangedFlags(this.arg4 | 1));
        return Unit.INSTANCE;
    }
}
