/*
 * Replays CountryLookup.ItemText with a Modifier and three strings whenever it is invoked with a
 * Composer, always using the mask updateChangedFlags(1).
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderSectionLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final String value;
    public final String hint;

    /**
     * The constructor takes modifier before title, value and hint. Those three are all Strings, so
     * mixing them up compiles but shows the wrong text.
     */
    public HeaderSectionLambda(int changedFlags, Modifier modifier, String title, String value, String hint) {
        this.title = title;
        this.modifier = modifier;
        this.value = value;
        this.hint = hint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // ItemText expects the mask and the Composer first, then modifier, title, value and hint.
        CountryLookup.ItemText(changedFlags, composer, this.modifier, this.title, this.value, this.hint);
        return Unit.INSTANCE;
    }
}
