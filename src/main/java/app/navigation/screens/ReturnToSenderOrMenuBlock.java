package app.navigation.screens;

import W2.c0_2;
import W2.j_2;
import androidx.compose.runtime.Composer;
import F0.U0_2;
import F0.u0_2;
import app.account3.HomeViewModel;
import app.home.HomeMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two composables, chosen by kind; first and second hold different types per
 * kind.
 */
public final class ReturnToSenderOrMenuBlock implements Function2 {
    public final Object first;
    public final Object second;
    public final int $secured;
    // Selects which of the two composables this block renders.
    public final int kind;

    /**
     * Kind 1: first is the state object, second the view model; the second int argument is
     * ignored.
     */
    public ReturnToSenderOrMenuBlock(int i, int i2, u0_2 mutableState2, HomeViewModel homeViewModel) {
        this.kind = 1;
        this.$secured = i;
        this.first = mutableState2;
        this.second = homeViewModel;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                c0_2 navController = (c0_2) this.first;
                j_2 navBackStackEntry = (j_2) this.second;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Kind 0 casts first to the controller and second to the entry; a mismatched
                // constructor would fail with ClassCastException here.
                WelviNixScreensKt.returnToSenderScreen(U0_2.a(this.$secured | 1), navBackStackEntry, navController, composer);
                return Unit.INSTANCE;
            default:
                u0_2 mutableState2 = (u0_2) this.first;
                HomeViewModel homeViewModel = (HomeViewModel) this.second;
                Composer composer2 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Here the stored int goes to HomeMenuItems as its own argument, and the trailing
                // flags are a constant 1.
                int updatedFlags = U0_2.a(1);
                HomeMenuKt.HomeMenuItems(homeViewModel, mutableState2, this.$secured, composer2, updatedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 constructor: stores the controller first and the entry second, matching the casts in
     * case 0.
     */
    public ReturnToSenderOrMenuBlock(int i, j_2 navBackStackEntry, c0_2 navController) {
        this.kind = 0;
        this.first = navController;
        this.second = navBackStackEntry;
        this.$secured = i;
    }
}
