/*
 * Composable wrapper that, when called with a Composer, renders
 * EditFullNameScreenKt.ErrorMessageVisibility for the stored error flag and input.
 */
package app.profile2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class BooleanInputContent implements Function2 {
    public final boolean showError;
    public final InputWrapper input;

    public BooleanInputContent(boolean z, InputWrapper inputWrapper, int i) {
        this.showError = z;
        this.input = inputWrapper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        EditFullNameScreenKt.ErrorMessageVisibility(this.showError, this.input, composer, flags);
        return Unit.INSTANCE;
    }
}
