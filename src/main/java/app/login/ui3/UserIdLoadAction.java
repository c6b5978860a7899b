/*
 * Serves two actions, chosen by classId, which each constructor sets. Built from a
 * PinRecoveryViewModel, a scope and a string (id 0), it resets validateCodeState, launches
 * PinRecoveryLambda in the given scope, and sends a TempPasswordMailRequest through
 * SendTempEmailLoader in the view model's own scope. Built from a NavController, user data and a
 * scope (id 1), it launches EditEmailCancelLambda with the user data and then navigates up.
 * $viewModel and $userData are typed as Object and are cast in invoke according to classId.
 */
package app.login.ui3;

import androidx.lifecycle.ViewModelKt;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.userlogin.flow.PinRecoveryViewModel;
import app.userlogin.flow.SendTempEmailLoader;
import app.activation.TempPasswordMailRequest;
import app.deleteprofile.EditEmailCancelLambda;
import quatetor.ValidateCodeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserIdLoadAction implements Function0 {
    public final int classId;
    public final CoroutineScope $coroutineScope;

    public final Object $viewModel;
    public final Object $userData;

    public UserIdLoadAction(NavController viewModel, UserDataPreference userData, CoroutineScope coroutineScope) {
        this.classId = 1;
        this.$coroutineScope = coroutineScope;
        this.$viewModel = viewModel;
        this.$userData = userData;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                PinRecoveryViewModel viewModel = (PinRecoveryViewModel) this.$viewModel;
                // A fresh ValidateCodeState replaces any earlier result before either coroutine is
                // started.
                viewModel.validateCodeState.setValue(new ValidateCodeState(false, null, null, null, 15));
                PinRecoveryLambda pinRecoveryLambda = new PinRecoveryLambda(viewModel, null);
                CoroutineScope coroutineScope = this.$coroutineScope;
                CoroutineLauncher.launch(coroutineScope, null, null, pinRecoveryLambda, 3);
                String userId = viewModel.emailResponse.getUserId();
                // A null user ID becomes an empty string, so the request is still built and sent.
                if (userId == null) {
                    userId = "";
                }
                TempPasswordMailRequest request = new TempPasswordMailRequest(userId, (String) this.$userData);
                // This launch uses the view model's own scope rather than $coroutineScope, which
                // ties its lifetime to the view model's lifetime.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SendTempEmailLoader(viewModel, request, null), 3);
                return Unit.INSTANCE;
            default:
                NavController navigator = (NavController) this.$viewModel;
                UserDataPreference userData = (UserDataPreference) this.$userData;
                // launch only starts the coroutine, so navigateUp runs right after it without
                // waiting for it to finish.
                CoroutineLauncher.launch(this.$coroutineScope, null, null, new EditEmailCancelLambda(userData), 3);
                navigator.navigateUp();
                return Unit.INSTANCE;
        }
    }

    public UserIdLoadAction(PinRecoveryViewModel pinRecoveryViewModel, CoroutineScope coroutineScope, String str) {
        this.classId = 0;
        this.$viewModel = pinRecoveryViewModel;
        this.$coroutineScope = coroutineScope;
        this.$userData = str;
    }
}
