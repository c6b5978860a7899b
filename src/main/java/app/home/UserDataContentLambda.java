package app.home;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content callback that renders showThankHeroDialog. The callbacks field holds the
 * coroutine scope passed as the fourth constructor argument, despite its name.
 */
public final class UserDataContentLambda implements Function2 {
    public final UserDataPreference userData;
    public final Context context;
    public final CoroutineScope callbacks;
    public final MutableState stateHolder;

    public UserDataContentLambda(Context context, MutableState stateHolder, UserDataPreference userDataPreference, CoroutineScope coroutineScope, int changed) {
        this.context = context;
        this.stateHolder = stateHolder;
        this.userData = userDataPreference;
        this.callbacks = coroutineScope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order here must match showThankHeroDialog's parameters. The flag value is built
        // from 1 because the constructor's changed argument is not kept.
        SectionComposablesKt.showThankHeroDialog(this.context, this.stateHolder, this.userData, this.callbacks, (Composer)composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
