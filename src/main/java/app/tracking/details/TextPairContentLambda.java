/*
 * Renders TextSectionComposablesKt.renderTitle with a stored title and subtitle when invoked with
 * a Composer.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextPairContentLambda implements Function2 {
    public final String title;
    public final String subtitle;

    /**
     * Flags come first in this constructor and are not kept. Only the two strings are stored,
     * title then subtitle, and swapping them at a call site would still compile.
     */
    public TextPairContentLambda(int changedFlags, String title, String subtitle) {

        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String title = this.title;
        String subtitle = this.subtitle;


        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        TextSectionComposablesKt.renderTitle(title, subtitle, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
