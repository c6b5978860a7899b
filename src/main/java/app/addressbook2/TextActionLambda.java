/*
 * Restart block for TextAction, replaying the captured text and callback with the Composer from
 * invoke and a flag of 1.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextActionLambda implements Function2 {
    public final String text;
    public final Function0 action;

    public TextActionLambda(String text, Function0 action, int changed) {
        this.text = text;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The text is a final String captured once, so new text needs a new instance of this
        // class.
        AddressBookScreenKt2.TextAction(this.text, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
