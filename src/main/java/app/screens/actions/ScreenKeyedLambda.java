/*
 * Holds three untyped slots and renders, by kind, either the store hero preview or a confirmation
 * button. Kind 0 treats the slots as NavController, ScreenActions and ScreenUiState. Any other
 * kind treats them as two Strings and a Function0 callback.
 */
package app.screens.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import screenstate.ScreenActions;
import screenstate.ScreenUiState;
import androidx.compose.runtime.Composer;
import app.banner.ConfirmationComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenKeyedLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The int p3 is not stored. Only the final kind argument selects the branch, and both branches
     * pass updateChangedFlags(1).
     */
    public ScreenKeyedLambda(Object p0, Object p1, Object p2, int p3, int kind) {
        this.kind = kind;
        this.first = p0;
        this.second = p1;
        this.third = p2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                // The slots are passed out of order: first, then third, then second. The UI state
                // must sit in the third slot and the actions in the second.
                StoreHeroScreen.StoreHeroPreview(RecomposeScopeImplKt.updateChangedFlags(1),
                        (NavController) this.first, (ScreenUiState) this.third,
                        (ScreenActions) this.second, (Composer) p0);
                return Unit.INSTANCE;
            default:
                // The two String slots go first and second and the callback third. A mismatch
                // throws ClassCastException on invoke.
                ConfirmationComponents.ConfirmationButton(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) p0,
                        (String) this.first, (String) this.second, (Function0) this.third);
                return Unit.INSTANCE;
        }
    }
}
