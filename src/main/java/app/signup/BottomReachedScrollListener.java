/*
 * Scroll listener that enables the UTA checkboxes through the sign-up callbacks once the stored
 * scroll view reaches its bottom.
 */
package app.signup;

import android.view.View;

import support.ButtonScreens;

import signup.uta.SignUpUTAEvent;

public final class BottomReachedScrollListener implements View.OnScrollChangeListener {
    public final ButtonScreens scrollView;

    public final SignUpUTAEvent callbacks;

    public BottomReachedScrollListener(ButtonScreens scrollView, SignUpUTAEvent callbacks) {
        this.scrollView = scrollView;
        this.callbacks = callbacks;
    }

    @Override
    public final void onScrollChange(View view, int i, int j, int k, int l) {
        // The check uses the stored scrollView, not the view passed in, and j is the new vertical
        // offset. With a range of 2000 and a height of 800, it fires only at an offset of exactly
        // 1200, and again each time that offset is reached.
        int max = this.scrollView.computeVerticalScrollRange();

        // Scrolled to the very bottom: the checkboxes become usable
        if (max == this.scrollView.getMeasuredHeight() + j) {
            this.callbacks.enableUTACheckboxes.invoke(Boolean.TRUE);
        }
    }
}
