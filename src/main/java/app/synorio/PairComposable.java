/*
 * Two recompose lambdas share this class, picked by kind. Kind 0 redraws
 * SysaTorScreenKt.ConfirmDialog with two callbacks, and any other kind redraws
 * PeltaTixScreens.bottomButtons with an upgrade event and state. first and second hold the
 * arguments for whichever branch kind picks.
 */
package app.synorio;

import androidx.compose.runtime.Composer;

import app.delivery4.PeltaTixScreens;

import groundupgrade.UpgradeToGroundEvent;
import groundupgrade.UpgradeToGroundState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairComposable implements Function2 {
	public final int kind;
	public final Object first;
	public final Object second;

	/**
	 * Parameter order differs from field order: first, changed, kind, second. changed is not
	 * stored.
	 */
	public PairComposable(Object first, int changed, int kind, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Only 0 picks the dialog. Every other value, including negatives, reaches bottomButtons,
		// so first and second must then be an UpgradeToGroundEvent and an UpgradeToGroundState.
		switch (kind) {
			case 0: {
				Function0 function0 = (Function0) first;
				Function0 function02 = (Function0) second;
				Composer composer = (Composer) obj;
				((Integer) obj2).getClass();
				SysaTorScreenKt.ConfirmDialog(function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(1));
				return Unit.INSTANCE;
			}
			default: {
				UpgradeToGroundEvent upgradeToGroundEvent = (UpgradeToGroundEvent) first;
				UpgradeToGroundState upgradeToGroundState = (UpgradeToGroundState) second;
				Composer composer2 = (Composer) obj;
				((Integer) obj2).getClass();
				PeltaTixScreens.bottomButtons(upgradeToGroundEvent, upgradeToGroundState, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
				return Unit.INSTANCE;
			}
		}
	}
}
