package app.payment.card;

import app.state.ComposeUtils;
import app.state.MutableState2;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.navigation.NavController2;
import app.ui.text.AddEditCardUserEvent;
import app.ui.text.AddEditCardUserState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for RemoveCardAlertDialog. It keeps the dialog flag, callbacks, card state, user
 * data, navigation, actions and mode so the dialog comes back with the same inputs.
 */
public final class StateAwareContent implements Function2 {
    public final int $mode;
    public final AddEditCardUserEvent $callbacks;
    public final MutableState2 $cardState;
    public final MutableState2 $state;
    public final UserDataPreference $userData;
    public final NavController2 $navController;
    public final AddEditCardUserState $actions;

    public StateAwareContent(MutableState2 mutableState2, AddEditCardUserEvent addEditCardUserEvent, MutableState2 mutableState22, UserDataPreference userDataPreference, NavController2 navController2, AddEditCardUserState addEditCardUserState, int mode, int changed) {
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
        // The flags are always 1 (force), because the changed value given to the constructor is
        // ignored.
        AddEditCardScreenKt.RemoveCardAlertDialog(this.$state, this.$callbacks, this.$cardState, this.$userData, this.$navController, this.$actions, this.$mode, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
