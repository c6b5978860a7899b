/*
 * Replays a showUnsupportedFwsDialog call with the user data, an Android Context and an action
 * callback, passing the current composer through.
 */
package app.ui;

import android.content.Context;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class UserContextComposable implements Function2 {

    public final UserDataPreference user;

    public final Context context;
    /**
     * Handed to the dialog, not run here.
     */
    public final Function0 onAction;

    public UserContextComposable(UserDataPreference user, Context context, Function0 onAction, int changedFlags) {
        this.user = user;
        this.context = context;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Built from the constant 1, this word sets only the force bit; no per-argument change
        // bits reach the dialog.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ShipErrorDialogs.showUnsupportedFwsDialog(user, context, onAction, composer, flags);
        return Unit.INSTANCE;
    }
}
