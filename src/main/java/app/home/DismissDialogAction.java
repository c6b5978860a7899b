/*
 * Click handler that hides a dialog and then starts a coroutine in the given scope that runs
 * ThankHeroTrackingLambda with the stored user preference.
 */
package app.home;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.MutableState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {
    public final MutableState dialogVisible;
    public final CoroutineScope scope;
    public final UserDataPreference userPreference;

    public DismissDialogAction(MutableState mutableState2, UserDataPreference userDataPreference, CoroutineScope coroutineScope) {
        this.dialogVisible = mutableState2;
        this.scope = coroutineScope;
        this.userPreference = userDataPreference;
    }

    @Override
    public final Object invoke() {
        // The state is cleared first and synchronously, so the dialog is closed before any of the
        // launched work runs.
        this.dialogVisible.setValue(Boolean.FALSE);
        ThankHeroTrackingLambda thankHeroTrackingLambda = new ThankHeroTrackingLambda(this.userPreference);
        // The launch comes after the state change. The preference object is the only input handed
        // to ThankHeroTrackingLambda.
        CoroutineLauncher.launch(this.scope, null, null, thankHeroTrackingLambda, 3);
        return Unit.INSTANCE;
    }
}
