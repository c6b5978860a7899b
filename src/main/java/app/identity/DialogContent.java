/*
 * Composable content lambda that renders the identity-verification confirm dialog with two
 * captured callbacks.
 */
package app.identity;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui.VerifyYourIdentityUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {

    public final Function0 firstAction;

    public final Function0 secondAction;

    public DialogContent(Function0 function0, Function0 function02, int i) {
        this.firstAction = function0;
        this.secondAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The callbacks are passed in field order, firstAction then secondAction, so swapping the
        // constructor arguments swaps their roles in the dialog.
        VerifyYourIdentityUIKt.ConfirmDialog(this.firstAction, this.secondAction, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
