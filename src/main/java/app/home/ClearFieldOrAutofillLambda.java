/*
 * One Function0 serves three unrelated actions, and kind chooses between them. Kind 0 clears the
 * last-session text of a HomeViewModel. Kind 1 asks a text field decorator's layout node for
 * autofill. Any other kind starts two preference-loading coroutines on an AccountViewModel. The
 * target must have the type its kind expects, or the cast in invoke throws ClassCastException.
 */
package app.home;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.lifecycle.ViewModelKt;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.account2.AccountViewModel;
import app.account2.LoadUserPreferenceJob;
import app.account2.PreferencesLoader;
import androidx.compose.ui.node.DelegatableNodeKt;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.account3.HomeViewModel;

public final class ClearFieldOrAutofillLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ClearFieldOrAutofillLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((HomeViewModel) this.target).getLastSessionText().setValue("");
                return Unit.INSTANCE;
            case 1:
                // requireLayoutNode finds the layout node that this modifier node is attached to,
                // and autofill is requested on that node rather than on the modifier itself.
                DelegatableNodeKt.requireLayoutNode((TextFieldDecoratorModifierNode) this.target).requestAutofill$ui();
                return Unit.INSTANCE;
            default:
                AccountViewModel accountViewModel = (AccountViewModel) this.target;
                // Both jobs run in the view model's viewModelScope, so they are cancelled when
                // that view model is cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(accountViewModel), null, null, (scope1, continuation) -> new LoadUserPreferenceJob(accountViewModel).run(continuation), 3);
                // The enrollment number is read once here and captured by value in the second
                // job's lambda, so a later change to userPreference does not reach that job. A
                // null preference value passes the cast but throws NullPointerException at
                // getEnrollmentNumber.
                String enrollmentNumber = ((UserDataPreference) accountViewModel.getUserPreference().getValue()).getEnrollmentNumber();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(accountViewModel), null, null, (scope1, continuation) -> new PreferencesLoader(accountViewModel, enrollmentNumber).load(continuation), 3);
                return Unit.INSTANCE;
        }
    }
}
