/*
 * Restart block that redraws ContentWithModifier with the captured modifier and click action.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWithModifierLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 action;

    public ContentWithModifierLambda(int changed, Modifier modifier, Function0 action) {
        this.modifier = modifier;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // The callee takes the flags and Composer first and the modifier and action last, unlike
        // most sibling calls, so argument positions here are easy to mix up when editing.
        AddressBookScreenKt.ContentWithModifier(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) p1, this.modifier, this.action);
        return Unit.INSTANCE;
    }
}
