/*
 * Composable content callback that redraws the date field colours for the label and enabled flag
 * captured at construction whenever it is invoked with a Composer.
 */
package app.claims.holddate;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.state.ComposeLabel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContentLambda implements Function2 {

    public final ComposeLabel label;

    public final boolean enabled;

    public BooleanContentLambda(ComposeLabel composeLabel, boolean z, int i) {
        this.label = composeLabel;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming change flags are unboxed but not forwarded; a fresh updateChangedFlags(1)
        // is passed on every call.
        ProfileScreens.applyDateFieldColors(this.label, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
