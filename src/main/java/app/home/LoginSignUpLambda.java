/*
 * Recomposition lambda for DeliveryScreens.AddressContentSection. It keeps the view model, a
 * label, three Function0 handlers, an enabled flag and an ActionStyle, and passes them back
 * unchanged on each invoke.
 */
package app.home;

import app.account3.HomeViewModel;
import app.moremenu.actions.ActionStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginSignUpLambda implements Function2 {
    public final HomeViewModel state;
    public final String label;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final ActionStyle style;
    public final Function0 onBack;

    public LoginSignUpLambda(HomeViewModel state, String text, Function0 onClick, Function0 onDismiss, boolean enabled, ActionStyle style, Function0 onChange, int i) {
        this.state = state;
        this.label = text;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.style = style;
        // The constructor parameter onChange is stored here and reaches AddressContentSection as
        // its last handler.
        this.onBack = onChange;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer c = (Composer) composer;
        ((Integer) i).getClass();
        // Uses the fixed mask 24577 rather than a captured one. The value is odd, so bit 0 is set.
        int metadata = RecomposeScopeImplKt.updateChangedFlags(24577);
        DeliveryScreens.AddressContentSection(state, label, onClick, onDismiss, enabled, style, onBack, c, metadata);
        return Unit.INSTANCE;
    }
}
