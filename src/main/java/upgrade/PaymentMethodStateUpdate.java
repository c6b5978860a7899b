/*
 * Turns a renewal Resource into a PremiumRenewalState and stores it, wrapped in a ResourceState,
 * in the premium upgrade view model's payment method state.
 */
package upgrade;

import app.screen.compose.DataStateHolder;

import app.checkout3.ResourceState;

import com.galberio.mobile.android.util.Resource;

import app.ralvabex.PremiumRenewalState;
import app.ralvabex.RenewalEventHolder;

import snapshot.ValueState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentMethodStateUpdate implements Function0 {
	public final Resource resource;
	public final PremiumUpgradeViewModel viewModel;

	public PaymentMethodStateUpdate(Resource resource, PremiumUpgradeViewModel viewModel) {
		this.resource = resource;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke() {
		DataStateHolder wfRenewalState = new PremiumRenewalState(0);
		// getData() must return a RenewalEventHolder. Its data state is applied to the new state
		// before that state is published.
		wfRenewalState.applyDataState(((RenewalEventHolder) resource.getData()).getDataState());
		PremiumUpgradeViewModel viewModel = this.viewModel;
		ValueState paymentMethodState = viewModel.paymentMethodState;
		((ResourceState) viewModel.paymentMethodStateFlow.getValue()).getClass();
		// The check on paymentMethodStateFlow's current value just above throws if that value is
		// null, so nothing is written in that case.
		paymentMethodState.setValue(new ResourceState<>(wfRenewalState));
		return Unit.INSTANCE;
	}
}
