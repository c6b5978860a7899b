/*
 * Draws one of two text-plus-callback composables chosen by kind. Kind 0 draws
 * AddressFormScreen.LabeledTextField with the text and a one-argument callback, and any other
 * value draws AccountScreens.showUserInfo with the text and a no-argument callback. Both branches
 * use the Composer passed to invoke and flags built from the constant 1.
 */
package createclaim.ui;

import app.account.ui.AccountScreens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;

public final class TextCallbackContent implements Function2 {
    public final int kind;
    public final Function callback;
    public final String text;

    /**
     * The fourth argument, not the third, becomes kind. The callback must be a Function1 for kind
     * 0 and a Function0 otherwise, since invoke casts it only when it runs.
     */
    public TextCallbackContent(String str, Function function, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.callback = function;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AddressFormScreen.LabeledTextField(this.text, function1, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.callback;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                AccountScreens.showUserInfo(this.text, function0, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
