package app.lorlelio;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders DescriptionText (the card with its title and text); the int argument is not stored.
 */
public final class StringContentRenderer implements Function2 {
    public final String $title;

    public StringContentRenderer(String str, int i) {
        this.$title = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LorleLioScreenKt.DescriptionText(this.$title, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
