/*
 * Recomposition wrapper for AddEditCardScreenKt.AddEditCardScaffold. It stores all nine of the
 * scaffold's non-composer arguments plus the caller's changed flags. The nine are the navigation
 * controller, content lambda, API state holder, two MutableStates, an int, user data, the user
 * event and the card state. Each invoke replays them in the stored order.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import app.ui.text.AddEditCardUserEvent;
import app.ui.text.AddEditCardUserState;
import app.ui.text.ApiStateHolder;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ManyParamComposableLambda implements Function2 {
    public final NavHostController controller;
    public final Function3 content;
    public final ApiStateHolder config;
    public final MutableState stateOne;
    public final MutableState stateTwo;
    /**
     * Passed through as the scaffold's sixth argument; kept apart from changedFlags, which only
     * feeds updateChangedFlags.
     */
    public final int flags;
    public final UserDataPreference userData;
    public final AddEditCardUserEvent panelConfig;
    public final AddEditCardUserState model;
    public final int changedFlags;

    /**
     * Parameter order matches the call in invoke, so a swapped pair of same-typed arguments, such
     * as the two MutableStates, would reach the scaffold swapped.
     */
    public ManyParamComposableLambda(NavHostController controller, Function3 content, ApiStateHolder config, MutableState stateOne, MutableState stateTwo, int flags, UserDataPreference userData, AddEditCardUserEvent panelConfig, AddEditCardUserState model, int changedFlags) {
        this.controller = controller;
        this.content = content;
        this.config = config;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.flags = flags;
        this.userData = userData;
        this.panelConfig = panelConfig;
        this.model = model;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        changed.getClass();
        // changedFlags | 1 sets bit 0; for example, 0 becomes 1 and 8 becomes 9.
        AddEditCardScreenKt.AddEditCardScaffold(this.controller, this.content, this.config, this.stateOne, this.stateTwo, this.flags, this.userData, this.panelConfig, this.model, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
