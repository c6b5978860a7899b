/*
 * Navigation-options block that, in mode 0, pops the back stack up to and including the scanner
 * screen. Mode 1 returns Unit without touching its argument.
 */
package app.navigation.screens;

import androidx.navigation.NavOptionsBuilder;
public final class ScannerNavigationAction implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public ScannerNavigationAction() {
        this.mode = 0;
    }

    /**
     * This constructor ignores both arguments and only selects mode 1.
     */
    public ScannerNavigationAction(int i, androidx.compose.foundation.lazy.LazyListMeasureResult result) {
        this.mode = 1;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0:
                NavOptionsBuilder builder = (NavOptionsBuilder) arg;
                com.galberio.mobile.android.navigation.destination.HomeDestination.ScannerScreen screen = com.galberio.mobile.android.navigation.destination.HomeDestination.ScannerScreen.INSTANCE;
                // SetFlagTrueAction makes the pop inclusive, so the scanner destination itself is
                // removed as well.
                builder.popUpTo(screen, new app.navigation.screens.SetFlagTrueAction());
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
