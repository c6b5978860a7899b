package com.zalviria.sdk.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import com.zalviria.sdk.Coordinator;
import com.zalviria.sdk.task.tooltip.TooltipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TooltipActivityTest {

    /** Once the SDK has started, the tooltip screen shows the study's tooltip. */
    @Test
    public void showsTheTooltipOnceTheSdkHasStarted() {
        new Coordinator(RuntimeEnvironment.getApplication(), null);

        TooltipActivity activity = Robolectric.buildActivity(TooltipActivity.class).setup().get();

        assertFalse(activity.isFinishing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof TooltipView);
    }
}
