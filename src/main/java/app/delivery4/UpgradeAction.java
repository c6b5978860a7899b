package app.delivery4;

import F0.u0_2;

import W2.c0_2;

import androidx.compose.material3.j6_2;

import app.ui.delivery.ChangeDeliveryScreensKt;

import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Handles the upgrade click: starts hiding the sheet, collapses it, and navigates to add an
 * address tagged "upgrade".
 */
public final class UpgradeAction implements Function0 {
    public final u0_2 $isExpanded;
    public final c0_2 $model;
    public final String $onNewAddressClick;
    public final UpgradeToUpsGroundState $onSave;
    public final j6_2 $sheetState;
    public final gs.I_2 $scope;

    public UpgradeAction(u0_2 isExpanded, c0_2 model, j6_2 sheetState, gs.I_2 scope, String onNewAddressClick, UpgradeToUpsGroundState onSave) {
        this.$scope = scope;
        this.$isExpanded = isExpanded;
        this.$onSave = onSave;
        this.$model = model;
        this.$onNewAddressClick = onNewAddressClick;
        this.$sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AwaitSheetHideAction awaitSheetHideAction = new AwaitSheetHideAction(this.$sheetState, null);
        // The launch is not awaited, so the collapse and navigation below run while the hide is
        // still in progress.
        gs.h_2.b(this.$scope, null, null, awaitSheetHideAction, 3);
        this.$isExpanded.setValue(Boolean.FALSE);
        // Reads the current user preference at click time rather than when the action was built.
        ChangeDeliveryScreensKt.navigateToAddAddress(this.$onSave.userDataPreference.getValue(), this.$model, this.$onNewAddressClick, "upgrade");
        return Unit.INSTANCE;
    }
}
