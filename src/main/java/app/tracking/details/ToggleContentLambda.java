/*
 * Renders DeliveryInstructionsContent.CheckboxRow from five stored values: checked state, label,
 * enabled flag, change callback and view model. invoke passes them in that order together with the
 * Composer, and it hands the change callback on as the same reference without calling it.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    public final boolean isChecked;
    public final String label;
    public final boolean isEnabled;
    public final Function1 onCheckedChange;
    public final TrackingDetailsViewModel viewModel;

    /**
     * changedFlags is not stored, so invoke normalises a fixed 1. isChecked and isEnabled are both
     * booleans, so their positions must stay matched to CheckboxRow's parameters.
     */
    public ToggleContentLambda(boolean isChecked, String label, boolean isEnabled, Function1 onCheckedChange, TrackingDetailsViewModel viewModel, int changedFlags) {

        this.isChecked = isChecked;
        this.label = label;
        this.isEnabled = isEnabled;
        this.onCheckedChange = onCheckedChange;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        boolean isChecked = this.isChecked;
        String label = this.label;
        boolean isEnabled = this.isEnabled;
        Function1 onCheckedChange = this.onCheckedChange;
        TrackingDetailsViewModel viewModel = this.viewModel;


        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        DeliveryInstructionsContent.CheckboxRow(isChecked, label, isEnabled, onCheckedChange, viewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
