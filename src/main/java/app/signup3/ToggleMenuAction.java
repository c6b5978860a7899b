/*
 * Flips the view model's privacy checkbox, but only when StringExtensions.parseOrNull(route) is
 * non-null. It reads isChecked from privacyCheckStateFlow and writes the opposite through
 * setPrivacyChecked, so false becomes true. A null parse changes nothing.
 */
package app.signup3;

import app.emailverification.SignUpViewModel;
import strings.StringExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleMenuAction implements Function0 {
	public final String route;
	public final SignUpViewModel viewModel;

	public ToggleMenuAction(String route, SignUpViewModel viewModel) {
		this.route = route;
		this.viewModel = viewModel;
	}

	public final Object invoke() {
		if (StringExtensions.parseOrNull(route) != null) {
			SignUpViewModel viewModel = this.viewModel;
			if (viewModel.privacyCheckStateFlow.getValue().isChecked) {
				viewModel.setPrivacyChecked(false);
			} else {
				viewModel.setPrivacyChecked(true);
			}
		}
		return Unit.INSTANCE;
	}
}
