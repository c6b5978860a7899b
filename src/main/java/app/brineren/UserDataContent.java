/*
 * Re-invokes SysaTorScreens.ConfirmDialog with the captured user data and its two callbacks. It
 * passes the Composer it receives and flags derived from the constant 1.
 */
package app.brineren;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserDataContent implements Function2 {
    public final UserDataPreference userData;
    public final Function0 onSuccess;
    public final Function0 onCancel;

    public UserDataContent(UserDataPreference userData, Function0 onSuccess, Function0 onCancel, int changed) {
        this.userData = userData;
        this.onSuccess = onSuccess;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // onSuccess and onCancel are forwarded unchanged; which one runs is decided inside
        // ConfirmDialog, not here.
        SysaTorScreens.ConfirmDialog(this.userData, this.onSuccess, this.onCancel, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
