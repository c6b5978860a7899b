/*
 * Re-runs TutorialPage.TutorialCardScreen whenever a Composer arrives. It passes a navigation
 * controller, a label, the home view model, a visibility flag and a source screen name, in
 * constructor order.
 */
package app.home;

import androidx.compose.runtime.Composer;
import app.account3.HomeViewModel;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galberio.mobile.android.util.SourceScreenName;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SourceScreenLambda2 implements Function2 {
    public final NavController $state;
    public final String $label;
    public final HomeViewModel $callbackState;
    public final boolean $visible;
    public final SourceScreenName $sourceScreen;
    /**
     * The caller's changed mask. Unlike the card-content wrapper, this one keeps the mask and sets
     * bit 0 on it before updateChangedFlags.
     */
    public final int $i;

    public SourceScreenLambda2(NavController state, String label, HomeViewModel callbackState, boolean visible, SourceScreenName sourceScreen, int i) {
        this.$state = state;
        this.$label = label;
        this.$callbackState = callbackState;
        this.$visible = visible;
        this.$sourceScreen = sourceScreen;
        this.$i = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        TutorialPage.TutorialCardScreen(this.$state, this.$label, this.$callbackState, this.$visible, this.$sourceScreen, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$i | 1));
        return Unit.INSTANCE;
    }
}
