/*
 * Calls addressSearchScreen with the stored controller, the stored Function3 and the given
 * Composer, after checking that the second argument is a non-null Integer.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambdaB implements Function2 {
    public final NavHostController content;
    public final Function3 block;

    /**
     * The changedFlags argument is not stored, so every invoke passes the fixed
     * updateChangedFlags(1).
     */
    public ContentLambdaB(int changedFlags, NavHostController content, Function3 block) {
        this.content = content;
        this.block = block;
    }

    @Override
    public final Object invoke(Object value, Object changedBits) {
        Composer composer = (Composer) value;
        ((Integer) changedBits).getClass();
        DestinationScreens.addressSearchScreen(RecomposeScopeImplKt.updateChangedFlags(1), content, composer, block);
        return Unit.INSTANCE;
    }
}
