/*
 * Calls claimsListScreen with the stored back stack entry, controller and Function3, plus the
 * given Composer and the stored flags with bit 0 set. The second invoke argument must be a
 * non-null Integer.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambdaS implements Function2 {
    public final NavBackStackEntry state;
    public final NavHostController content;
    public final Function3 block;
    public final int changedFlags;

    /**
     * The constructor takes the flags first, but the call passes them last, after the Composer.
     */
    public ContentLambdaS(int changedFlags, NavBackStackEntry state, NavHostController content, Function3 block) {
        this.state = state;
        this.content = content;
        this.block = block;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object changedBits) {
        Composer composer = (Composer) value;
        ((Integer) changedBits).intValue();
        // With changedFlags 12, the value passed to updateChangedFlags is 13.
        ClaimsScreensKt.claimsListScreen(state, content, block, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
