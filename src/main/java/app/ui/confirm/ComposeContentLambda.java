/*
 * Replays ConfirmDialogKt.showConfirmDialog with a captured dialog type and its back and confirm
 * callbacks, using the Composer passed as the first invoke argument.
 */
package app.ui.confirm;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final AppDialogs content;
    public final Function0 onBack;
    public final Function0 onConfirm;

    public ComposeContentLambda(AppDialogs type, Function0 function0, Function0 function02, int i) {
        this.content = type;
        this.onBack = function0;
        this.onConfirm = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are a fixed constant rather than a stored value. The int given to the
        // constructor is not kept, so it cannot change them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        ConfirmDialogKt.showConfirmDialog(this.content, this.onBack, this.onConfirm, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
