/*
 * Wraps either a no-argument callback or an AnnotatedString behind one Function0, and the integer
 * kind given at construction picks the behaviour. Kinds 0 and 1 run the callback and return Unit,
 * and any other kind hands back the stored text.
 */
package app.home;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackLambda implements Function0 {
    public final int $kind;
    public final Object $callback;

    /**
     * The held object comes first and the kind second.
     */
    public CallbackLambda(Object obj, int i) {
        this.$kind = i;
        this.$callback = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.$kind;
        Object obj = this.$callback;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 treats the held object as text, so a
                // non-AnnotatedString here throws ClassCastException.
                return (AnnotatedString) obj;
        }
    }
}
