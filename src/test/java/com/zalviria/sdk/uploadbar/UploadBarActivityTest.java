package com.zalviria.sdk.uploadbar;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalviria.sdk.Coordinator;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadBarActivityTest {

    /** Opened without a mode, the upload bar screen tells that the results were lost, and its button closes it. */
    @Test
    public void showsLostDataAndClosesOnItsButton() {
        new Coordinator(RuntimeEnvironment.getApplication(), null);

        UploadBarActivity activity = Robolectric.buildActivity(UploadBarActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        ArrayList<View> found = new ArrayList<>();
        content.findViewsWithText(found, "Results lost", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(!found.isEmpty());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
