/*
 * Same shape as UserDataContent without the click callback: it calls
 * EditFullNameScreenKt.PersonalInfoSection with the stored navigation controller, user data
 * preference and coroutine scope, plus the Composer it receives.
 */
package app.profile2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class UserLoginContent implements Function2 {
    public final NavHostController navController;
    public final UserDataPreference userData;
    public final CoroutineScope scope;

    public UserLoginContent(NavHostController navController, UserDataPreference userDataPreference, CoroutineScope coroutineScope, int i) {
        this.navController = navController;
        this.userData = userDataPreference;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags come from updateChangedFlags(1) regardless of the incoming value, which must be a
        // non-null Integer or the cast and null check throw.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        EditFullNameScreenKt.PersonalInfoSection(this.navController, this.userData, this.scope, composer, flags);
        return Unit.INSTANCE;
    }
}
