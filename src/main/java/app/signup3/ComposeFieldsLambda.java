/*
 * A recomposition callback for SignUpScreenKt.SignUpScreen. It keeps the navigator, view model,
 * texts, content slot and enabled flag from the first call and replays them with the Composer
 * handed to invoke. The second invoke argument is cast to Integer, so a null or another type
 * throws.
 */
package app.signup3;

import app.emailverification.SignUpViewModel;
import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeFieldsLambda implements Function2 {
	public final NavController navigator;
	public final SignUpViewModel viewModel;
	public final String title;
	public final String subtitle;
	public final String description;
	public final String hint;
	public final String buttonText;
	public final Function3 content;
	public final boolean enabled;
	/**
	 * The original changed bitmask; invoke ORs in 1 before passing it through updateChangedFlags,
	 * so 4 becomes 5.
	 */
	public final int changed;

	public ComposeFieldsLambda(NavController navigator, SignUpViewModel viewModel, String title, String subtitle, String description, String hint, String buttonText, Function3 content, boolean enabled, int changed) {
		this.navigator = navigator;
		this.viewModel = viewModel;
		this.title = title;
		this.subtitle = subtitle;
		this.description = description;
		this.hint = hint;
		this.buttonText = buttonText;
		this.content = content;
		this.enabled = enabled;
		this.changed = changed;
	}

	public final Object invoke(Object obj, Object obj2) {
		int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		Composer p7 = (Composer)obj;
		((Integer)obj2).getClass();
		SignUpScreenKt.SignUpScreen(navigator, viewModel, title, subtitle, description, hint, buttonText, content, enabled, p7, a);
		return Unit.INSTANCE;
	}
}
