/*
 * Holds two captured objects and a kind, and on invoke renders one of three composables with the
 * given Composer and updateChangedFlags(1). Kind 0 calls ServiceSelectionScreen with a controller
 * and a Function3. Kind 1 calls TextButtonWithContent with button params and button text. Any
 * other kind calls ShipmentOptionsSection with a review-and-pay user state and event.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.ui.state.ButtonParams;
import app.ui.state.ButtonText;
import app.ui.ComposeElementsKt;

import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;
import app.shipping3.ShipmentOptionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambdaQ implements Function2 {
    public final int kind;
    public final Object captured1;
    public final Object captured2;

    /**
     * The parameter order is captured1, changedFlags, kind, captured2. changedFlags is not stored,
     * so no branch passes it on.
     */
    public ContentLambdaQ(Object captured1, int changedFlags, int kind, Object captured2) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    @Override
    public final Object invoke(Object value, Object changedBits) {
        // Each branch casts both captured values to its own types; for example, kind 2 built with
        // a controller throws ClassCastException.
        switch (kind) {
            case 0:
                {
                    NavHostController captured1 = (NavHostController) this.captured1;
                    Function3 captured2 = (Function3) this.captured2;
                    Composer composer = (Composer) value;
                    ((Integer) changedBits).getClass();
                    // Here the flags come first and the Composer third, before the Function3; the
                    // other two branches put the flags last.
                    ShipScreens.ServiceSelectionScreen(RecomposeScopeImplKt.updateChangedFlags(1), captured1, composer, captured2);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ButtonParams captured1 = (ButtonParams) this.captured1;
                    ButtonText captured2 = (ButtonText) this.captured2;
                    Composer composer = (Composer) value;
                    ((Integer) changedBits).getClass();
                    ComposeElementsKt.TextButtonWithContent(captured1, captured2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ReviewAndPayInitialUserState captured1 = (ReviewAndPayInitialUserState) this.captured1;
                    ReviewAndPayEvent captured2 = (ReviewAndPayEvent) this.captured2;
                    Composer composer = (Composer) value;
                    ((Integer) changedBits).getClass();
                    ShipmentOptionsKt.ShipmentOptionsSection(captured1, captured2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
