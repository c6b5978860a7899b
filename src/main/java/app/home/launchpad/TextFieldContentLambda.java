/*
 * Redraws a count label from a captured count, modifier and text, passing on stored flags combined
 * with the lowest bit.
 */
package app.home.launchpad;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final String text;
    public final int changed;

    public TextFieldContentLambda(int count, int changed, Modifier modifier, String text) {
        this.modifier = modifier;
        this.count = count;
        this.text = text;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is unboxed with intValue rather than checked with getClass, which still
        // throws on null; its value is not kept.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 turns stored flags of 0 into 1 and flags of 4 into 5 before
        // updateChangedFlags adjusts them.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomepageContent.countLabel(this.count, this.modifier, this.text, composer, updated);
        return Unit.INSTANCE;
    }
}
