/*
 * Holds two arguments and replays one of two composable calls chosen by kind. Kind 0 draws
 * RewardsScreenKt.RewardsBanner from a RewardsPointsUiState and a Modifier. Any other kind draws
 * BalanceDueScreens.BalanceDueBanner from a NavController and a CoroutineScope. The flags sent are
 * fixed at updateChangedFlags(1).
 */
package app.premium.rewards;

import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.balancedue.BalanceDueScreens;
import app.ui.noop.RewardsPointsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierPairContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first comes before arity and kind in the parameter list, and second comes after them. arity
     * is discarded.
     */
    public ModifierPairContent(Object first, int arity, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                RewardsPointsUiState section = (RewardsPointsUiState) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // RewardsBanner takes an extra trailing int, passed as 0, that BalanceDueBanner
                // does not take.
                RewardsScreenKt.RewardsBanner(section, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            default:
                NavController navigator = (NavController) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches pass RecomposeScopeImplKt.updateChangedFlags(1) because no caller flags are kept.
                BalanceDueScreens.BalanceDueBanner(navigator, coroutineScope, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
