/*
 * Captures an alert holder, a coroutine scope and a NavController. On each call it passes them,
 * with the composer, to SignUpScreenContent.ShowSignUpAlert.
 */
package app.signup3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HolderComposableLambda implements Function2 {
    public final MutableState $alertCtaHolder;
    public final CoroutineScope $scope;
    public final NavController $navigator;
    public final int $$changed;

    /**
     * The MutableState, scope and navigator are held as given, so every invocation of this
     * instance reuses the same objects.
     */
    public HolderComposableLambda(final MutableState $alertCtaHolder, final CoroutineScope $scope, final NavController $navigator, final int i) {
        this.$alertCtaHolder = $alertCtaHolder;
        this.$scope = $scope;
        this.$navigator = $navigator;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The stored flags get their low bit set first, so 0 becomes 1 and 6 becomes 7 before
        // updateChangedFlags is applied.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x00000001);
        final MutableState $alertCtaHolder = this.$alertCtaHolder;
        final CoroutineScope $scope = this.$scope;
        final NavController $navigator = this.$navigator;
        SignUpScreenContent.ShowSignUpAlert($alertCtaHolder, $scope, $navigator, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
