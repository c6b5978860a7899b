/*
 * Re-renders SectionComposables.HomeScreen with twelve values captured at construction and two
 * changed-flag words. Fields f$0 to f$11 follow the parameter order of HomeScreen: navigation
 * controller, coroutine scope, a mutable state, user preferences, home view model, sheet state,
 * back stack entry, a second mutable state, two environment objects, screen settings and a
 * three-argument callback.
 */
package app.home;

import androidx.compose.material3.SheetState;
import app.account3.HomeViewModel;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import app.screen.ScreenSettings;
import app.support.DefaultEnvironment;
import app.support.DefaultVAEnvironment;
import androidx.compose.runtime.Composer;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda3 implements Function2 {
    public final NavController f$0;
    public final CoroutineScope f$1;
    public final ScreenSettings f$10;
    public final Function3 f$11;
    public final int f$12;
    public final int f$13;
    public final MutableState f$2;
    public final UserDataPreference f$3;
    public final HomeViewModel f$4;
    public final SheetState f$5;
    public final NavBackStackEntry f$6;
    public final MutableState f$7;
    public final DefaultEnvironment f$8;
    public final DefaultVAEnvironment f$9;

    /**
     * The two trailing ints are kept as f$12 and f$13, the first and second changed words;
     * swapping them would send the wrong flags to HomeScreen.
     */
    public ScreenContentLambda3(NavController navController, CoroutineScope coroutineScope, MutableState mutableState2, UserDataPreference userDataPreference, HomeViewModel homeViewModel, SheetState enrollmentDialogState, NavBackStackEntry navBackStackEntry, MutableState mutableState22, DefaultEnvironment defaultEnvironment, DefaultVAEnvironment defaultVAEnvironment, ScreenSettings screenSettings, Function3 function3, int i, int i2) {
        this.f$0 = navController;
        this.f$1 = coroutineScope;
        this.f$2 = mutableState2;
        this.f$3 = userDataPreference;
        this.f$4 = homeViewModel;
        this.f$5 = enrollmentDialogState;
        this.f$6 = navBackStackEntry;
        this.f$7 = mutableState22;
        this.f$8 = defaultEnvironment;
        this.f$9 = defaultVAEnvironment;
        this.f$10 = screenSettings;
        this.f$11 = function3;
        this.f$12 = i;
        this.f$13 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        NavController navController = this.f$0;
        CoroutineScope coroutineScope = this.f$1;
        // Only the first word gets bit 0 set, while the second goes through updateChangedFlags as
        // stored. E.g. stored words 4 and 2 are passed as updateChangedFlags(5) and
        // updateChangedFlags(2).
        SectionComposables.HomeScreen(navController, coroutineScope, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$12 | 1), RecomposeScopeImplKt.updateChangedFlags(this.f$13));
        return Unit.INSTANCE;
    }
}
