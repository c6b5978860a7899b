/*
 * Re-renders AddressPromptKt.NotNowButton with the held callback, passing the stored changed value
 * with bit 0 set.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final Function0 f$0;
    public final int f$1;

    /**
     * The int comes first in the constructor but is the changed value, kept in f$1; the callback
     * goes to f$0.
     */
    public ContentWrapper(int i, Function0 function0) {
        this.f$0 = function0;
        this.f$1 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AddressPromptKt.NotNowButton(this.f$0, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$1 | 1));
        return Unit.INSTANCE;
    }
}
