/*
 * Replays one of two single-argument composables chosen by kind: a result banner fed with
 * SnackbarData, or the contact fields of an address form fed with a ShipToViewModel.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import app.shipping.address.AddressFormScreens;
import app.shipping.ui.ShipToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogContentUpdater implements Function2 {
    public final /* synthetic */ int kind;
    // Captured callback / target.
    public final /* synthetic */ Object target;

    /**
     * The first int is dropped. target must match kind, SnackbarData for 0 and ShipToViewModel
     * otherwise, or invoke throws ClassCastException.
     */
    public DialogContentUpdater(int unused, int kind, Object target) { this.kind = kind; this.target = target; }

    /**
     * Both branches pass updateChangedFlags(1) as the flag word and return Unit.
     */
    @Override
    public final Object invoke(Object modifier, Object font) { switch (kind) { case 0: { SnackbarData snackBarHostState = (SnackbarData) target; Composer composer = (Composer) modifier; ((Integer) font).intValue(); StatusBanners.ResultBanner(snackBarHostState, composer, RecomposeScopeImplKt.updateChangedFlags(1)); return Unit.INSTANCE; } default: { ShipToViewModel viewModel = (ShipToViewModel) target; Composer composer = (Composer) modifier; ((Integer) font).intValue(); AddressFormScreens.ContactFieldsSection(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1)); return Unit.INSTANCE; } } }
}
