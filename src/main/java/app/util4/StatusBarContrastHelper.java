/*
 * Turns off enforced status bar contrast for the given window.
 */
package app.util4;

import android.view.Window;

public final class StatusBarContrastHelper {

    public static void disableStatusBarContrast(final Window w) {
        w.setStatusBarContrastEnforced(false);
    }
}
