/*
 * Replays one of two banner composables chosen by mode: mode 0 draws EntryFieldItem.infoBanner,
 * and any other value draws Notices.NoticeBanner.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.notice.Notices;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultScreenContent implements Function2 {
    public final int mode;

    /**
     * The second argument becomes the mode; for example, passing 0 there selects the info banner
     * and passing 1 selects the notice banner.
     */
    public DefaultScreenContent(int flags, int value) {
        this.mode = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        var mode = this.mode;
        ((Integer) obj2).intValue();
        switch (mode) {
            case 0:
                EntryFieldItem.infoBanner((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Notices.NoticeBanner((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
