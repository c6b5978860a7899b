/*
 * Compose restart lambda that composes the captured RepeatingTransition again with the Composer it
 * is given.
 */
package ui.animation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallContent implements Function2 {
    public final RepeatingTransition val$content;

    public CallContent(RepeatingTransition content, int changed) {
        this.val$content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        Number number = (Number) o2;

        // A null second argument throws NullPointerException; otherwise its value plays no part.
        number.getClass();
        // The flags are always updateChangedFlags(1), whatever the second argument holds.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
        val$content.compose(composer, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
