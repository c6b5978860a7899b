/*
 * Continue-button handler for authorization enrollment. It launches AuthorizeShipmentSaveLambda
 * with the user preferences and logs a click event when a tracer exists. It then either continues
 * or asks for a note, based on the view model's leave-at state: true runs onContinue, and false
 * sets the note state to true.
 */
package app.synorio;

import tracing.TraceContext;
import app.sysator.DeliveryInstructionsViewModel;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnrollmentContinueAction implements Function0 {

  public final CoroutineScope scope;

  public final DeliveryInstructionsViewModel viewState;

  public final Function0 onContinue;

  public final UserDataPreference preferences;

  public EnrollmentContinueAction(CoroutineScope scope, DeliveryInstructionsViewModel viewState,
                                  Function0 onContinue, UserDataPreference preferences) {
    this.scope = scope;
    this.viewState = viewState;
    this.onContinue = onContinue;
    this.preferences = preferences;
  }

  @Override
  public final Object invoke() {
    CoroutineLauncher.launch(scope, null, null, new AuthorizeShipmentSaveLambda(preferences), 3);
    TraceContext tracer = TraceContext.Companion.getInstance();
    if (tracer != null) {
      tracer.logEvent("Authorize Enrollment Continue Clicked");
    }
    DeliveryInstructionsViewModel viewState = this.viewState;
    // The state value is unboxed, so a null there throws NullPointerException before either branch
    // runs.
    if ((Boolean) viewState.getLeaveAtStateView().getValue()) {
      onContinue.invoke();
    } else {
      viewState.getNoteState().setValue(Boolean.TRUE);
    }
    return Unit.INSTANCE;
  }
}
