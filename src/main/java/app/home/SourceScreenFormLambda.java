/*
 * Re-runs TutorialPage.CardContent with seven captured values in constructor order. They are text,
 * a navigation controller, the home view model, a visibility flag, two mutable states and a source
 * screen name.
 */
package app.home;

import androidx.compose.runtime.Composer;
import app.account3.HomeViewModel;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import com.galberio.mobile.android.util.SourceScreenName;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SourceScreenFormLambda implements Function2 {
    public final String $text;
    public final NavController $state;
    public final HomeViewModel $callbackState;
    public final boolean $visible;
    public final MutableState $view;
    public final MutableState $view2;
    public final SourceScreenName $sourceScreen;

    /**
     * The trailing int is not stored, so any mask the caller held is lost.
     */
    public SourceScreenFormLambda(String text, NavController state, HomeViewModel callbackState, boolean visible, MutableState view, MutableState view2, SourceScreenName sourceScreen, int i) {
        this.$text = text;
        this.$state = state;
        this.$callbackState = callbackState;
        this.$visible = visible;
        this.$view = view;
        this.$view2 = view2;
        this.$sourceScreen = sourceScreen;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The flags come from the fixed literal 221185 rather than a captured mask, so every run
        // passes the same value.
        TutorialPage.CardContent(this.$text, this.$state, this.$callbackState, this.$visible, this.$view, this.$view2, this.$sourceScreen, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(221185));
        return Unit.INSTANCE;
    }
}
