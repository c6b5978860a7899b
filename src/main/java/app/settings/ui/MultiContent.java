/*
 * Compose content lambda shared by two screens. Variant 0 draws a store action button from a click
 * handler and a modifier. Any other variant draws the review-and-pay section from an initial user
 * state and an event. The two untyped fields are cast per branch, so callers must pair each
 * variant with matching argument types.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;

import app.shipping3.LoginComposables;

public final class MultiContent implements Function2 {
    public final int variant;
    /**
     * Function0 for variant 0, ReviewAndPayInitialUserState otherwise.
     */
    public final Object first;
    /**
     * Modifier for variant 0, ReviewAndPayEvent otherwise.
     */
    public final Object second;
    public final int changed;

    public MultiContent(Object first, int changed, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (variant) {
            case 0:
                {
                    Function0 action = (Function0) this.first;
                    Modifier modifier = (Modifier) this.second;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).intValue();
                    // Both branches OR the lowest bit into the captured mask. With changed set to
                    // 6, the value handed to updateChangedFlags is 7.
                    StoreDetailsKt.ActionButton(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, action);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ReviewAndPayInitialUserState userState = (ReviewAndPayInitialUserState) this.first;
                    ReviewAndPayEvent event = (ReviewAndPayEvent) this.second;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    // Unlike ActionButton, this section takes the composer and mask after its data
                    // arguments.
                    LoginComposables.ReviewAndPaySection(userState, event, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
