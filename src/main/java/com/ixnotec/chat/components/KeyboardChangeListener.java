package com.ixnotec.chat.components;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the visible height of the activity's window.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View rootView;
    private OnKeyboardVisibilityListener listener;
    private Boolean keyboardShown;

    public interface OnKeyboardVisibilityListener {
        void onKeyboardVisibilityChanged(boolean isShown);
    }

    public KeyboardChangeListener(Activity activity) {
        rootView = activity.getWindow().getDecorView().getRootView();
    }

    public void setOnKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public void addLayoutChangeListener() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void removeLayoutChangeListener() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getHeight();
        boolean shown = height > 0 && height - visible.bottom > height * 0.15;
        if (keyboardShown == null || keyboardShown != shown) {
            keyboardShown = shown;
            if (listener != null) {
                listener.onKeyboardVisibilityChanged(shown);
            }
        }
    }
}
