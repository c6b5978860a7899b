/*
 * Handles three uses of one two-argument callback, chosen by id. Id 0 re-runs the consent route
 * and id 1 re-runs a clickable text composable, both with the Composer as the first argument. The
 * remaining branch treats the arguments as an integer and an event object and routes the event, by
 * its type, to a composable node and a captured composer state.
 */
package app.navigation.screens;

import android.content.Context;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.h_2;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.PendingChange;
import app.compose.StateChange;
import app.compose.StateUpdate;
import app.compose.node.ComposableNode;
import app.sylerix.EnrollmentContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchingEffectLambda implements Function2 {
    public final int id;
    public final Object first;
    public final Object second;

    /**
     * This constructor always selects the event-routing branch by fixing id at 2.
     */
    public SwitchingEffectLambda(ComposableNode composableNode, h_2 composerState) {
        this.id = 2;
        this.first = composableNode;
        this.second = composerState;
    }

    public SwitchingEffectLambda(Object first, int i, int id, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.id) {
            case 0:
                NavHostController navController = (NavHostController) this.first;
                Context context = (Context) this.second;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The flags are always updateChangedFlags(1), passed after the Composer.
                SettingsRoutesKt.ConsentRoute(navController, context, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.first;
                Function0 function0 = (Function0) this.second;
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                // The flags here are fixed at 7 before updateChangedFlags processes them, whatever
                // flags the first call had.
                EnrollmentContentKt.ClickableText(modifier, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                ComposableNode composableNode = (ComposableNode) this.first;
                h_2 composerState = (h_2) this.second;
                // In this branch the first argument is an integer that is passed with each
                // forwarded event. It is not a Composer.
                int intValue = ((Number) p1).intValue();
                if (p2 instanceof StateUpdate) {
                    StateUpdate stateUpdate = (StateUpdate) p2;
                    // A StateUpdate goes only to the node's applier. The composer state is not
                    // touched.
                    composableNode.applier.dispatch(stateUpdate);
                } else if (p2 instanceof StateChange) {
                    StateChange stateChange = (StateChange) p2;
                    // A StateChange that holds a PendingChange is ignored. For any other
                    // StateChange, b_2.g runs before the node's onStateChange.
                    if (!(stateChange.change instanceof PendingChange)) {
                        b_2.g(composerState, intValue, p2);
                        composableNode.onStateChange(stateChange);
                    }
                } else if (p2 instanceof c_2) {
                    // A c_2 event goes through b_2.g and then has d called on it. Events of any
                    // other type get no handling and still return Unit.
                    b_2.g(composerState, intValue, p2);
                    ((c_2) p2).d();
                }
                return Unit.INSTANCE;
        }
    }
}
