/*
 * A save handler that, in one call, launches an AwaitSheetHideAction for the sheet and sets the
 * expansion MutableState to false. It then calls navigateToAddAddress with the user's data
 * preference, the NavHostController, a string and the literal "upgrade".
 */
package app.delivery4;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import androidx.compose.material3.SheetState;

import app.ui.delivery.ChangeDeliveryScreensKt;

import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpgradeAction implements Function0 {
    public final MutableState $isExpanded;
    public final NavHostController $model;
    public final String $onNewAddressClick;
    public final UpgradeToUpsGroundState $onSave;
    public final SheetState $sheetState;
    public final CoroutineScope $scope;

    public UpgradeAction(MutableState isExpanded, NavHostController model, SheetState sheetState, CoroutineScope scope, String onNewAddressClick, UpgradeToUpsGroundState onSave) {
        this.$scope = scope;
        this.$isExpanded = isExpanded;
        this.$onSave = onSave;
        this.$model = model;
        this.$onNewAddressClick = onNewAddressClick;
        this.$sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AwaitSheetHideAction awaitSheetHideAction = new AwaitSheetHideAction(this.$sheetState);
        CoroutineLauncher.launch(this.$scope, null, null, awaitSheetHideAction, 3);
        // Set to false right after the launch and before navigation, so the flag is already
        // cleared when navigateToAddAddress runs.
        this.$isExpanded.setValue(Boolean.FALSE);
        // The preference is read through getUserDataPreference().getValue() at click time, so the
        // current value is sent rather than one fixed at construction.
        ChangeDeliveryScreensKt.navigateToAddAddress(this.$onSave.getUserDataPreference().getValue(), this.$model, this.$onNewAddressClick, "upgrade");
        return Unit.INSTANCE;
    }
}
