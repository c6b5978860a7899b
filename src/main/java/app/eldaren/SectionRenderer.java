/*
 * Compose invokes this with a composer and a mask, and each redraw of the top-level DalleNorScreen
 * goes through it.
 */
package app.eldaren;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.dallenor.state.DalleNorOptionsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that redraws DalleNorScreen with the captured state, navigation controller and flags.
 */
public final class SectionRenderer implements Function2<Composer, Integer, Unit> {

    public SectionRenderer(DalleNorOptionsState state, NavHostController navController, int changedFlags) {
        this.state = state;
        this.navController = navController;
        this.changedFlags = changedFlags;
    }

    public final DalleNorOptionsState state;
    public final NavHostController navController;
    /**
     * Mask from the original call, reused on every redraw; the mask passed to invoke is only
     * null-checked.
     */
    public final int changedFlags;

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        changed.getClass();
        // ORing with 1 turns a stored 12 into 13, while odd values stay the same.
        int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DalleNorScreenKt.DalleNorScreen(state, navController, composer, updated);
        return Unit.INSTANCE;
    }
}
