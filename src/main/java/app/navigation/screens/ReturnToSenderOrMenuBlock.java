/*
 * Recomposes either the return-to-sender screen or the home menu items, as kind selects, with one
 * constructor for each kind. Kind 0 stores a NavHostController and a back stack entry and forwards
 * them with flags built from $secured. Kind 1 stores a MutableState and a HomeViewModel, and it
 * passes $secured to HomeMenuItems as an ordinary argument while using the fixed flags
 * updateChangedFlags(1).
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import app.account3.HomeViewModel;
import app.home.HomeMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReturnToSenderOrMenuBlock implements Function2 {
    public final Object first;
    public final Object second;
    /**
     * Its meaning differs by kind: changed flags for kind 0 and a plain int argument for kind 1.
     */
    public final int $secured;
    // Selects which of the two composables this block renders.
    public final int kind;

    /**
     * The four-argument form sets kind 1 and keeps the state in first and the view model in
     * second.
     */
    public ReturnToSenderOrMenuBlock(int i, int i2, MutableState mutableState2, HomeViewModel homeViewModel) {
        this.kind = 1;
        this.$secured = i;
        this.first = mutableState2;
        this.second = homeViewModel;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                NavHostController navController = (NavHostController) this.first;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.second;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // A $secured of 4 goes in as updateChangedFlags(5).
                WelviNixScreensKt.returnToSenderScreen(navController, navBackStackEntry, composer, RecomposeScopeImplKt.updateChangedFlags(this.$secured | 1));
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = (MutableState) this.first;
                HomeViewModel homeViewModel = (HomeViewModel) this.second;
                Composer composer2 = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Here $secured passes through unchanged as a value, so 4 stays 4.
                HomeMenuKt.HomeMenuItems(homeViewModel, mutableState2, this.$secured, composer2, updatedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * The three-argument form sets kind 0, storing the controller in first and the entry in
     * second.
     */
    public ReturnToSenderOrMenuBlock(int i, NavBackStackEntry navBackStackEntry, NavHostController navController) {
        this.kind = 0;
        this.first = navController;
        this.second = navBackStackEntry;
        this.$secured = i;
    }
}
