/*
 * Composable callback that captures every argument of LocationSection and repeats the call with
 * the received Composer. The stored changedFlags mask is forwarded with its lowest bit set through
 * updateChangedFlags, so a stored mask of 8 reaches it as 9.
 */
package app.ui.lambdas3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComponentLambda implements Function2 {
    public final Function0 action;
    public final String label;
    public final Modifier modifier;
    public final FieldStringBuilder style;
    public final AlertViewModel colors;
    public final float elevation;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final int changedFlags;

    public ComponentLambda(Function0 function0, String str, Modifier modifier, FieldStringBuilder fieldStringBuilder, AlertViewModel alertViewModel, float f, boolean z, Function1 function1, int i) {
        this.action = function0;
        this.label = str;
        this.modifier = modifier;
        this.style = fieldStringBuilder;
        this.colors = alertViewModel;
        this.elevation = f;
        this.enabled = z;
        this.onValueChange = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments are passed in constructor order, with the composer and changed mask added at
        // the end; the callback must receive a Composer and a Number or the casts throw.
        LocationSections.LocationSection(this.action, this.label, this.modifier, this.style, this.colors, this.elevation, this.enabled, this.onValueChange, composer, changed);
        return Unit.INSTANCE;
    }
}
