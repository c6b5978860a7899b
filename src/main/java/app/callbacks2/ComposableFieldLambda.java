/*
 * Compose content callback that re-renders the email input field. It captures a focus requester,
 * an EmailEditViewModel, an input wrapper, title and hint strings, and a flags value. On each
 * invocation it forwards them with the Composer to EmailEnrollmentScreenKt.renderEmailField.
 */
package app.callbacks2;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.core.model.InputWrapper;

import membership.emailedit.EmailEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableFieldLambda implements Function2 {
    public final int flags;
    public final InputWrapper input;
    public final String title;
    public final EmailEditViewModel viewModel;
    public final FocusRequester focusRequester;
    public final String hint;

    public ComposableFieldLambda(FocusRequester focusRequester, EmailEditViewModel emailEditViewModel, InputWrapper inputWrapper, String str, String str2, int i) {
        this.focusRequester = focusRequester;
        this.viewModel = emailEditViewModel;
        this.input = inputWrapper;
        this.title = str;
        this.hint = str2;
        // Unlike the fixed-flag callbacks, the caller's int is kept and used when computing the
        // flags at render time.
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set before updateChangedFlags: stored flags 0 become 1, and 6 become
        // 7. The Integer argument passed to invoke is ignored.
        EmailEnrollmentScreenKt.renderEmailField(this.focusRequester, this.viewModel, this.input, this.title, this.hint, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
