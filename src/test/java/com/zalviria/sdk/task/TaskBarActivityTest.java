package com.zalviria.sdk.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import com.zalviria.sdk.Coordinator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskBarActivityTest {

    /** Once the SDK has started, the task bar screen shows the task's bar. */
    @Test
    public void showsTheTaskBarOnceTheSdkHasStarted() {
        new Coordinator(RuntimeEnvironment.getApplication(), null);

        TaskBarActivity activity = Robolectric.buildActivity(TaskBarActivity.class).setup().get();

        assertFalse(activity.isFinishing());
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root.getChildAt(0) instanceof TaskBarView);
    }
}
