/*
 * Composable content callback that draws AddressPromptKt.SignupPromptContent from two callbacks
 * and three strings.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThreeLabelContentLambda implements Function2 {
    public final String second;
    public final String first;
    public final String third;
    public final int flags;
    public final Function0 leading;
    public final Function0 trailing;

    /**
     * Parameters match SignupPromptContent's order, with the flag word last. The three strings
     * share a type, so a swap among them still compiles.
     */
    public ThreeLabelContentLambda(Function0 leading, Function0 trailing, String first, String second, String third, int flags) {
        this.leading = leading;
        this.trailing = trailing;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Bit 0 is forced on before updateChangedFlags, so stored 0 is handed over as 1; the
        // caller's changed value is ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AddressPromptKt.SignupPromptContent(this.leading, this.trailing, this.first, this.second, this.third, (Composer)composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
