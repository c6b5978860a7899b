/*
 * Composable lambda that passes its stored string and the Composer to AlertSheet.showTitle.
 */
package app.ui.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public final String arg1;

    public TitleContent(String str, int i) {
        this.arg1 = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // updateChangedFlags is always given 1 here, so the flags do not depend on the caller's
        // Integer argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AlertSheet.showTitle(this.arg1, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
