package com.zalviria.sdk.intercept;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalviria.sdk.Coordinator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterceptActivityTest {

    /** The intercept page's "no" command goes to the SDK's intercept manager and closes the screen; other links load. */
    @Test
    public void declineCommandClosesTheScreen() {
        new Coordinator(RuntimeEnvironment.getApplication(), null);
        InterceptActivity activity = Robolectric.buildActivity(InterceptActivity.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        WebView webView = (WebView) layout.getChildAt(0);

        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/"));
        assertFalse(activity.isFinishing());
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "command://no"));
        assertTrue(activity.isFinishing());
    }
}
