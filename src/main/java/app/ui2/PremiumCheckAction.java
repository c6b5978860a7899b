/*
 * Launches two coroutines on scope when invoked. The first is a back CTA event chosen by the view
 * model's social-login flag; the second is an AddressCancelEvent.
 */
package app.ui2;

import addaddress.AddAddressUserState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PremiumCheckAction implements Function0 {

    public final AddAddressUserState viewModel;
    public final CoroutineScope scope;


    public PremiumCheckAction(AddAddressUserState viewModel, CoroutineScope scope) {
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        AddAddressUserState viewModel = this.viewModel;
        // Reads the current value of isSocialLogin at click time, so later changes to the flag do
        // not affect this click.
        if (viewModel.isSocialLogin().getValue().booleanValue()) {
            CoroutineLauncher.launch(this.scope, null, null, new ProfileSocialAddBackCtaEvent(viewModel), 3);
        } else {
            CoroutineLauncher.launch(this.scope, null, null, new ProfileEmailAddBackCtaEvent(viewModel), 3);
        }
        // Launched on both branches, once the branch's own launch call has returned.
        CoroutineLauncher.launch(this.scope, null, null, new AddressCancelEvent(viewModel), 3);
        return Unit.INSTANCE;
    }
}
