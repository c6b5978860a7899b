/*
 * Holds a title, a subtitle, a click callback and a flags mask so that
 * VersionUpdateComposables.versionUpdateButtons can be replayed with a supplied Composer. The mask
 * comes from flags, not from the changed argument.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledButtonComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final int flags;

    /**
     * flags is taken first but used last; for example, a stored 8 reaches updateChangedFlags as 9.
     */
    public TitledButtonComposable(int flags, String title, String subtitle, Function0 onClick) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // flags | 1 sets the low bit.
        VersionUpdateComposables.versionUpdateButtons(this.title, this.subtitle, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
