/*
 * Compose render callback that draws the sign out button for the label-created screen, passing the
 * captured NavController and UserDataPreference to LabelCreatedScreenKtKt.SignOutButton.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.navigation.NavController;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserPrefComposeLambda implements Function2 {
    public final UserDataPreference userDataPreference;
    public final NavController navController;

    /**
     * The controller comes first and the preference second, the same order SignOutButton expects;
     * the flags argument is not kept.
     */
    public UserPrefComposeLambda(NavController navController, UserDataPreference userDataPreference, int flags) {
        this.navController = navController;
        this.userDataPreference = userDataPreference;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LabelCreatedScreenKtKt.SignOutButton(this.navController, this.userDataPreference, composer, changed);
        return Unit.INSTANCE;
    }
}
