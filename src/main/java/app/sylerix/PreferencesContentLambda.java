/*
 * Draws DeliveryAlertContent.emailsListView from the captured width, item list, nav controller,
 * preferences model, coroutine scope and login view model. The Composer is the one passed to
 * invoke. Arguments are forwarded in constructor order, not in field declaration order, and the
 * flags are always updateChangedFlags(1).
 */
package app.sylerix;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import app.userlogin.flow.LoginViewModel;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferencesContentLambda implements Function2 {
    public final CoroutineScope scope;
    /**
     * A float layout width passed first to emailsListView. It is stored unchanged, so its unit is
     * whatever the caller used.
     */
    public final float width;
    /**
     * Passed by reference, so the list view sees the list's contents at the moment of each draw.
     */
    public final List items;
    public final NavHostController navController;
    public final PreferencesDataModel preferencesDataModel;
    public final LoginViewModel loginViewModel;

    public PreferencesContentLambda(float width, List items, NavHostController navController, PreferencesDataModel preferencesDataModel, CoroutineScope scope, LoginViewModel loginViewModel, int changed) {
        this.width = width;
        this.items = items;
        this.navController = navController;
        this.preferencesDataModel = preferencesDataModel;
        this.scope = scope;
        this.loginViewModel = loginViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The constant flags mean nothing from construction reaches the list view's change
        // tracking.
        DeliveryAlertContent.emailsListView(this.width, this.items, this.navController, this.preferencesDataModel, this.scope, this.loginViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
