/*
 * Runs the wrapped action, then the completion callback. Only after both does it record "API Call"
 * as the view model's last action.
 */
package app.synorio;

import app.sysator.DeliveryInstructionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApiCallThenAction implements Function0 {
	public final Function0 action;
	public final Function0 onComplete;
	public final DeliveryInstructionsViewModel viewModel;

	public ApiCallThenAction(DeliveryInstructionsViewModel viewModel, Function0 action, Function0 onComplete) {
		this.action = action;
		this.onComplete = onComplete;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke() {
		action.invoke();
		onComplete.invoke();
		DeliveryInstructionsViewModel viewModel = this.viewModel;
		// This throws NullPointerException if viewModel is null, but only after both callbacks
		// have already run.
		viewModel.getClass();
		viewModel.lastAction = "API Call";
		return Unit.INSTANCE;
	}
}
