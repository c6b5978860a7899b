/*
 * Serves as the restart block for one of two composables, picked by the stored variant, each
 * taking a single captured value and a Composer.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;
import app.ui.address.AddressComposables;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    // Selects which composable this shared lambda renders.
    public final int variant;
    public final Object captured;

    public ContentLambda2(int changed, int variant, Object captured) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Variant 0 treats captured as an AddressEditViewModel for ImportState, and every other
        // value treats it as a String for QrCode, so a mismatched pair throws ClassCastException
        // on the first run.
        switch (this.variant) {
            case 0:
                AddressEditViewModel homeProfileEditUiState = (AddressEditViewModel) this.captured;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Flags of 1 set only the force bit on each restart.
                AddressBookScreenKt2.ImportState(homeProfileEditUiState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                String qrCodeUrl = (String) this.captured;
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                AddressComposables.QrCode(qrCodeUrl, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
