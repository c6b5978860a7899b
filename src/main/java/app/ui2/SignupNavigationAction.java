/*
 * Click action that launches one event coroutine on scope, chosen by the AccountType and the
 * social-login flag, then calls onDismiss and sets loadingState to false. A null step maps to -1
 * and, like any other unmatched value, takes the save-event branch.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import addaddress.AddAddressUserState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import account.AccountType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignupNavigationAction implements Function0 {

    public final AccountType step;
    public final AddAddressUserState viewModel;
    public final CoroutineScope scope;
    public final Function0 onDismiss;
    public final MutableState loadingState;


    public SignupNavigationAction(AccountType step, AddAddressUserState viewModel, CoroutineScope scope, Function0 onDismiss, MutableState loadingState) {
        this.step = step;
        this.viewModel = viewModel;
        this.scope = scope;
        this.onDismiss = onDismiss;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        AccountType accountType = this.step;
        // The switch map turns the enum's ordinal into a case number, and only 1 and 2 have their
        // own branches. null becomes -1 here, so ordinal is never called on null.
        int i = accountType == null ? -1 : NameAddressScreenKt$AccountTypeSwitch.WhenMappings.$SwitchMap$zd$AccountType[accountType.ordinal()];
        AddAddressUserState viewModel = this.viewModel;
        CoroutineScope scope = this.scope;
        // Logs the CTA event for the chosen plan, or a save event when no plan is known
        if (i == 1) {
            // Case 1 picks the basic CTA event, social or email according to the current
            // isSocialLogin value.
            if (viewModel.isSocialLogin.getValue().booleanValue()) {
                CoroutineLauncher.launch(scope, null, null, new ProfileSocialAddBasicCtaEvent(viewModel), 3);
            } else {
                CoroutineLauncher.launch(scope, null, null, new ProfileEmailAddBasicCtaEvent(viewModel), 3);
            }
        } else if (i == 2) {
            // Case 2 makes the same social or email choice for the premium CTA event.
            if (viewModel.isSocialLogin.getValue().booleanValue()) {
                CoroutineLauncher.launch(scope, null, null, new ProfileSocialAddPremiumCtaEvent(viewModel), 3);
            } else {
                CoroutineLauncher.launch(scope, null, null, new ProfileEmailAddPremiumCtaEvent(viewModel), 3);
            }
        }
        else {
            CoroutineLauncher.launch(scope, null, null, new AddressSaveEvent(viewModel), 3);
        }
        // onDismiss and the loading reset run after the launch call returns, whichever branch was
        // taken.
        this.onDismiss.invoke();
        this.loadingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
