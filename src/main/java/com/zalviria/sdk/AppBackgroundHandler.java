package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;

public final class AppBackgroundHandler extends BaseActionHandler {

	/**
	 * Set before attachActivity runs; attachActivity writes closeRequested on it.
	 */
	public AppCloseDetector appClosedDetector;
	public ApplicationUtils applicationUtils;

	/**
	 * Starts empty; setPendingUrl must be called before attachActivity for a URL other than "" to be
	 * opened.
	 */
	private String pendingUrl = "";

	@Override public void attachActivity() {
		// Input is locked and closeRequested set before the URL is opened and the app leaves the
		// foreground.
		getPresentationManager().lockInput();
		appClosedDetector.closeRequested = true;
		applicationUtils.openUrl(pendingUrl);
	}

	@Override public void onAction(final Action2 action) {

		Intrinsics.checkParameterIsNotNull(action, "action");

		switch (action.getIdentifier()) {

		case AppWillEnterForeground:
			BaseStudy currentStudy = getStateMachine().getCoordinator();
			if (currentStudy != null) {
				// Unlike a checklist cancel, returning to the foreground ends the study with
				// false.
				currentStudy.finishStudy(false);
			}
			break;
		default:
			// Every other action is ignored here, not reported as unimplemented.
			break;
		}
	}

	public final void setPendingUrl(String pendingUrl) {

		Intrinsics.checkParameterIsNotNull(pendingUrl, "<set-?>");
		this.pendingUrl = pendingUrl;
	}
}
