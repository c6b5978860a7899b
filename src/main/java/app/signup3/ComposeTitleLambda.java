/*
 * A recomposition callback that calls VerifyEmailScreenKt.VerificationInstructions with the
 * captured text, the supplied Composer and updateChangedFlags(1).
 */
package app.signup3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeTitleLambda implements Function2 {
	public final String text;

	public ComposeTitleLambda(String text, int i) {
		this.text = text;
	}

	public final Object invoke(Object obj, Object obj2) {
		int a = RecomposeScopeImplKt.updateChangedFlags(1);
		Composer p0 = (Composer)obj;
		((Integer)obj2).getClass();
		VerifyEmailScreenKt.VerificationInstructions(this.text, p0, a);
		return Unit.INSTANCE;
	}
}
