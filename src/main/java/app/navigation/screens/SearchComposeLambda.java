/*
 * Replays one of two composables, picked by which constructor built it. The NavBackStackEntry form
 * sets x to 0 and reruns showQuateTorEmailSuccessScreen. The Context form sets x to 1 and reruns
 * TrackTabKt.ShowSnackBarEffect. Both keep the caller flags and a Function3.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.home.TrackTabKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchComposeLambda implements Function2 {
    public final Function3 action;
    public final int changedFlags;
    /**
     * first holds the NavController or the String, and second holds the back stack entry or the
     * Context, for x of 0 or 1.
     */
    public final Object first;
    public final Object second;
    // Selects which composable this lambda calls.
    public final int x;

    public SearchComposeLambda(int i, Context context, String str, Function3 function3) {
        this.x = 1;
        this.first = str;
        this.action = function3;
        this.second = context;
        this.changedFlags = i;
    }

    public SearchComposeLambda(int i, NavBackStackEntry navBackStackEntry, NavController navController, Function3 function3) {
        this.x = 0;
        this.first = navController;
        this.action = function3;
        this.second = navBackStackEntry;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Number) p1).intValue();
        switch (this.x) {
            case 0:
                // Both branches force bit 0 on in the stored flags, so 6 becomes 7, before
                // updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MembershipScreens.showQuateTorEmailSuccessScreen(changedFlags, (NavBackStackEntry) this.second, (NavController) this.first, p02, (Function3) this.action);
                break;
            default:
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // ShowSnackBarEffect takes the Context first and the flags last, unlike the
                // membership screen.
                TrackTabKt.ShowSnackBarEffect((Context) this.second, (String) this.first, (Function3) this.action, p02, changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
