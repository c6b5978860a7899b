/*
 * Composable lambda that, when invoked with a Composer and an Integer, passes its stored text and
 * callback to DialogHeader.showHeader, with flags computed by updateChangedFlags(1).
 */
package app.ui.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final Function0 arg1;
    public final String arg2;

    public ButtonContent(String str, Function0 function0, int i) {
        this.arg2 = str;
        this.arg1 = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer: it is unboxed and discarded, so null throws
        // NullPointerException before anything is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        DialogHeader.showHeader(this.arg2, this.arg1, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
