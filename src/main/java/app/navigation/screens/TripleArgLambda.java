/*
 * Wraps one of three composable calls that take three captured values. Mode 0 calls
 * SelriRelScreensKt.SelriRelDestination with a controller, a content Function3 and a back-stack
 * entry. Mode 1 calls EnrollmentScreenKt.EnrollmentScreen with a Function0, a CoroutineScope and a
 * PreferenceViewModel. Any other mode calls ElviRexScreenKt.ElviRexScreen with an ElviRexUserState
 * and two MutableState values. The fields are untyped, so each mode depends on the caller storing
 * values of the matching types.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import app.elvirex.ElviRexScreenKt;
import app.preferences.ui.EnrollmentScreenKt;
import app.sysator.PreferenceViewModel;
import app.ixbedor.ElviRexUserState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TripleArgLambda implements Function2 {

    // Selects which composable this lambda restarts.
    public final int mode;

    /**
     * Holds the NavHostController in mode 0, the Function0 in mode 1 and the ElviRexUserState
     * otherwise.
     */
    public final Object first;

    /**
     * Holds the content Function3 in mode 0, the CoroutineScope in mode 1 and the first
     * MutableState otherwise.
     */
    public final Object second;

    /**
     * Holds the back-stack entry in mode 0, the PreferenceViewModel in mode 1 and the second
     * MutableState otherwise.
     */
    public final Object third;

    public final int changed;

    public TripleArgLambda(Object first, Object second, Object third, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Modes 0 and 1 are matched exactly, and every other value, for example 2, takes the
        // ElviRexScreen branch.
        switch (this.mode) {
            case 0:
                NavHostController navController = (NavHostController) this.first;
                Function3 function3 = (Function3) this.second;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) this.third;
                // SelriRelDestination takes the flags first and the entry before the controller,
                // so the stored order is rearranged here.
                SelriRelScreensKt.SelriRelDestination(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), backStackEntry, navController, (Composer) obj, function3);
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = (Function0) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                PreferenceViewModel preferenceViewModel = (PreferenceViewModel) this.third;
                // The three values pass through in their stored order, and the flags go last; for
                // example, changed 0 becomes 1 before updateChangedFlags.
                EnrollmentScreenKt.EnrollmentScreen(function0, coroutineScope, preferenceViewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ElviRexUserState elviRexUserState = (ElviRexUserState) this.first;
                MutableState mutableState = (MutableState) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                // The two MutableState values are passed in the order second, then third, followed
                // by the Composer and the flags.
                ElviRexScreenKt.ElviRexScreen(elviRexUserState, mutableState, mutableState2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
