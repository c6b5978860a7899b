/*
 * Replays VersionUpdateComposables.showVersionUpdated with a stored title and subtitle.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledContentComposable implements Function2 {
    public final String title;
    public final String subtitle;

    /**
     * The leading int is discarded; invoke always passes updateChangedFlags(1) and never reads
     * changed.
     */
    public TitledContentComposable(int unusedFlags, String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        VersionUpdateComposables.showVersionUpdated(this.title, this.subtitle, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
