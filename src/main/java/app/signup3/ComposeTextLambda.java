/*
 * A recomposition callback for VerifyEmailScreenKt.InvalidPinMessage. It passes the captured
 * MutableState, held in the field named modifier, and the message text, together with the new
 * Composer and updateChangedFlags(1).
 */
package app.signup3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeTextLambda implements Function2 {
	public final MutableState modifier;
	public final String text;

	public ComposeTextLambda(MutableState modifier, String text, int i) {
		this.modifier = modifier;
		this.text = text;
	}

	public final Object invoke(Object obj, Object obj2) {
		int a = RecomposeScopeImplKt.updateChangedFlags(1);
		Composer p0 = (Composer)obj;
		((Integer)obj2).getClass();
		VerifyEmailScreenKt.InvalidPinMessage(this.modifier, this.text, p0, a);
		return Unit.INSTANCE;
	}
}
