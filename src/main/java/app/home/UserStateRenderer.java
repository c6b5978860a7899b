/*
 * Replays HomeScreen4.HomeTabsContent with a captured set of inputs. These are the tab list, the
 * selected tab index, navigation, the home view model, three mutable flags, a message callback, a
 * permission state, a coroutine scope, the to-me user state and a callback for changes to it.
 * Every invocation with a Composer makes the same call with the same objects, so any change in
 * what is shown must come through the shared state objects or a new instance.
 */
package app.home;

import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import com.google.accompanist.permissions.PermissionState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class UserStateRenderer implements Function2 {

    public final List tabs;

    public final NavController navController;

    public final HomeViewModel homeViewModel;

    public final MutableState firstFlagState;

    /**
     * An int index, unlike the route strings that other renderers carry; it sits between the first
     * and second flag states in the call.
     */
    public final int selectedTab;

    public final MutableState secondFlagState;

    public final MutableState thirdFlagState;

    public final Function3 showMessage;

    public final PermissionState permissionState;

    public final CoroutineScope coroutineScope;

    public final ToMeFMDUserState toMeFMDUserState;

    public final Function1 onUserStateChange;

    public final int changed;

    public final int changed1;

    public UserStateRenderer(List tabs, NavController navController, HomeViewModel homeViewModel, MutableState firstFlagState, int selectedTab, MutableState secondFlagState, MutableState thirdFlagState, Function3 showMessage, PermissionState permissionState, CoroutineScope coroutineScope, ToMeFMDUserState toMeFMDUserState, Function1 onUserStateChange, int changed, int changed1) {
        this.tabs = tabs;
        this.navController = navController;
        this.homeViewModel = homeViewModel;
        this.firstFlagState = firstFlagState;
        this.selectedTab = selectedTab;
        this.secondFlagState = secondFlagState;
        this.thirdFlagState = thirdFlagState;
        this.showMessage = showMessage;
        this.permissionState = permissionState;
        this.coroutineScope = coroutineScope;
        this.toMeFMDUserState = toMeFMDUserState;
        // Receives whatever HomeTabsContent passes it; this class never calls it directly.
        this.onUserStateChange = onUserStateChange;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        int flags2;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The first mask has its lowest bit set, so 12 becomes 13, while the second goes to
        // updateChangedFlags as stored.
        flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        HomeScreen4.HomeTabsContent(this.tabs, this.navController, this.homeViewModel, this.firstFlagState, this.selectedTab, this.secondFlagState, this.thirdFlagState, this.showMessage, this.permissionState, this.coroutineScope, this.toMeFMDUserState, this.onUserStateChange, composer, flags, flags2);
        return Unit.INSTANCE;
    }
}
