/*
 * Renders CreateClaimScreenKt.TextAction with a stored text and click callback, taking the
 * Composer from the first invoke argument and ignoring the second.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextActionContent implements Function2 {
    public final String text;
    public final Function0 onClick;

    public TextActionContent(String text, Function0 onClick, int changed) {
        this.text = text;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags always start from 1, so nothing captured at construction affects the mask.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        CreateClaimScreenKt.TextAction(text, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
