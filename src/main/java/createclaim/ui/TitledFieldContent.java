/*
 * Draws a titled form field by passing the captured title, change callback, optional icon
 * resource, hint and enabled flag to AddressFormScreen.TitledField, along with the Composer given
 * to invoke.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitledFieldContent implements Function2 {
    public final String title;
    public final Integer iconRes;
    public final Function1 onChange;
    public final String hint;
    public final boolean enabled;

    public TitledFieldContent(String str, Function1 function1, Integer num, String str2, boolean z, int i) {
        this.title = str;
        this.onChange = function1;
        this.iconRes = num;
        this.hint = str2;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 1 on each call. The icon resource is a boxed Integer
        // and can be null as far as this class is concerned.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressFormScreen.TitledField(this.title, onChange, iconRes, hint, enabled, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
