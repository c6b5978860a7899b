/*
 * Recomposes either the change-delivery-unknown screen or the address prompt content, as kind
 * selects. Both branches reuse the two untyped fields. For kind 0 they hold a NavHostController
 * and a back stack entry, and for other kinds they hold two no-argument callbacks, which invoke
 * casts accordingly.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui2.AddressPromptScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeliveryUnknownOrPromptBlock implements Function2 {
    public final Object first;
    public final Object second;
    public final int $secured;
    // Selects which of the two composables this block renders.
    public final int kind;

    /**
     * The parameter order is first object, flags, kind, then second object; swapping the two
     * objects makes the casts in invoke fail.
     */
    public DeliveryUnknownOrPromptBlock(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                NavHostController navController = (NavHostController) this.first;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.second;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The flags come first in this call; a $secured of 0 gives updateChangedFlags(1).
                WelviNixScreenEntriesKt.changeDeliveryUnknownScreen(RecomposeScopeImplKt.updateChangedFlags(this.$secured | 1), navBackStackEntry, navController, composer);
                return Unit.INSTANCE;
            default:
                // For any kind other than 0, first and second must both be Function0; they reach
                // AddressPromptContent in their stored order.
                Function0 function0 = (Function0) this.first;
                Function0 function02 = (Function0) this.second;
                Composer composer2 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The same flag rule as kind 0 applies: bit 0 is set on $secured before
                // updateChangedFlags.
                AddressPromptScreen.AddressPromptContent(function0, function02, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$secured | 1));
                return Unit.INSTANCE;
        }
    }
}
