/*
 * Callbacks through which content follows TemplateView's full-screen resize animation.
 */
package com.zalviria.sdk.template;

public interface TransitionListener {

    void onTransitionProgress(int height, int width, float progress);

    void onFullScreenChanged(boolean fullScreen);

    void onTransitionFinished(boolean fullScreen);

}
