/*
 * Routes checklist actions three ways. Needing presentation moves the state machine to the
 * ChecklistPresenter state, cancelling finishes the current study with true, and passing clears
 * the screen and queues a START_STUDY operation whose listener is the state machine. Any other
 * action is reported to the state machine as unimplemented.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import com.zalviria.sdk.presentation.ZalviriaActivity;

/**
 * Handles checklist actions: hands over to {@link ChecklistPresenter} when the
 * checklist has to be shown and starts the study once it has passed.
 */
public final class ChecklistLauncher extends BaseActionHandler {

	public SyncHttpOperationQueue syncHttpOperationQueue;
	/**
	 * A provider rather than an instance, so each startStudy asks it for the operation it
	 * configures.
	 */
	public Provider<ActionOperation> flowOperation;

	@Override public void onAction(final Action2 action) {

		Intrinsics.checkParameterIsNotNull(action, "action");

		switch (action.getIdentifier()) {
		case ChecklistNeedsPresentation:
			getStateMachine().changeStateByType(Reflection.getOrCreateKotlinClass(ChecklistPresenter.class));
			break;
		case ChecklistCancelled:
			BaseStudy currentStudy = getStateMachine().getCoordinator();
			// Without a coordinator there is no study to end, so the cancel is ignored.
			if (currentStudy != null) {
				currentStudy.finishStudy(true);
			}
			break;
		case ChecklistPassed:
			startStudy();
			break;
		default:
			getStateMachine().handleUnimplementedAction(action);
			break;
		}
	}

	private void startStudy() {
		getPresentationManager().whenActivityReady(new Function1() {
			@Override
			public Object invoke(Object o) {
				invoke((ZalviriaActivity) o);
				return Unit.INSTANCE;
			}

			public final void invoke(ZalviriaActivity it) {
				Intrinsics.checkParameterIsNotNull(it, "it");
				getPresentationManager().lockInput().withRemoveContent().present();
			}
		});

		// Enqueued right after the callback is registered, without waiting for it to run.
		ActionOperation operation = flowOperation.get();
		operation.setActionType(ActionType.START_STUDY);
		operation.setListener(getStateMachine());
		syncHttpOperationQueue.enqueue(operation);
	}
}
