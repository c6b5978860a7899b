/*
 * Wraps EditFullNameScreenKt.SaveButton: invoking it with a Composer passes the stored navigation
 * controller, user data preference, coroutine scope and click callback to that function.
 */
package app.profile2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class UserDataContent implements Function2 {
    public final NavHostController navController;
    public final UserDataPreference userData;
    public final CoroutineScope scope;
    /**
     * Handed to SaveButton unchanged; this wrapper never calls it itself.
     */
    public final Function0 onClick;

    public UserDataContent(NavHostController navController, UserDataPreference userDataPreference, CoroutineScope coroutineScope, Function0 function0, int i) {
        this.navController = navController;
        this.userData = userDataPreference;
        this.scope = coroutineScope;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second invoke argument is ignored beyond a null check; flags are always computed
        // from the constant 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        EditFullNameScreenKt.SaveButton(this.navController, this.userData, this.scope, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
