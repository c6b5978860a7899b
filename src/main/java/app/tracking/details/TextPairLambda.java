/*
 * Forwards a stored title and body to TextSectionComposablesKt.renderSection along with the
 * Composer it is invoked with.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextPairLambda implements Function2 {
    public final String title;
    public final String body;

    /**
     * Takes the flags first, then the two strings. The flags are dropped, and swapping title and
     * body at a call site would still compile.
     */
    public TextPairLambda(int changedFlags, String title, String body) {

        this.title = title;
        this.body = body;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String title = this.title;
        String body = this.body;


        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        TextSectionComposablesKt.renderSection(title, body, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
