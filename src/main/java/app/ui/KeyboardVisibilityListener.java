/*
 * On each global layout pass, decides a KeyboardState from how much of the window's bottom is
 * hidden and writes it into the shared MutableState.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MutableState state;
    public final View view;

    public KeyboardVisibilityListener(View view, MutableState mutableState) {
        this.view = view;
        this.state = mutableState;
    }

    public final void onGlobalLayout() {
        Rect rect = new Rect();
        this.view.getWindowVisibleDisplayFrame(rect);
        int height = this.view.getRootView().getHeight();
        // The threshold is strict. With a root height of 2000, a bottom of 1600 leaves 400 > 300,
        // so the state is Opened. A bottom of 1700 leaves exactly 300, so the state is Closed.
        KeyboardState keyboardState = height - rect.bottom > height * 0.15 ? KeyboardState.Opened : KeyboardState.Closed;
        this.state.setValue(keyboardState);
    }
}
