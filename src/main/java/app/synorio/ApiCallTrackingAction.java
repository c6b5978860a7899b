/*
 * Records "API Call" as the view model's last action first, then runs the wrapped action and then
 * the completion callback.
 */
package app.synorio;

import app.sysator.DeliveryInstructionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApiCallTrackingAction implements Function0 {
	public final DeliveryInstructionsViewModel viewModel;
	public final Function0 action;
	public final Function0 onComplete;

	public ApiCallTrackingAction(DeliveryInstructionsViewModel viewModel, Function0 action, Function0 onComplete) {
		this.viewModel = viewModel;
		this.action = action;
		this.onComplete = onComplete;
	}

	@Override
	public final Object invoke() {
		DeliveryInstructionsViewModel viewModel = this.viewModel;
		// If viewModel is null, this throws before either callback runs. The label stays written
		// even if action throws later.
		viewModel.getClass();
		viewModel.lastAction = "API Call";
		action.invoke();
		onComplete.invoke();
		return Unit.INSTANCE;
	}
}
