/*
 * Compose content lambda that renders StoreDetailsKt.CaptionText from captured text and a boolean
 * flag.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringBooleanContent implements Function2 {
    public final String text;
    public final boolean flag;

    public StringBooleanContent(String text, int changed, boolean flag) {
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The mask comes from the fixed value 49, not from the caller's Integer, which is only
        // type-checked.
        StoreDetailsKt.CaptionText(RecomposeScopeImplKt.updateChangedFlags(49), composer, text, flag);
        return Unit.INSTANCE;
    }
}
