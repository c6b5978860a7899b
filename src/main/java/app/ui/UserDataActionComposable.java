/*
 * Replays a showErrorDialog call for a title, user data and an action callback, with the composer
 * received by invoke and a changed word rebuilt from the stored one.
 */
package app.ui;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class UserDataActionComposable implements Function2 {

    public final String title;

    public final UserDataPreference user;
    public final Function0 onAction;
    public final int changedFlags;

    public UserDataActionComposable(String title, UserDataPreference user, Function0 onAction, int changedFlags) {
        this.title = title;
        this.user = user;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Three parameters fit in one word; the OR with 1 forces recomposition whether or not the
        // title or user changed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ShipErrorDialogs.showErrorDialog(this.title, user, this.onAction, composer, flags);
        return Unit.INSTANCE;
    }
}
