/*
 * Callback that switches an action on or off; TutorialPresenter maps it to full-screen mode.
 */
package com.zalviria.sdk.checklist.tutorial;

public interface TutorialListener {
	void setActionEnabled(boolean enabled);
}
