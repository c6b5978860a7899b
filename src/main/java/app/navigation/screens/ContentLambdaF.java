/*
 * Calls AnyToAnyShippingScreen with the stored flags with bit 0 set, the stored back stack entry
 * and controller, and the given Composer. The second invoke argument must be a non-null Integer.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaF implements Function2 {
    public final NavHostController content;
    public final NavBackStackEntry state;
    public final int changedFlags;

    /**
     * changedFlags is kept as given and combined with bit 0 on each invoke; for 2 the call
     * receives updateChangedFlags(3).
     */
    public ContentLambdaF(int changedFlags, NavBackStackEntry state, NavHostController content) {
        this.content = content;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object changedBits) {
        Composer composer = (Composer) value;
        ((Integer) changedBits).intValue();
        // With changedFlags 0, the value passed to updateChangedFlags is 1.
        ShipScreens.AnyToAnyShippingScreen(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), state, content, composer);
        return Unit.INSTANCE;
    }
}
