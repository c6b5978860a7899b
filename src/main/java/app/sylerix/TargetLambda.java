/*
 * Packs two zero-argument callbacks into one Function0, choosing the body by variant. Variant 0
 * clears the email alert view model's name input; any other variant sets a Boolean state to false.
 */
package app.sylerix;

import app.emailalerts.update.EmailAlertViewModel;
import app.login.ui3.InputWrapperDispatcher;
import createclaim.ui.AddressComposables;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class TargetLambda implements Function0 {
    // Selects which lambda body runs.
    public final int variant;
    public final Object target;

    /**
     * The target comes before the variant here, unlike the other multi-branch callbacks in this
     * package.
     */
    public TargetLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                EmailAlertViewModel emailAlertViewModel = (EmailAlertViewModel) target;
                MutableStateFlow mutableStateFlow = emailAlertViewModel._nameInput;
                // The current input wrapper is rewritten with an empty value and pushed back into
                // the same flow, with the null arguments passed through unchanged.
                InputWrapperDispatcher.putWrappedValue((InputWrapper) mutableStateFlow.getValue(), "", null, mutableStateFlow, null);
                return Unit.INSTANCE;
            default:
                MutableState mutableState = (MutableState) target;
                int stableFlag = AddressComposables.$stable;
                // Every variant other than 0 lands here and needs a MutableState target.
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

}
