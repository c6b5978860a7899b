/*
 * Runs StatusLabel again with a stored text, selected flag, Modifier, changed mask and defaults
 * mask each time it is invoked with a Composer.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldContentLambda implements Function2 {
    public final String text;
    public final boolean selected;
    public final Modifier modifier;
    public final int changed;
    /**
     * The defaults mask is forwarded after the rebuilt changed mask without change.
     */
    public final int defaults;

    public TextFieldContentLambda(String text, boolean selected, Modifier modifier, int changed, int defaults) {
        this.text = text;
        this.selected = selected;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A stored changed value of 0 becomes 1, and one of 5 stays 5, before updateChangedFlags
        // runs.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CreateClaimScreenKt2.StatusLabel(this.text, this.selected, this.modifier, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
