package app.signup3;

import androidx.compose.runtime.Composer;

import composestate.ComposeUtils;
import composestate.MutableState2;

import coroutines.CoroutineScope;

import navigation.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for ShowSignUpAlert. It captures the alert holder, the scope and the
 * navigator.
 */
public final class HolderComposableLambda implements Function2 {
    public final MutableState2 $alertCtaHolder;
    public final CoroutineScope $scope;
    public final Navigator $navigator;
    public final int $$changed;

    public HolderComposableLambda(final MutableState2 $alertCtaHolder, final CoroutineScope $scope, final Navigator $navigator, final int i) {
        this.$alertCtaHolder = $alertCtaHolder;
        this.$scope = $scope;
        this.$navigator = $navigator;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The caller's changed bits are kept and the low bit is forced on, so the restart is a
        // forced recomposition that still carries the caller's stability information.
        final int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 0x00000001);
        final MutableState2 $alertCtaHolder = this.$alertCtaHolder;
        final CoroutineScope $scope = this.$scope;
        final Navigator $navigator = this.$navigator;
        SignUpScreenContent.ShowSignUpAlert($alertCtaHolder, $scope, $navigator, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
