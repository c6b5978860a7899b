/*
 * Replays one of two single-argument composable calls, picked by kind. Kind 0 shows a text through
 * PreferencesCards.showNameVariation, and any other kind renders a FormFieldState through
 * CheckoutFormLayouts.renderFormField. The payload holds that one argument and is cast to the type
 * the branch needs.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.payment.card.CheckoutFormLayouts;
import app.payment.card.FormFieldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringOrItemContent implements Function2 {
    public final int kind;
    public final Object payload;

    /**
     * The arity argument is not stored, so only kind and payload affect what invoke does.
     */
    public StringOrItemContent(int arity, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String text = (String) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // RecomposeScopeImplKt.updateChangedFlags(1) is passed because no caller flags are held, and 1 is the only bit set.
                PreferencesCards.showNameVariation(text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                FormFieldState state = (FormFieldState) this.payload;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                CheckoutFormLayouts.renderFormField(state, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
