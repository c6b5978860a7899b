/*
 * Restart lambda for AddEditCardScreenKt.RemoveCardAlertDialog. It keeps the dialog's two
 * MutableStates, the event callbacks, user data, navigation controller, user state and mode. It
 * replays the call with the Composer passed to invoke.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.navigation.NavHostController;
import app.ui.text.AddEditCardUserEvent;
import app.ui.text.AddEditCardUserState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateAwareContent implements Function2 {
    public final int $mode;
    public final AddEditCardUserEvent $callbacks;
    public final MutableState $cardState;
    public final MutableState $state;
    public final UserDataPreference $userData;
    public final NavHostController $navController;
    public final AddEditCardUserState $actions;

    public StateAwareContent(MutableState mutableState2, AddEditCardUserEvent addEditCardUserEvent, MutableState mutableState22, UserDataPreference userDataPreference, NavHostController navController2, AddEditCardUserState addEditCardUserState, int mode, int changed) {
        this.$state = mutableState2;
        this.$callbacks = addEditCardUserEvent;
        this.$cardState = mutableState22;
        this.$userData = userDataPreference;
        this.$navController = navController2;
        this.$actions = addEditCardUserState;
        this.$mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments are forwarded in constructor order. The changed flags are always the constant
        // 1, so the forced-restart bit is the only one set.
        AddEditCardScreenKt.RemoveCardAlertDialog(this.$state, this.$callbacks, this.$cardState, this.$userData, this.$navController, this.$actions, this.$mode, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
