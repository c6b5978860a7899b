/*
 * Recomposition lambda for HomeMenuKt.MenuItem. It keeps the kind, label, hint, flags,
 * value-change callback and a changed mask, and re-calls MenuItem with them when Compose invokes
 * it.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierTextLambda implements Function2 {
    /**
     * Passed straight through as MenuItem's first argument. This class does not branch on it.
     */
    public final int kind;
    public final String label;
    public final String hint;
    public final int flags;
    public final Function1 onValueChange;
    public final int changedFlags;

    public ModifierTextLambda(int kind, String label, String hint, int flags, Function1 onValueChange, int changedFlags) {
        this.kind = kind;
        this.label = label;
        this.hint = hint;
        this.flags = flags;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer c = (Composer) composer;
        ((Integer) i).getClass();
        // Bit 0 of the saved mask is set, so a stored 8 becomes 9 before updateChangedFlags.
        int metadata = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        HomeMenuKt.MenuItem(this.kind, this.label, this.hint, this.flags, this.onValueChange, c, metadata);
        return Unit.INSTANCE;
    }
}
