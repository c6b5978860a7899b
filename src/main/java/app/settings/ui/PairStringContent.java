/*
 * Compose content lambda whose single value field is rendered by one of three composables picked
 * by variant. 0 shows a deadline row from a Pair, 1 shows a back button bound to a click action,
 * and any other value shows password rules from a string. Each branch casts value to its own type
 * and passes a change mask built from the constant 1.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import claims.details.ui.ClaimDetailsScreenKt;

import app.talvetra.PasswordRulesPanel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairStringContent implements Function2 {
    public final int variant;
    /**
     * A Pair, Function0 or String depending on variant. A wrong pairing fails with
     * ClassCastException when invoked.
     */
    public final Object value;

    public PairStringContent(int changed, int variant, Object value) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (variant) {
            case 0:
                {
                    Pair pair = (Pair) this.value;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    StoreDetailsKt.DeadlineRow(pair, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function0 action = (Function0) this.value;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    ClaimDetailsScreenKt.BackButton(action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            // Catches every variant other than 0 and 1, such as 2 or -1, and expects a String.
            default:
                {
                    String text = (String) this.value;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    PasswordRulesPanel.Content(text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
