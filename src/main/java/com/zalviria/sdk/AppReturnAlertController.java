/*
 * Runs the alert shown when the user returns to the app. Once the presentation manager reports an
 * activity, it shows a two-button dialog built from resource strings. Each button dismisses the
 * dialog and then hands an action identifier to the state machine. handleAction maps those
 * identifiers, and a return through a notification, either to a switch into the
 * FinalQuestionActionHandler state or to ending the study through the coordinator.
 */
package com.zalviria.sdk;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.app.AlertDialog;
import android.content.Context;

import com.zalviria.sdk.presentation.ZalviriaActivity;

public final class AppReturnAlertController extends BaseActionHandler {
	
	public ResourceManager resourceManager;
	
	public AlertDialogHelper alertUtils;
	
	public Context context;

	public final ResourceManager getResourceManager() {
		return resourceManager;
	}

	public final AlertDialogHelper getAlertUtils() {
		return alertUtils;
	}

	@Override
	public void handleAction(Action2 action) {
		switch(action.getIdentifier()) {
		
		case NavigateAppReturnAlertContinue:
			// changeStateByType is given a Kotlin class reference, built from the Java class, that
			// names the next state.
			getStateMachine().changeStateByType(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FinalQuestionActionHandler.class));
			break;
			
		case NavigateAppReturnAlertExit:
			BaseStudy coordinator = getStateMachine().getCoordinator();
			// With no coordinator there is no study to end, so the exit action is dropped without
			// effect.
			if (coordinator != null) {
				coordinator.finishStudy(true);
			}
			break;
			
		case AppReturnByNotification:
			continueToFinalQuestionnaire();
			break;
			
		default:
			// Any other identifier goes back to the state machine as unimplemented.
			getStateMachine().handleUnimplementedAction(action);
		}
	}
	
	@Override
	public void attachActivity() {
		// Showing the dialog waits for a ready activity, because createAlert needs the activity it
		// is shown in.
		getPresentationManager().whenActivityReady(new Function1<ZalviriaActivity, Unit>() {
			public Unit invoke(final ZalviriaActivity arg) {
				showReturnAlert(arg);
				return Unit.INSTANCE;
			}

			private void showReturnAlert(ZalviriaActivity activity) {
				AlertDialog alertIntercept = getAlertUtils().createAlert(activity,
						getResourceManager().getResources().getCheckTitle(),
						getResourceManager().getResources().getCheckText(),
						getResourceManager().getResources().getCheckOk(),
						getResourceManager().getResources().getCheckCancel(),
						new AlertDialogHelper.AcceptListener() {
							// Both listeners dismiss the dialog before dispatching, so the alert
							// is gone before the state machine acts on the identifier.
							public void onAcceptAction() {
								getPresentationManager().dismissDialog();
								getStateMachine().handleActionIdentifier(ActionIdentifier.NavigateAppReturnAlertContinue);
							}

							public void onCancelAction() {
								getPresentationManager().dismissDialog();
								getStateMachine().handleActionIdentifier(ActionIdentifier.NavigateAppReturnAlertExit);
							}
						});
				getPresentationManager().showDialog(alertIntercept);
				getLogger().logInfo(getLogTag(), "L08E009",
						"Show final questionnaire alert");
			}
		});
	}
	
	/**
	 * Used for a return through a notification. No alert button has dismissed the dialog on this
	 * path, so the method dismisses it itself. It then moves to the same state as the Continue
	 * case.
	 */
	private void continueToFinalQuestionnaire() {
		getPresentationManager().dismissDialog();
		getStateMachine().changeStateByType(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FinalQuestionActionHandler.class));
	}
}
