/*
 * A recomposition callback that calls VerifyEmailScreenKt.VerifyEmailScreen with the captured
 * NavController, the supplied Composer and updateChangedFlags(1); the constructor takes its int
 * before the navigator.
 */
package app.signup3;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeSectionLambda implements Function2 {
	public final NavController navigator;

	public ComposeSectionLambda(int i, NavController navigator) {
		this.navigator = navigator;
	}

	public final Object invoke(Object obj, Object obj2) {
		int a = RecomposeScopeImplKt.updateChangedFlags(1);
		Composer p0 = (Composer)obj;
		((Integer)obj2).getClass();
		VerifyEmailScreenKt.VerifyEmailScreen(navigator, p0, a);
		return Unit.INSTANCE;
	}
}
