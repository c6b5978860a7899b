package app.navigation.screens;

import W2.c0_2;
import W2.j_2;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda that restarts the add/edit household member screen with its captured
 * arguments.
 */
public final class LabelledSlotLambda implements Function2 {
    public final c0_2 navController;
    public final Function3 content;
    public final j_2 state;
    public final int changed;

    public LabelledSlotLambda(int changed, j_2 state, c0_2 navController, Function3 content) {
        this.changed = changed;
        this.state = state;
        this.navController = navController;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // OR-ing 1 into the captured mask forces the restarted composable not to skip.
        MembershipScreens.showAddEditHouseholdMemberScreen(ComposeUtils.updateChangedFlags(this.changed | 1), this.state, this.navController, composer, this.content);
        return Unit.INSTANCE;
    }
}
