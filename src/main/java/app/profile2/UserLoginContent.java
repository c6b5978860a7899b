package app.profile2;

import F0.U0_2;

import W2.c0_2;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import gs.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

/**
 * Recomposition entry that calls PersonalInfoSection with the stored navigation controller, user
 * data and scope.
 */
public final class UserLoginContent implements Function2 {
    public final c0_2 navController;
    public final UserDataPreference userData;
    public final I_2 scope;

    public UserLoginContent(c0_2 navController, UserDataPreference userDataPreference, I_2 coroutineScope, int i) {
        this.navController = navController;
        this.userData = userDataPreference;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags are always built from 1; the constructor's int is not kept.
        int flags = U0_2.a(1);
        EditFullNameScreenKt.PersonalInfoSection(this.navController, this.userData, this.scope, composer, flags);
        return Unit.a;
    }
}
