/*
 * Composable body that draws the home screen by forwarding seven captured values plus the
 * Composer. The values are a view model, a navigation controller, user preferences, a coroutine
 * scope, an index, a text and an action. The constructor fixes all of them, so each invoke passes
 * the same arguments in the order HomeScreen takes.
 */
package app.home;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;
import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWithUser implements Function2 {
    public final HomeViewModel viewModel;
    public final NavController navController;
    public final UserDataPreference userDataPreference;
    public final CoroutineScope coroutineScope;
    /**
     * The index goes straight to HomeScreen, and its range is not checked here.
     */
    public final int index;
    public final String text;
    /**
     * The action goes to HomeScreen as is; this class never calls it.
     */
    public final Function0 onAction;

    public ComposableWithUser(HomeViewModel homeViewModel, NavController navController, UserDataPreference userDataPreference, CoroutineScope coroutineScope, int index, String str, Function0 function0, int changed) {
        this.viewModel = homeViewModel;
        this.navController = navController;
        this.userDataPreference = userDataPreference;
        this.coroutineScope = coroutineScope;
        this.index = index;
        this.text = str;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The constructor's changed argument is not stored, so the flags start from 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        HomeScreenKt4.HomeScreen(this.viewModel, this.navController, this.userDataPreference, this.coroutineScope, this.index, this.text, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
