/*
 * A no-argument callback that sets the view model's isVerifiedFlow state to false and returns Unit
 * on every invocation.
 */
package app.signup3;

import app.emailverification.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearSelectionAction implements Function0 {
	public final SignUpViewModel viewModel;

	public ClearSelectionAction(SignUpViewModel viewModel) {
		this.viewModel = viewModel;
	}

	public final Object invoke() {
		this.viewModel.isVerifiedFlow().setValue(Boolean.FALSE);
		return Unit.INSTANCE;
	}
}
