/*
 * Creates a window's root view by wrapping the root of its decor view in a CardPaymentScreen.
 */
package app.nav;

import android.view.View;
import android.view.Window;

import view.RootView;
import view.ViewFactory;

public final class WindowViewProvider implements ViewFactory {
    @Override
    public RootView createRootView(Window window) {
        View decorView = window.getDecorView();
        View rootView = decorView.getRootView();
        return new CardPaymentScreen(rootView);
    }
}
