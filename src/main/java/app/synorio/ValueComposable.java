/*
 * Redraws one of two single-value composables picked by kind. Kind 0 shows
 * SysaTorScreenKt.AnimatedStatusMessage for an Integer, and any other kind shows
 * ClaimDocumentsScreen.showText for a String.
 */
package app.synorio;

import androidx.compose.runtime.Composer;

import app.claims.documentviewer.ClaimDocumentsScreen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueComposable implements Function2 {
	public final int kind;
	public final Object value;

	/**
	 * changed is discarded. value must be an Integer when kind is 0 and a String otherwise, or
	 * invoke throws ClassCastException.
	 */
	public ValueComposable(int changed, int kind, Object value) {
		this.kind = kind;
		this.value = value;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (kind) {
			case 0: {
				Integer num = (Integer) value;
				Composer composer = (Composer) obj;
				((Integer) obj2).getClass();
				SysaTorScreenKt.AnimatedStatusMessage(num, composer, RecomposeScopeImplKt.updateChangedFlags(1));
				return Unit.INSTANCE;
			}
			default: {
				String str = (String) value;
				Composer composer2 = (Composer) obj;
				((Integer) obj2).getClass();
				ClaimDocumentsScreen.showText(str, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
				return Unit.INSTANCE;
			}
		}
	}
}
