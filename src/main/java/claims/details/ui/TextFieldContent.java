/*
 * Composable body that renders ClaimInfoCardLabel with the captured title, enabled state, click
 * handler, subtitle, description and a composable lambda. Values are passed in the callee's
 * parameter order, together with the supplied Composer.
 */
package claims.details.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that renders ClaimInfoCardLabel with the six captured values.
 */
public final class TextFieldContent implements Function2 {
    public final String title;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Subtitle and description are both Strings next to each other in the call, so a swap there
     * would compile without error.
     */
    public final String subtitle;
    public final String description;
    /**
     * This is stored as a ComposableLambda and cast to Function2 only at the call.
     * ComposableLambda in the Compose runtime extends Function2, so the cast holds.
     */
    public final ComposableLambda style;

    public TextFieldContent(String title, boolean enabled, Function0 onClick, String subtitle, String description, ComposableLambda style, int unused) {
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.description = description;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // Constant 196609 goes through updateChangedFlags for every call; the changed argument is only
        // unboxed.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(196609);
        // The argument order must match ClaimInfoCardLabel, with style last before the composer
        // and flags.
        ClaimDetailsScreenKt.ClaimInfoCardLabel(title, enabled, onClick, subtitle, description, (Function2) style, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
