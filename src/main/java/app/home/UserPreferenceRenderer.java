/*
 * Holds every argument TrackingContent takes and calls that composable with them each time it is
 * invoked with a Composer. These are the home view model, two sheet states, navigation objects, a
 * message callback, two mutable flags, user preferences, both environments and the feature view
 * model. Two change masks are kept and passed as two separate flag arguments. All fields are
 * final, so recomposition through one instance always sees the same objects, and the mutable state
 * and sheet objects are shared with other holders rather than copied.
 */
package app.home;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import app.settings4.FeatureViewModel;
import app.support.DefaultEnvironment;
import app.support.DefaultVAEnvironment;
import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class UserPreferenceRenderer implements Function2 {

    public final HomeViewModel homeViewModel;

    public final CoroutineScope coroutineScope;

    public final SheetState sheetState;

    public final NavController navController;

    public final Function3 showMessage;

    public final MutableState firstFlagState;

    public final UserDataPreference userDataPreference;

    /**
     * A second SheetState, distinct from sheetState; the two go to different parameter positions
     * and must not be swapped.
     */
    public final SheetState secondSheetState;

    public final NavBackStackEntry navBackStackEntry;

    public final MutableState secondFlagState;

    public final DefaultEnvironment defaultEnvironment;

    public final DefaultVAEnvironment defaultVAEnvironment;

    public final FeatureViewModel featureViewModel;

    public final int changed;

    public final int changed1;

    public UserPreferenceRenderer(HomeViewModel homeViewModel, CoroutineScope coroutineScope, SheetState sheetState, NavController navController, Function3 showMessage, MutableState firstFlagState, UserDataPreference userDataPreference, SheetState secondSheetState, NavBackStackEntry navBackStackEntry, MutableState secondFlagState, DefaultEnvironment defaultEnvironment, DefaultVAEnvironment defaultVAEnvironment, FeatureViewModel featureViewModel, int changed, int changed1) {
        this.homeViewModel = homeViewModel;
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
        this.navController = navController;
        this.showMessage = showMessage;
        this.firstFlagState = firstFlagState;
        this.userDataPreference = userDataPreference;
        this.secondSheetState = secondSheetState;
        this.navBackStackEntry = navBackStackEntry;
        this.secondFlagState = secondFlagState;
        this.defaultEnvironment = defaultEnvironment;
        this.defaultVAEnvironment = defaultVAEnvironment;
        this.featureViewModel = featureViewModel;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        int flags2;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first mask gets bit 0 set: with changed 0 and changed1 0, the runtime receives
        // updateChangedFlags(1) and updateChangedFlags(0).
        flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The argument order matches the field order, with the composer and both flag values last.
        SectionComposablesKt.TrackingContent(this.homeViewModel, this.coroutineScope, this.sheetState, this.navController, this.showMessage, this.firstFlagState, this.userDataPreference, this.secondSheetState, this.navBackStackEntry, this.secondFlagState, this.defaultEnvironment, this.defaultVAEnvironment, this.featureViewModel, composer, flags, flags2);
        return Unit.INSTANCE;
    }
}
