/*
 * Hosts an in-app browser screen within the task flow. On attach it waits for the activity,
 * attaches the browser manager, unlocks input and presents the browser view. On detach it detaches
 * the browser and removes the content. In handleAction, WebViewNext queues a SUBMIT_QUESTIONNAIRE
 * operation that reports to the state machine, WebViewQuit shows a dialog whose callback ends the
 * study, and timeout and validate actions are stored. Every other action goes to the superclass.
 */
package com.zalviria.sdk;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.browser.InnerBrowserView;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;

public final class WebViewController extends TaskStateController {
	
	public InnerBrowserManager innerBrowserManager;

	public final InnerBrowserManager getInnerBrowserManager() {
		return innerBrowserManager;
	}

	@Override
	public void handleAction(Action2 action) {
		switch(action.getIdentifier()) {
		
		case TaskTimeout:
		case TaskValidate:
			// These two are stored on the state machine instead of being handled while the page is
			// shown.
			getStateMachine().storeAction(action);
			break;
			
		case WebViewNext:
			submitQuestionnaire((WebViewNextAction)action);
			break;
			
		case WebViewQuit:
			// mask 4: the last value argument takes its default
			StateMachine.showActionDialog$default(getStateMachine(), (QuitAction)action,
					new Function0<Object>() {
						public Object invoke() {
							// Runs only when the dialog invokes the callback; with no coordinator
							// it does nothing.
							finishStudy();
							return Unit.INSTANCE;
						}
						
						private void finishStudy() {
							BaseStudy study = getStateMachine().getCoordinator();
							if (study != null) {
								study.finishStudy(true);
							}
						}
					}, null, 4, null);
			break;

		default:
			super.handleAction(action);
			break;
		}
		
	}

	@Override
    public void attachActivity() {
		getPresentationManager().whenActivityReady(new Function1<ZalviriaActivity, Unit>() {
			public Unit invoke(final ZalviriaActivity arg) {
				onBrowserReady(arg);
				return Unit.INSTANCE;
			}
			private void onBrowserReady(ZalviriaActivity activity) {
				getInnerBrowserManager().attachActivity(activity);
				PresentationManager presentation = getPresentationManager().unlockInput();
				InnerBrowserView view = getInnerBrowserManager().getBrowserView();
				// Checked after the browser is attached to the activity. A null view stops here
				// with NullPointerException before anything is presented.
				if (view == null) {
					throw new NullPointerException();
				}
				presentation
					.setContent(view)
					.withShowContentContainer()
					.withPresent()
					.present();
			}
		});
	}
	
	@Override
	public void detachActivity() {
		innerBrowserManager.detach();
		getPresentationManager().withRemoveContent();
	}
	
	private void submitQuestionnaire(WebViewNextAction action) {
		// Input stays locked after this; the next attachActivity is where it is unlocked again.
		getPresentationManager().lockInput().withRemoveContent();
		
		// An ActionOperation is obtained from the flow-operation provider for each submission. The
		// action's primary items go in as questionsHidden and its secondary items as questions.
		ActionOperation operation = (ActionOperation)getFlowOperation().get();
		operation.setActionType(ActionType.SUBMIT_QUESTIONNAIRE);
		operation.putParam("questionsHidden", action.getPrimaryItems());
		operation.putParam("questions", action.getSecondaryItems());
		// The listener is set before enqueue, so the state machine is already registered when the
		// operation reports back.
		operation.setListener(getStateMachine());
		
		getSyncHttpOperationQueue().enqueue(operation);
	}
}
