package app.delivery4;

import F0.U0_2;

import W2.m;

import premium.enrollment.PremiumInfoEvent;
import premium.enrollment.PremiumInfoState;

import app.upgrade.state.UpgradeToUpsGroundEvent;
import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Replays upgradeToGroundScreen with all eight captured values. The field names do not match the
 * parameter types (for example, $useDarkColors holds a state), so match arguments by position
 * rather than by name.
 */
public final class ThemedTitleContent implements Function2 {
    public final Function3 $brand;
    public final int $$flags;
    public final PremiumInfoEvent $onBackClick;
    public final PremiumInfoState $onNewAddressClick;
    public final m $onScreenView;
    public final String $screenTitle;
    public final UpgradeToUpsGroundEvent $themeMode;
    public final String $upgradeOptions;
    public final UpgradeToUpsGroundState $useDarkColors;

    public ThemedTitleContent(m onScreenView, String screenTitle, String upgradeOptions, UpgradeToUpsGroundState useDarkColors, UpgradeToUpsGroundEvent themeMode, PremiumInfoState onNewAddressClick, PremiumInfoEvent onBackClick, Function3 brand, int flags) {
        this.$onScreenView = onScreenView;
        this.$screenTitle = screenTitle;
        this.$upgradeOptions = upgradeOptions;
        this.$useDarkColors = useDarkColors;
        this.$themeMode = themeMode;
        this.$onNewAddressClick = onNewAddressClick;
        this.$onBackClick = onBackClick;
        this.$brand = brand;
        this.$$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObj;
        ((Number) changedObj).intValue();
        int i = this.$$flags;
        // The argument order must stay aligned with the constructor's parameter order; the
        // captured flags are passed with bit 1 forced on.
        PeltaTixScreens.upgradeToGroundScreen(this.$onScreenView, this.$screenTitle, this.$upgradeOptions, this.$useDarkColors, this.$themeMode, this.$onNewAddressClick, this.$onBackClick, this.$brand, composer, U0_2.a(1 | i));
        return Unit.INSTANCE;
    }
}
