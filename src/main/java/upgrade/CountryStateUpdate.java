/*
 * Turns a promo code Resource into a PromoCodeState and publishes it, wrapped in a ResourceState,
 * as the premium upgrade view model's country state.
 */
package upgrade;

import app.screen.compose.DataStateHolder;

import app.checkout3.ResourceState;

import com.galberio.mobile.android.util.Resource;

import app.ralvabex.PromoCodeEventHolder;
import app.ralvabex.PromoCodeState;

import androidx.compose.runtime.MutableState;
import app.premium.upgrade.PremiumUpgradeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountryStateUpdate implements Function0 {
	public final Resource resource;
	public final PremiumUpgradeViewModel viewModel;

	public CountryStateUpdate(Resource resource, PremiumUpgradeViewModel viewModel) {
		this.resource = resource;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke() {
		DataStateHolder promoCodeState = new PromoCodeState(0);
		// resource.getData() must be a PromoCodeEventHolder. The holder's data state is applied to
		// the new state before that state is published.
		promoCodeState.applyDataState(((PromoCodeEventHolder) resource.getData()).getDataState());
		PremiumUpgradeViewModel viewModel = this.viewModel;
		MutableState countryState = viewModel.getCountryState();
		((ResourceState) viewModel.getCountryState().getValue()).getClass();
		// The line above dereferences the current country state value, so a null current value
		// throws before this write happens.
		countryState.setValue(new ResourceState<>(promoCodeState));
		return Unit.INSTANCE;
	}
}
