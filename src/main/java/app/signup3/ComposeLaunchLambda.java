/*
 * A recomposition callback for VerifyEmailScreenKt.HandleStartUpState. It replays the captured
 * start-up state, content slot, navigator, context, enabled flag, label and email-verification
 * view model. Each invoke casts its arguments to Composer and Integer and passes
 * updateChangedFlags(1), with only the lowest bit set.
 */
package app.signup3;

import app.emailverification.EmailVerificationViewModel;
import app.enrollment.state.StartUpState;
import androidx.navigation.NavController;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeLaunchLambda implements Function2 {
	public final StartUpState model;
	public final Function3 content;
	public final NavController navigator;
	public final Context context;
	public final boolean enabled;
	public final String label;
	public final EmailVerificationViewModel callbacks;

	public ComposeLaunchLambda(StartUpState model, Function3 content, NavController navigator, Context context, boolean enabled, String label, EmailVerificationViewModel callbacks, int i) {
		this.model = model;
		this.content = content;
		this.navigator = navigator;
		this.context = context;
		this.enabled = enabled;
		this.label = label;
		this.callbacks = callbacks;
	}

	public final Object invoke(Object obj, Object obj2) {
		int a = RecomposeScopeImplKt.updateChangedFlags(1);
		Composer p0 = (Composer)obj;
		((Integer)obj2).getClass();
		// Passes the seven values in the constructor's order, then the Composer and the flag word.
		VerifyEmailScreenKt.HandleStartUpState(this.model, this.content, this.navigator, context, enabled, label, this.callbacks, p0, a);
		return Unit.INSTANCE;
	}
}
