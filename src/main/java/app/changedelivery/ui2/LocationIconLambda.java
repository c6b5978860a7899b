/*
 * Holds a label's text, modifier and painter, and on each invocation passes them with the caller's
 * Composer to LocationContentKt.showLabel.
 */
package app.changedelivery.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for showLabel.
 */
public final class LocationIconLambda
implements Function2 {
    public final String $iconText;
    public final Modifier $modifier;
    /**
     * A Painter object, handed to showLabel as its third argument.
     */
    public final Painter $iconName;
    public final int $$changed;

    public LocationIconLambda(String iconText, Modifier modifier, Painter iconName, int changed) {
        this.$iconText = iconText;
        this.$modifier = modifier;
        this.$iconName = iconName;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The stored changed mask gets its force bit before updateChangedFlags; for example, 2
        // becomes 3, so the label is recomposed instead of skipped.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LocationContentKt.showLabel(this.$iconText, this.$modifier, this.$iconName, composer, n);
        return Unit.INSTANCE;
    }
}
