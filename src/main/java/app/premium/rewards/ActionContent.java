/*
 * Stores the arguments of one of two composable calls and replays it on invoke, with kind choosing
 * the call. Kind 0 calls RewardsScreenKt.RewardsNavHost, and any other kind calls
 * BriroLiaScreens.ActionRow. The generic second, third and fourth slots and the callback are cast
 * to match the branch. The int first is the flags value that both calls send through
 * updateChangedFlags.
 */
package app.premium.rewards;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import app.forgotusername.BriroLiaScreens;
import app.ui.noop.RewardsScreenEvents;
import app.ui.noop.RewardsScreenState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ActionContent implements Function2 {
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Function callback;
    public final int first;

    /**
     * first is a flags value, not a position. It is kept unchanged and gets its low bit set only
     * when invoke runs.
     */
    public ActionContent(int first, int kind, Object second, Object third, Object fourth, Function callback) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.callback = callback;
        this.first = first;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                NavHostController navController = (NavHostController) this.second;
                RewardsScreenState screenState = (RewardsScreenState) this.third;
                RewardsScreenEvents events = (RewardsScreenEvents) this.fourth;
                Function3 content = (Function3) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The low bit is set on the stored flags, so a first of 6 becomes RecomposeScopeImplKt.updateChangedFlags(7).
                RewardsScreenKt.RewardsNavHost(navController, screenState, events, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.first | 1));
                return Unit.INSTANCE;
            default:
                String title = (String) this.second;
                CoroutineScope onClick = (CoroutineScope) this.third;
                String subtitle = (String) this.fourth;
                Function0 callback = (Function0) this.callback;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // ActionRow takes the scope before the title, so third and second are passed in
                // the reverse of the order they are stored in.
                BriroLiaScreens.ActionRow(onClick, title, subtitle, callback, composer2, RecomposeScopeImplKt.updateChangedFlags(this.first | 1));
                return Unit.INSTANCE;
        }
    }
}
