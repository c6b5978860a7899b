/*
 * Redraws the character-limit text field with the captured modifier, text, hint and change
 * callback whenever Compose invokes this function with a Composer. The text is the value captured
 * at creation and is not read from any state here.
 */
package evtazo.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ModifiedTextContentLambda implements Function2 {
    public final /* synthetic */ String $hint;
    public final /* synthetic */ Function1<String, Unit> $onTextChange;
    public final /* synthetic */ Modifier $this_CharacterLimitField;
    public final /* synthetic */ String $value;

    /**
     * The first int is dropped; only the modifier, the two strings and the callback are stored.
     */
    public /* synthetic */ ModifiedTextContentLambda(int i, Modifier modifier, String str, String str2, Function1 function1) {
        this.$this_CharacterLimitField = modifier;
        this.$value = str;
        this.$hint = str2;
        this.$onTextChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A fixed 385 is the mask source, and 0 is passed as the final argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        EvtaZoComposables2Kt.CharacterLimitField(this.$this_CharacterLimitField, this.$value, this.$hint, this.$onTextChange, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
