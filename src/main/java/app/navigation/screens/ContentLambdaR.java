/*
 * Calls redeliverToAddressScreen with the stored flags with bit 0 set, the stored back stack entry
 * and controller, the given Composer and the stored Function3. The second invoke argument must be
 * a non-null Integer.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambdaR implements Function2 {
    public final NavHostController content;
    public final NavBackStackEntry state;
    public final Function3 block;
    public final int changedFlags;

    /**
     * The parameters arrive as flags, entry, controller and block. The call keeps that order but
     * inserts the Composer before the block.
     */
    public ContentLambdaR(int changedFlags, NavBackStackEntry state, NavHostController content, Function3 block) {
        this.content = content;
        this.state = state;
        this.block = block;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object changedBits) {
        Composer composer = (Composer) value;
        ((Integer) changedBits).intValue();
        // With changedFlags 6, the value passed to updateChangedFlags is 7.
        WelviNixScreenEntriesKt.redeliverToAddressScreen(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), state, content, composer, block);
        return Unit.INSTANCE;
    }
}
