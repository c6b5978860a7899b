/*
 * Handles the save step of a delivery preference screen. It reads the current back stack entry's
 * arguments to decide which extra save coroutine to start. It then records "API Call", saves a
 * SaveDeliveryPreference built from the view model's current fields, calls the back callback, and
 * starts a tracking coroutine in a second scope. The launches return at once, so their work can
 * finish after the back callback has run.
 */
package app.synorio;

import android.os.BaseBundle;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import delivery.instructions.DeliveryPreferenceState;

import sysator.SysaTorViewModel;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MoreOptionsNavigationAction implements Function0 {
	public final NavController navController;
	public final CoroutineScope coroutineScope;
	public final SysaTorViewModel sysaTorViewModel;
	public final String title;
	public final Function0 onNavigateBack;
	public final CoroutineScope trackingScope;

	public MoreOptionsNavigationAction(NavController navController, CoroutineScope coroutineScope, SysaTorViewModel sysaTorViewModel, String title, Function0 onNavigateBack, CoroutineScope trackingScope) {
		this.navController = navController;
		this.coroutineScope = coroutineScope;
		this.sysaTorViewModel = sysaTorViewModel;
		this.title = title;
		this.onNavigateBack = onNavigateBack;
		this.trackingScope = trackingScope;
	}

	@Override
	public final Object invoke() {
		NavController navController = this.navController;
		NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
		CoroutineScope coroutineScope = this.coroutineScope;
		SysaTorViewModel sysaTorViewModel = this.sysaTorViewModel;
		BaseBundle bundle;
		// The ToMe flag is checked first, and if it is set the TDP flag is never checked. With no
		// current entry or no arguments bundle, neither save coroutine starts.
		if (currentBackStackEntry != null && (bundle = currentBackStackEntry.arguments()) != null && bundle.getBoolean("hasNavigatedFromToMeMoreOptions")) {
			CoroutineLauncher.launch(coroutineScope, null, null, new SysaTorScreenKt2.SaveLocationPreferenceAllFutureAction(sysaTorViewModel, null), 3);
		} else {
			NavBackStackEntry currentBackStackEntry2 = navController.getCurrentBackStackEntry();
			if (currentBackStackEntry2 != null) {
				BaseBundle bundle2 = currentBackStackEntry2.arguments();
				if (bundle2 != null && bundle2.getBoolean("hasNavigatedFromTDPMoreOptions")) {
					CoroutineLauncher.launch(coroutineScope, null, null, new SysaTorScreenKt2.SaveTdpMoreOptionsAction(sysaTorViewModel, null), 3);
				}
			}
		}
		sysaTorViewModel.lastActionState.setValue("API Call");
		String additionalInstructions = (String) sysaTorViewModel.additionalInstructionsState.getValue();
		String leaveAtCode = (String) sysaTorViewModel.leaveAtCodeState.getValue();
		String locationText = (String) sysaTorViewModel.locationText.getValue();
		int selectedOptionIndex = sysaTorViewModel.selectedOptionIndex;
		String title = this.title;
		// The third argument is always true and the last is null. The title comes from this
		// action, while the other fields are read from the view model just above.
		sysaTorViewModel.savePreferences(new DeliveryPreferenceState.SaveDeliveryPreference(additionalInstructions, selectedOptionIndex, true, leaveAtCode, title, locationText, null));
		// Back navigation runs right after savePreferences returns and before the tracking
		// coroutine is launched.
		onNavigateBack.invoke();
		SysaTorScreenKt2.AllFuturePackageSaveTrackingAction trackingAction = new SysaTorScreenKt2.AllFuturePackageSaveTrackingAction(sysaTorViewModel, null);
		CoroutineLauncher.launch(trackingScope, null, null, trackingAction, 3);
		return Unit.INSTANCE;
	}
}
