/*
 * Shows the checklist template full screen through a whenActivityReady callback and reacts to
 * checklist actions. Cancel finishes the current study with true, and pass clears the screen and
 * queues a START_STUDY operation. Rotation releases the template, and an activity change or a
 * return to the foreground re-runs the permission check. Any other action goes to the state
 * machine as unimplemented.
 */
package com.zalviria.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;
import com.zalviria.sdk.template.TemplateView;

/**
 * Presents the checklist that has to pass before the study starts.
 */
public final class ChecklistPresenter extends BaseActionHandler {

	/**
	 * Injected before attachActivity; getCheckListManager() throws while it is still null.
	 */
	public CheckListManager checkListManager;
	public SyncHttpOperationQueue syncHttpOperationQueue;
	public Provider<ActionOperation> flowOperation;

	@Override public void attachActivity() {
		getPresentationManager().whenActivityReady(new Function1() {

			@Override public Object invoke(Object o) {
				invoke((ZalviriaActivity) o);
				return Unit.INSTANCE;
			}

			public final void invoke(ZalviriaActivity activity) {

				Intrinsics.checkParameterIsNotNull(activity, "activity");
				// The template view is created first because the getTemplateView read below
				// depends on it; a null there throws through Intrinsics.throwNpe.
				getCheckListManager().createTemplateView(activity);

				PresentationManager presentationManager = getPresentationManager().withFullscreenBounds();
				TemplateView view = getCheckListManager().getTemplateView();
				if (view == null) {
					Intrinsics.throwNpe();
				}
				// present() comes last, after the content is set and the container and
				// presentation flags are applied.
				presentationManager.setContent(view)
						.withShowContentContainer()
						.withPresent()
						.present();
			}
		});
	}

	@Override public void onAction(final Action2 action) {

		Intrinsics.checkParameterIsNotNull(action, "action");

		switch (action.getIdentifier()) {

		case ChecklistCancelled:

			BaseStudy currentStudy = getStateMachine().getCoordinator();
			if (currentStudy != null) {
				currentStudy.finishStudy(true);
			}
			break;
		case ChecklistPassed:
			startStudy();
			break;
		case RotateDevice:
			checkListManager.releaseTemplate();
			break;

		// Both identifiers fall through to the same refreshPermissionCheck call.
		case ActivityChanged:
		case AppWillEnterForeground:
			checkListManager.refreshPermissionCheck();
			break;
		default:
			getStateMachine().handleUnimplementedAction(action);
			break;
		}
	}

	public final CheckListManager getCheckListManager() {
		CheckListManager checkListManager = this.checkListManager;
		if (checkListManager == null) {
			Intrinsics.throwUninitializedProperty("checkListManager");
		}
		return checkListManager;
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

		// Enqueued without waiting for the whenActivityReady callback, with the state machine set
		// as the operation's listener.
		ActionOperation operation = flowOperation.get();
		operation.setActionType(ActionType.START_STUDY);
		operation.setListener(getStateMachine());
		syncHttpOperationQueue.enqueue(operation);
	}
}
