/*
 * Task-state controller that presents its screen on attach and starts the task only if the state
 * machine is not already busy. It resets the coordinator's orientation screen on foregrounding and
 * clears it on detach.
 */
package com.zalviria.sdk;

public final class PresentationController extends TaskStateController {
	
	@Override
	public void handleAction(Action2 action) {
		ActionIdentifier identifier = action.getIdentifier();
		switch(identifier) {
		
		case PresentationFinished:
			getStateMachine().processNextStoredAction();
			break;
			
		default:
			super.handleAction(action);
			
			if (identifier == ActionIdentifier.AppWillEnterForeground) {
				final BaseStudy study = getStateMachine().getCoordinator();
				if (study != null) {
					TaskScreen taskScreen = study.getOrientationInfo();
					if (taskScreen != null) {
						taskScreen.reset();
					}
				}
			}
		}
	}
	
	@Override
	public void attachActivity() {
		getPresentationManager().withDismiss().present();
		// The busy flag keeps a re-attached activity from starting the task a second time.
		if (!getStateMachine().isBusy()) {
			getStateMachine().setBusy(true);
			resetTaskInfo();
			startTask();
		}
	}
	
	@Override
	public void detachActivity() {
		final BaseStudy study = getStateMachine().getCoordinator();
		if (study != null) {
			TaskScreen taskScreen = study.getOrientationInfo();
			if (taskScreen != null) {
				taskScreen.clear();
			}
		}
	}
}
