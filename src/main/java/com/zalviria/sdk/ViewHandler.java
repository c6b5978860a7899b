/*
 * Declares one handle overload for each of eight component types, so an implementer can act on
 * each kind separately. Java chooses the overload from the argument's compile-time type, so a
 * value typed as a supertype will not reach the subtype's overload.
 */
package com.zalviria.sdk;

import com.zalviria.sdk.browser.InnerBrowserView;
import com.zalviria.sdk.camera.CameraRecorder;
import com.zalviria.sdk.customviews.BubbleLinearLayout;
import com.zalviria.sdk.intercept.InterceptView;
import com.zalviria.sdk.presentation.ZalviriaActivity;
import com.zalviria.sdk.task.floatingbar.FloatingBarAccessoryView;
import com.zalviria.sdk.template.ShowcaseActivity;

public interface ViewHandler {
    void handle(Coordinator coordinator);

    void handle(InnerBrowserView innerBrowserView);

    void handle(CameraRecorder cameraRecorder);

    void handle(BubbleLinearLayout bubbleLinearLayout);

    void handle(InterceptView interceptView);

    void handle(ZalviriaActivity zalviriaActivity);

    void handle(FloatingBarAccessoryView floatingBarAccessoryView);

    void handle(ShowcaseActivity showcaseActivity);
}
