/*
 * A recomposition callback for VerifyEmailScreenKt.EmailEnrollmentContent. It replays the captured
 * enrollment state, the view models, the sheet state, the label and the dismiss and confirm
 * callbacks. invoke always passes updateChangedFlags(1) as the flag word, together with the
 * Composer taken from its first argument.
 */
package app.signup3;

import app.emailverification.EmailVerificationViewModel;
import app.emailverification.SubcategoriesViewModel;
import state.CreateEmailEnrollmentState;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeFormLambda implements Function2 {
	public final CreateEmailEnrollmentState state;
	public final EmailVerificationViewModel callbacks;
	public final SheetState theme;
	public final String label;
	public final SubcategoriesViewModel config;
	public final Function0 onDismiss;
	public final Function0 onConfirm;

	public ComposeFormLambda(CreateEmailEnrollmentState state, EmailVerificationViewModel callbacks, SheetState theme, String label, SubcategoriesViewModel config, Function0 onDismiss, Function0 onConfirm, int i) {
		this.state = state;
		this.callbacks = callbacks;
		this.theme = theme;
		this.label = label;
		this.config = config;
		this.onDismiss = onDismiss;
		this.onConfirm = onConfirm;
	}

	public final Object invoke(Object obj, Object obj2) {
		int a = RecomposeScopeImplKt.updateChangedFlags(1);
		Composer p0 = (Composer)obj;
		((Integer)obj2).getClass();
		// onDismiss is passed before onConfirm; swapping these two Function0 arguments would still
		// compile, so this order has to be kept by hand.
		VerifyEmailScreenKt.EmailEnrollmentContent(this.state, this.callbacks, this.theme, this.label, this.config, this.onDismiss, this.onConfirm, p0, a);
		return Unit.INSTANCE;
	}
}
