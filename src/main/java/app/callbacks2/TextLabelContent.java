/*
 * Compose content lambda that draws PhoneEnrollmentScreens.showFormattedPhoneNumber for the
 * captured text. It uses the Composer it receives and flags built from the constant 1.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelContent implements Function2 {
    public final String text;

    /**
     * The trailing int argument is not stored, so only the text affects what is drawn.
     */
    public TextLabelContent(String str, int i) {
        this.text = str;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PhoneEnrollmentScreens.showFormattedPhoneNumber(this.text, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
