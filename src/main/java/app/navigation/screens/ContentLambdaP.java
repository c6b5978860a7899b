/*
 * Calls documentViewerScreen with the stored back stack entry and controller, plus the given
 * Composer and the stored flags with bit 0 set. No Function3 is captured or passed.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaP implements Function2 {
    public final NavBackStackEntry state;
    public final NavHostController content;
    public final int changedFlags;

    /**
     * The constructor takes the flags before the entry and controller. The call passes the entry,
     * controller and Composer, then the flags. For changedFlags 2 it passes updateChangedFlags(3).
     */
    public ContentLambdaP(int changedFlags, NavBackStackEntry state, NavHostController content) {
        this.state = state;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object changedBits) {
        Composer composer = (Composer) value;
        ((Integer) changedBits).intValue();
        // With changedFlags 0, the value passed to updateChangedFlags is 1.
        ClaimsScreensKt.documentViewerScreen(state, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
