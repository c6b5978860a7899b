/*
 * Runs the TextField composable again with a stored text and change callback each time it is
 * invoked with a Composer.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextContentLambda implements Function2 {
    public final Function1 onValueChange;
    public final String text;

    public TextContentLambda(String text, Function1 onValueChange, int i) {
        this.text = text;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The mask is always updateChangedFlags(1). No stored value affects it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The text comes first and the callback second, the same as the constructor.
        AddressFormScreen.TextField(this.text, this.onValueChange, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
