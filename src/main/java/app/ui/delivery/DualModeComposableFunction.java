/*
 * Wraps one of two composables behind a single Function2, chosen by the mode field that each
 * constructor fixes. The constructor taking a String title stores mode 1 and later renders the
 * version-update screen. The one taking a ReturnToSenderViewModel stores mode 0 and later renders
 * the exposed dropdown. The untyped first and second fields hold that mode's values, and invoke
 * casts them back.
 */
package app.ui.delivery;

import java.util.List;

import androidx.compose.runtime.Composer;
import app.changedelivery.ReturnToSenderViewModel;
import app.profile3.VersionUpdateComposables;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 *
 * This class implements the Function2 interface and provides a unified way to invoke
 * different Composable rendering methods depending on a configured mode.
 */
public final class DualModeComposableFunction implements Function2 {
    public final int mode;
    public final boolean flag;
    /**
     * Holds a String in mode 1 and a ReturnToSenderViewModel in mode 0; second holds a Function0
     * or a List respectively.
     */
    public final Object first;
    public final Object second;

    // Constructor for VersionUpdateComposables mode
    public DualModeComposableFunction(int mode, String title, Function0 description, boolean flag) {
        // Mode is set to 1 whatever the mode argument holds, so invoke takes its default branch.
        this.mode = 1;
        this.flag = flag;
        this.first = title;
        this.second = description;
    }

    // Constructor for OptionDropdownKt mode
    public DualModeComposableFunction(ReturnToSenderViewModel viewModel, List options, boolean state, int mode) {
        // Mode is set to 0 whatever the last argument holds, selecting the dropdown branch.
        this.mode = 0;
        this.first = viewModel;
        this.second = options;
        this.flag = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object val, Object val2) {
        // Only 0 selects the dropdown; any other value falls to the version-update branch, whose
        // casts throw ClassCastException if the fields hold the dropdown's types.
        switch (this.mode) {
            case 0:
                ReturnToSenderViewModel viewModel = (ReturnToSenderViewModel) this.first;
                List options = (List) this.second;
                Composer composer = (Composer) val;
                val2.getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                OptionDropdownKt.showExposedDropdown(viewModel, options, this.flag, composer, changed);
                return Unit.INSTANCE;
            default:
                String title = (String) this.first;
                Function0 description = (Function0) this.second;
                Composer composer2 = (Composer) val;
                val2.getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                VersionUpdateComposables.versionUpdateScreen(title, description, this.flag, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
