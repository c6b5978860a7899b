/*
 * Recomposition callback that redraws a tracked item's notifications through
 * HomePageComposablesKt.showNotifications, using the captured track item and label.
 */
package app.home;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TrackItemRenderer implements Function2 {
    public TrackItemRenderer(HomePageTrackItem trackItem, String label, int flags) {
        this.trackItem = trackItem;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer)rawComposer;
        ((Number)changed).intValue();
        // The captured flags gain the forced bit before updateChangedFlags, so 4 becomes 5. The
        // changed argument is ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        HomePageComposablesKt.showNotifications(this.trackItem, this.label, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public final HomePageTrackItem trackItem;
    public final String label;
    public final int flags;
}
