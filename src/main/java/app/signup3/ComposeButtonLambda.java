/*
 * A recomposition callback that calls PrivacyScreens.ConsentLink with the captured view model and
 * enabled flag and the Composer passed to invoke.
 */
package app.signup3;

import app.emailverification.SignUpViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeButtonLambda implements Function2 {
	public final SignUpViewModel viewModel;
	public final boolean enabled;

	public ComposeButtonLambda(SignUpViewModel viewModel, boolean enabled, int i) {
		this.viewModel = viewModel;
		this.enabled = enabled;
	}

	public final Object invoke(Object obj, Object obj2) {
		// The flag word is always updateChangedFlags(1), with only the lowest bit set, whatever
		// the original call passed.
		int a = RecomposeScopeImplKt.updateChangedFlags(1);
		Composer p0 = (Composer)obj;
		((Integer)obj2).getClass();
		PrivacyScreens.ConsentLink(this.viewModel, this.enabled, p0, a);
		return Unit.INSTANCE;
	}
}
