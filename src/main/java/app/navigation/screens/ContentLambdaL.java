/*
 * Calls unverifiedEmailPinVerificationScreen with the stored controller, Function3 and back stack
 * entry, plus the given Composer and the stored flags with bit 0 set. The second invoke argument
 * must be a non-null Integer.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambdaL implements Function2 {
    public final NavHostController content;
    public final Function3 block;
    public final NavBackStackEntry state;
    public final int changedFlags;

    /**
     * The parameters arrive as flags, entry, controller and block. The call takes the controller,
     * block and entry, then the Composer and the flags.
     */
    public ContentLambdaL(int changedFlags, NavBackStackEntry state, NavHostController content, Function3 block) {
        this.content = content;
        this.block = block;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object changedBits) {
        Composer composer = (Composer) value;
        ((Integer) changedBits).intValue();
        // With changedFlags 10, the value passed to updateChangedFlags is 11.
        LoginDestinationsKt.unverifiedEmailPinVerificationScreen(content, block, state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
