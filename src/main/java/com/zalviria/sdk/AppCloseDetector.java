/*
 * Tracks whether the app is in the foreground from activity show and hide callbacks, passes each
 * change to the StateMachine as an ActionIdentifier, and holds Runnables queued while in the
 * background until the next show. Under the TBM task type it records the time of each hide. A show
 * that comes at least MAX_BACKGROUND_TIME later finishes every tracked activity and tells the
 * coordinator to deactivate after the study. Under TI, ZalviriaActivity instances are ignored by
 * both callbacks.
 */
package com.zalviria.sdk;

import android.app.Activity;

import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.ZalviriaActivity;

import java.util.ArrayList;
import java.util.List;

public class AppCloseDetector {
	private final static String TAG = "UZAppCloseDetector";
	/**
	 * 300,000 in the units of clock.getCurrentTime(); the background gap is measured against this
	 * value.
	 */
	private final static long MAX_BACKGROUND_TIME = 5 * 60 * 1000;

	ApplicationUtils settings;
	Clock clock;
	StateMachine eventBus;
	Logger logger;
	TaskData studyManager;

	// when the user is leaving the app or the SDK, inBackground will turn to true
	public boolean inBackground = false;
	public boolean closeRequested = false;
	private ArrayList<Activity> activities = new ArrayList<>();
	
	private List<Runnable> pendingTasks = new ArrayList<>();

	/**
	 * Zero means nothing is recorded. Only onActivityHide under TBM sets it, and both
	 * finishStaleActivities and reset clear it.
	 */
	private long backgroundSince = 0;

	/**
	 * Resets backgroundSince even when nothing expired, so the stored hide time is checked against
	 * only the first show that follows it.
	 */
	private void finishStaleActivities() {
		if(isSessionExpired()) {
			if(eventBus.getCoordinator() != null)
				eventBus.getCoordinator().setDeactivateAfterStudy(true);

			if(activities != null) {
				for(Activity activity : activities) {
					logger.logDeveloper(TAG, "Finishing activity " + activity.getLocalClassName());
					activity.finish();
				}
			}

		}

		backgroundSince = 0;
	}

	private boolean isSessionExpired() {
		long now = clock.getCurrentTime();
		boolean previousBackgroundTimeSet = backgroundSince != 0;
		// Example: backgroundSince 1,000,000 and now 1,300,000 give a gap of exactly 300,000,
		// which is not below the limit, so the session counts as expired. With backgroundSince 0
		// the result is false whatever the clock says.
		return previousBackgroundTimeSet && now - backgroundSince >= MAX_BACKGROUND_TIME;
	}

	public void reset() {
		inBackground = false;
		closeRequested = false;
		pendingTasks = new ArrayList<>();
		activities = new ArrayList<>();
		backgroundSince = 0;
	}

	public void onActivityShow(Activity activity) {
		if(studyManager.getTaskType() == TaskType.TI && activity instanceof ZalviriaActivity) {
			return;
		}

		logger.logDeveloper(TAG, "onActivityShow " + activity.toString());
		if(!activities.contains(activity)) {
			activities.add(activity);
		}

		if(studyManager.getTaskType() == TaskType.TBM) {
			// Runs after the add above, so an expired session also finishes the activity that is
			// being shown.
			finishStaleActivities();
		}

		if (inBackground) {
			logger.logInfo(TAG, "L09E002", "Application Enter Foreground");
			eventBus.handleActionIdentifier(ActionIdentifier.AppWillEnterForeground);
			inBackground = false;
			// inBackground is already false at this point, so a task that calls
			// runWhenInForeground runs at once and is not queued again.
			runPendingTasks();
	    }
	}
	
	public void runWhenInForeground(Runnable task) {
		if (!inBackground) {
			task.run();
		} else {
			// Queued tasks keep their insertion order and run only at the next foreground show.
			// reset drops them without running them.
			pendingTasks.add(task);
		}
	}

	public void runPendingTasks() {
		if (pendingTasks.size() > 0) {
			for (Runnable task : pendingTasks) {
				task.run();
			}
			pendingTasks.clear();
		}
	}

	public void onActivityHide(Activity activity) {
		if(studyManager.getTaskType() == TaskType.TI && activity instanceof ZalviriaActivity){
			return;
		}

		inBackground = true;
		logger.logDeveloper(TAG, "onActivityHide " + activity.toString());
		logger.logInfo(TAG, "L09E001", "Application Enter Background");
		eventBus.handleActionIdentifier(ActionIdentifier.AppDidEnterBackground);
		if(studyManager.getTaskType() == TaskType.TBM) {
			backgroundSince = clock.getCurrentTime();
		}
	}

	public void removeActivity(Activity activity) {
		if(activities != null) {
			activities.remove(activity);
		}
	}
}
