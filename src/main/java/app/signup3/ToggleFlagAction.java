/*
 * Flips the view model's consent checkbox, but only when StringExtensions.parseOrNull(route) is
 * non-null. It reads the current value from consentCheckStateFlow and writes the opposite through
 * setConsentChecked, so true becomes false. A null parse leaves the state as it was.
 */
package app.signup3;

import app.emailverification.SignUpViewModel;
import strings.StringExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleFlagAction implements Function0 {
	public final String route;
	public final SignUpViewModel viewModel;

	public ToggleFlagAction(String route, SignUpViewModel viewModel) {
		this.route = route;
		this.viewModel = viewModel;
	}

	public final Object invoke() {
		if (StringExtensions.parseOrNull(route) != null) {
			SignUpViewModel viewModel = this.viewModel;
			if (viewModel.consentCheckStateFlow.getValue().isChecked) {
				viewModel.setConsentChecked(false);
			} else {
				viewModel.setConsentChecked(true);
			}
		}
		return Unit.INSTANCE;
	}
}
