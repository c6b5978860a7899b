package com.zalviria.sdk.checklist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.zalviria.sdk.Coordinator;
import com.zalviria.sdk.coordinator.ActivityCoordinator;
import com.zalviria.sdk.template.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckListActivityTest {

    /** Once the SDK has started, the checklist screen takes its parts from the SDK and shows its template. */
    @Test
    public void opensWithItsTemplateOnceTheSdkHasStarted() {
        new Coordinator(RuntimeEnvironment.getApplication(), null);

        CheckListActivity activity = Robolectric.buildActivity(CheckListActivity.class).setup().get();

        assertFalse(activity.isFinishing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof TemplateView);
    }

    /** Once the screen is destroyed it no longer listens for the broadcast that dismisses it. */
    @Test
    public void stopsListeningForTheDismissBroadcastOnceDestroyed() {
        new Coordinator(RuntimeEnvironment.getApplication(), null);
        Intent dismiss = new Intent("com.zalviria.surveyapp.CHECKLIST_DISMISS");

        ActivityController<CheckListActivity> controller = Robolectric.buildActivity(CheckListActivity.class).setup();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(dismiss));
        controller.pause().stop().destroy();

        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(dismiss));
    }

    /** Before the SDK starts there is nothing to fill the screen with, so it closes at once. */
    @Test
    public void closesWhenTheSdkHasNotStarted() {
        ActivityCoordinator.activityHost = null;

        CheckListActivity activity = Robolectric.buildActivity(CheckListActivity.class).create().get();

        assertTrue(activity.isFinishing());
    }
}
