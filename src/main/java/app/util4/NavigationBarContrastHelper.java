/*
 * Turns on enforced navigation bar contrast for the given window.
 */
package app.util4;

import android.view.Window;

public final class NavigationBarContrastHelper {

    public static void enableNavigationBarContrast(final Window w) {
        w.setNavigationBarContrastEnforced(true);
    }
}
