/*
 * Keeps the arguments of AddressComposables.IntroScreen, namely a NavController, an IntroState, an
 * event callback and a zero-argument action, and calls IntroScreen with them when invoked with a
 * Composer.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.IntroState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IntroContent implements Function2 {
    public final NavController navController;
    public final IntroState introState;
    public final Function1 onEvent;
    public final Function0 onAction;
    public final int changed;
    /**
     * Passed to IntroScreen unchanged, whereas changed is altered in invoke.
     */
    public final int defaults;

    public IntroContent(NavController navController, IntroState introState, Function1 onEvent, Function0 onAction, int changed, int defaults) {
        this.navController = navController;
        this.introState = introState;
        this.onEvent = onEvent;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A changed value of 0 becomes 1 before updateChangedFlags, and 4 becomes 5; the second
        // invoke argument is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        AddressComposables.IntroScreen(navController, introState, onEvent, onAction, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
