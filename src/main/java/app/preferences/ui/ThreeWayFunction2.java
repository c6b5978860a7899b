/*
 * Dispatches on kind to one of three small composables and runs it again with the captured payload
 * and the Composer given to invoke. The payload's type must suit the kind: a String for 0 and 1
 * and a NavHostController for any other kind, since each branch casts it. Every branch passes
 * updateChangedFlags(1), so no captured mask affects the flags.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.delivery4.ContactScreensKt;
import app.ui.address.AddressComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda selected by {@code kind}:
 *
 * <ul>
 *   <li>{@code 0} – re-invokes {@code PreferenceScreensKt.BrineRenText} with the captured
 *       string.</li>
 *   <li>{@code 1} – re-invokes {@code AddressComposables.SecondaryBodyText} with the captured
 *       string.</li>
 *   <li>any other value – re-invokes {@code ContactScreensKt.HeaderBar} with the captured
 *       {@link NavController2}.</li>
 * </ul>
 */
public final class ThreeWayFunction2 implements Function2 {

    /**
     * Any value other than 0 and 1 selects HeaderBar.
     */
    public final int kind;
    public final Object payload;

    public ThreeWayFunction2(
            int ignored, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Each case ends in a return, so no branch falls through to the next.
        switch (kind) {
            case 0: {
                Composer c = (Composer) composer;
                String annotation = (String) payload;
                ((Number) changed).intValue();
                // BrineRenText receives the String payload first, then the Composer and the flags.
                PreferenceScreensKt.BrineRenText(
                        annotation,
                        c,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer c = (Composer) composer;
                String body = (String) payload;
                ((Number) changed).intValue();
                AddressComposables.SecondaryBodyText(
                        body,
                        c,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) composer;
                NavHostController nav = (NavHostController) payload;
                ((Number) changed).intValue();
                // The payload is cast to NavHostController here, so a String payload paired with
                // any kind other than 0 or 1 throws ClassCastException.
                ContactScreensKt.HeaderBar(
                        nav,
                        c,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
