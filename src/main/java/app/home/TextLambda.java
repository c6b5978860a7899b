/*
 * Recomposition lambda for TutorialItemsKt.TutorialTitle. It stores only the title text and passes
 * it back with a mask built from the constant 1.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final String text;

    public TextLambda(String text, int i) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer c = (Composer) composer;
        ((Integer) i).getClass();
        int metadata = RecomposeScopeImplKt.updateChangedFlags(1);
        TutorialItemsKt.TutorialTitle(this.text, c, metadata);
        return Unit.INSTANCE;
    }
}
