/*
 * Save handler for delivery preferences. It first launches at most one save coroutine, chosen by
 * boolean flags in the arguments of the current back stack entry. It then sets the location text
 * and sends a SaveDeliveryPreference. That request is built from the view model's leave-at code,
 * leave-at value, selected index and additional instructions, plus the tracking number. Finally it
 * calls onDone and launches JustPackageSaveTrackingAction on the separate analytics scope.
 */
package app.synorio;

import android.os.BaseBundle;

import sysator.SysaTorViewModel;
import delivery.instructions.DeliveryPreferenceState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitAction implements Function0 {

  public final NavHostController navController;

  public final CoroutineScope scope;

  public final SysaTorViewModel viewModel;

  public final String trackingNumber;

  public final Function0 onDone;

  public final CoroutineScope analyticsScope;

  public SubmitAction(NavHostController navController, CoroutineScope scope, SysaTorViewModel viewModel,
                      String trackingNumber, Function0 onDone, CoroutineScope analyticsScope) {
    this.navController = navController;
    this.scope = scope;
    this.viewModel = viewModel;
    this.trackingNumber = trackingNumber;
    this.onDone = onDone;
    this.analyticsScope = analyticsScope;
  }

  @Override
  public final Object invoke() {
    NavHostController navController = this.navController;
    NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();
    CoroutineScope scope = this.scope;
    SysaTorViewModel viewModel = this.viewModel;
    BaseBundle arguments;
    // The action launched depends on which more-options screen opened this one
    if (navBackStackEntry != null && (arguments = navBackStackEntry.getArguments()) != null
        && arguments.getBoolean("hasNavigatedFromToMeMoreOptions")) {
      // Reached only when an entry exists, it has arguments and its
      // hasNavigatedFromToMeMoreOptions flag is true; Bundle.getBoolean returns false for a
      // missing key.
      CoroutineLauncher.launch(scope, null, null, new SaveLocationPreferenceAction(viewModel, null), 3);
    } else {
      // The current entry is read again here; if neither flag is set, or there is no entry or no
      // arguments, no save coroutine is launched.
      NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
      if (currentEntry != null) {
        BaseBundle arguments1 = currentEntry.getArguments();
        if (arguments1 != null && arguments1.getBoolean("hasNavigatedFromTDPMoreOptions")) {
          CoroutineLauncher.launch(scope, null, null, new SaveInstructionPreferenceAction(viewModel, null), 3);
        }
      }
    }
    // Writes a fixed marker string into locationText before the save request is sent.
    viewModel.locationText.setValue("API Call");
    String leaveAtCode = (String) viewModel.leaveAtCodeState.getValue();
    String leaveAtValue = (String) viewModel.leaveAtValueState.getValue();
    String additionalInstructions = (String) viewModel.additionalInstructionsState.getValue();
    int selectedIndex = viewModel.selectedIndex;
    String trackingNumber = this.trackingNumber;
    // The argument order is code, selected index, false, value, tracking number, additional
    // instructions, null. The three state values were cast to String, so a non-String value throws
    // ClassCastException while a null passes through.
    viewModel.savePreferences(new DeliveryPreferenceState.SaveDeliveryPreference(leaveAtCode, selectedIndex, false, leaveAtValue, trackingNumber, additionalInstructions, null));
    onDone.invoke();
    // This runs after onDone, and on analyticsScope rather than on scope.
    CoroutineLauncher.launch(analyticsScope, null, null, new JustPackageSaveTrackingAction(viewModel), 3);
    return Unit.INSTANCE;
  }
}
