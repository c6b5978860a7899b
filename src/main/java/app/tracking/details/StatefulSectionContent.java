/*
 * Replays ButtonRenderers.StatefulSection for a stored view model and MutableStateValue,
 * forwarding the stored changed mask with bit 0 set.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.MutableStateValue;
import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatefulSectionContent implements Function2 {
    public final TrackingDetailsViewModel viewModel;
    public final MutableStateValue state;
    /**
     * Read only by invoke; a stored 4 is passed to updateChangedFlags as 5.
     */
    public final int changed;

    public StatefulSectionContent(TrackingDetailsViewModel viewModel, MutableStateValue state, int changed) {
        this.viewModel = viewModel;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ButtonRenderers.StatefulSection(viewModel, state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
