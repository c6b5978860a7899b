/*
 * Turns an upgrade Resource into a PremiumUpgradeState and publishes it, wrapped in a
 * ResourceState, as the premium upgrade view model's plan state.
 */
package upgrade;

import app.screen.compose.DataStateHolder;

import app.checkout3.ResourceState;

import com.galberio.mobile.android.util.Resource;

import app.ralvabex.PremiumUpgradeState;
import app.ralvabex.UpgradeEventHolder;

import androidx.compose.runtime.MutableState;
import app.premium.upgrade.PremiumUpgradeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlanStateUpdate implements Function0 {
	public final Resource resource;
	public final PremiumUpgradeViewModel viewModel;

	public PlanStateUpdate(Resource resource, PremiumUpgradeViewModel viewModel) {
		this.resource = resource;
		this.viewModel = viewModel;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		DataStateHolder wfUpgradeState = new PremiumUpgradeState();
		// getData() must be an UpgradeEventHolder. The state is filled before it is published, so
		// it is never set while still unfilled.
		wfUpgradeState.applyDataState(((UpgradeEventHolder) resource.getData()).getDataState());
		PremiumUpgradeViewModel viewModel = this.viewModel;
		MutableState planState = viewModel.getPlanState();
		((ResourceState) planState.getValue()).getClass();
		// The null check just above reads planState itself, the same state this line replaces, so
		// a null current value stops the write.
		planState.setValue(new ResourceState<>(wfUpgradeState));
		return Unit.INSTANCE;
	}
}
