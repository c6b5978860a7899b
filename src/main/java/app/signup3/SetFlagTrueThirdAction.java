/*
 * Sets inclusive on the given popUpTo builder, so the pop also removes its target destination, and
 * returns Unit.
 */
package app.signup3;

import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetFlagTrueThirdAction implements Function1 {
	public final Object invoke(Object obj) {
		PopUpToBuilder popUpToBuilder = (PopUpToBuilder)obj;
		popUpToBuilder.setInclusive(true);
		return Unit.INSTANCE;
	}
}
