/*
 * Draws one of two composables, selected by kind. Kind 0 draws the address section with a captured
 * callback. Any other kind runs the locale effect for a ship-package view model. Both paths set
 * bit 0 of the stored changed flags before passing them on.
 */
package app.ui2;

import app.addressbook.viewmodel.ShipPackageViewModel;

import app.ship.ui.AddressEntryScreens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    // Picks the content drawn by invoke()
    public final int kind;
    public final Object target;
    public final int changed;

    /**
     * Argument order matters: the first int becomes changed and the second selects kind. Swapping
     * them would pick the wrong branch and the wrong flags.
     */
    public ContentComposable(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.target;
                ((Integer) obj2).intValue();
                // The target must be a Function0 for kind 0, or the cast fails.
                ProgressIndicatorKt2Kt.AddressSection(function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 lands here, so the target must then be a
                // ShipPackageViewModel.
                ShipPackageViewModel shipPackageViewModel = (ShipPackageViewModel) this.target;
                ((Integer) obj2).intValue();
                AddressEntryScreens.INSTANCE.LaunchLocaleEffect(shipPackageViewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
