/*
 * Re-renders AddressPrompt when invoked with a composer, passing the two callbacks and two strings
 * captured at construction; the integer second argument is read and then discarded.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {
    public final String $secondaryLabel;
    public final int $$changed;
    public final Function0 f$0;
    public final Function0 f$1;
    public final String f$2;

    /**
     * The third argument is stored in f$2 and the fourth in $secondaryLabel, and invoke hands them
     * to AddressPrompt in that same order.
     */
    public ActionButtonContent(Function0 function0, Function0 function02, String str, String str2, int i) {
        this.f$0 = function0;
        this.f$1 = function02;
        this.f$2 = str;
        this.$secondaryLabel = str2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set in the stored changed value before updateChangedFlags runs; e.g. a stored 6
        // becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AddressPromptKt.AddressPrompt(this.f$0, this.f$1, this.f$2, this.$secondaryLabel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
