/*
 * Recomposes one of two composables, chosen at construction. The constructor taking a back stack
 * entry sets kind 0 for the claim details screen, and the constructor taking a
 * LabelCreatedPageState sets kind 1 for the void result handler. The untyped fields modifier and
 * action hold different types for each kind, and invoke casts them back by kind, so their types
 * only match the constructor that filled them.
 */
package app.navigation.screens;

import app.payment.charges.LabelCreatedScreenKtKt;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.labelpage.LabelCreatedPageState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ClaimDetailsOrVoidResultBlock implements Function2 {
    public final Function3 content;
    public final Object modifier;
    public final Object action;
    /**
     * Caller flags; both branches combine them with bit 0 before updateChangedFlags.
     */
    public final int $secured;
    // Selects which of the two composables this block renders.
    public final int kind;

    public ClaimDetailsOrVoidResultBlock(int i, NavBackStackEntry navBackStackEntry, NavHostController navController, Function3 function3) {
        this.kind = 0;
        this.modifier = navBackStackEntry;
        this.action = navController;
        this.content = function3;
        this.$secured = i;
    }

    public ClaimDetailsOrVoidResultBlock(NavController navController2, Function3 function3, LabelCreatedPageState labelCreatedPageState, int i) {
        this.kind = 1;
        this.modifier = navController2;
        this.content = function3;
        this.action = labelCreatedPageState;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Any kind other than 0 takes the default branch; the two constructors only ever set 0 or
        // 1.
        switch (this.kind) {
            case 0:
                // For kind 0, modifier holds the back stack entry and action holds the
                // NavHostController, as the first constructor stored them.
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.modifier;
                NavHostController navController = (NavHostController) this.action;
                Composer composer = (Composer) arg0;

                ((Integer) arg1).intValue();

                ClaimsScreensKt.claimDetailsScreen(navBackStackEntry, navController, this.content, composer, RecomposeScopeImplKt.updateChangedFlags($secured | 1));

                return Unit.INSTANCE;
            default:
                // The second constructor stores a NavController rather than a NavHostController,
                // so this branch casts to the broader type.
                NavController navController2 = (NavController) this.modifier;
                LabelCreatedPageState labelCreatedPageState = (LabelCreatedPageState) this.action;
                Composer composer2 = (Composer) arg0;

                ((Integer) arg1).intValue();

                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags($secured | 1);

                // The flags were computed into a local first; with $secured 8, updateChangedFlags
                // receives 9.
                LabelCreatedScreenKtKt.handleVoidResult(navController2, this.content, labelCreatedPageState, composer2, updatedFlags);

                return Unit.INSTANCE;
        }
    }
}
