/*
 * Replays RewardsScreenKt.RewardItemRow with a stored RewardPointsModel, enabled flag and Modifier
 * whenever invoke gets a Composer, adding a trailing 0 after the fixed flags.
 */
package app.premium.rewards;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.noop.RewardPointsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The last constructor argument is ignored, so every invocation passes RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class StatusContent implements Function2 {
    public final RewardPointsModel status;
    public final boolean enabled;
    public final Modifier modifier;

    public StatusContent(RewardPointsModel status, boolean enabled, Modifier modifier, int ignored) {
        this.status = status;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The cast and getClass make a null or non-Integer second argument throw before
        // RewardItemRow runs. Otherwise its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        RewardsScreenKt.RewardItemRow(this.status, this.enabled, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
