/*
 * Hands an AddPaymentCardsAction, built from the stored user data preference, to
 * CoroutineLauncher.launch along with the captured coroutine scope. It then navigates to the card
 * edit screen using the user's country code.
 */
package app.profile3;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.function.unit.SavedCardUserState;
import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginSyncLambda implements Function0 {
    public final CoroutineScope coroutineScope;
    public final NavHostController navController;
    public final SavedCardUserState userState;
    public final UserDataPreference userDataPreference;

    public LoginSyncLambda(SavedCardUserState userState, NavHostController navController, UserDataPreference userDataPreference, CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
        this.navController = navController;
        this.userState = userState;
        this.userDataPreference = userDataPreference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AddPaymentCardsAction addPaymentCardsAction = new AddPaymentCardsAction(this.userDataPreference);
        CoroutineLauncher.launch(this.coroutineScope, null, null, addPaymentCardsAction, 3);
        // The null second argument passes no value to navigateToEditCard. countryCode is read from
        // the stored user state at invoke time, so later changes to that object are seen.
        PaymentScreensKt.navigateToEditCard(this.navController, null, this.userState.countryCode);
        return Unit.INSTANCE;
    }
}
