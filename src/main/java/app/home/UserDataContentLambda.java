package app.home;

import android.content.Context;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content callback that renders UserDataContent. The callbacks field holds the
 * coroutine scope passed as the fourth constructor argument, despite its name.
 */
public final class UserDataContentLambda implements Function2 {
    public final UserDataPreference userData;
    public final Context context;
    public final gs.I_2 callbacks;
    public final F0.u0_2 stateHolder;

    public UserDataContentLambda(Context context, F0.u0_2 stateHolder, UserDataPreference userDataPreference, gs.I_2 coroutineScope, int changed) {
        this.context = context;
        this.stateHolder = stateHolder;
        this.userData = userDataPreference;
        this.callbacks = coroutineScope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        int updatedFlags = F0.U0_2.a(1);
        // The argument order here must match UserDataContent's parameters. The flag value is built
        // from 1 because the constructor's changed argument is not kept.
        HomeScreenKt4.UserDataContent(this.context, this.stateHolder, this.userData, this.callbacks, (Composer)composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
