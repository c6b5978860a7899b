/*
 * Zero-argument callback with three behaviours chosen by kind. Kind 0 launches an empty coroutine
 * and pops the back stack. Kind 1 records a count on a HomeViewModel and launches a launch-pad
 * refresh. Any other kind builds an error Resource holding a SubmitDcoState. The two constructors
 * fill the same first and second slots with different types.
 */
package app.callbacks2;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.account3.HomeViewModel;
import app.deliveraddress.SubmitDcoState;
import app.home.launchpad.LaunchPadRefreshEffect;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.SubmitDCOResponse;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceActionFunction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResourceActionFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * This constructor fixes kind to 1, with the scope stored first and the view model stored
     * second.
     */
    public ResourceActionFunction(CoroutineScope coroutineScope, HomeViewModel homeViewModel) {
        this.kind = 1;
        this.second = homeViewModel;
        this.first = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                NavController navController = (NavHostController) this.second;
                // The launched block is an empty suspend lambda, so popBackStack, called directly
                // afterwards, is this branch's only visible effect.
                CoroutineLauncher.launch(coroutineScope, null, null, new PhoneEnrollmentScreens.EmptySuspendLambda(2, null), 3);
                navController.popBackStack();
                return Unit.INSTANCE;
            case 1:
                HomeViewModel homeViewModel = (HomeViewModel) this.second;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.first;
                // The count is recorded before the refresh coroutine is launched, so the refresh
                // starts after the call to recordCount.
                homeViewModel.recordCount(true);
                CoroutineLauncher.launch(coroutineScope2, null, null, new LaunchPadRefreshEffect(homeViewModel, null), 3);
                return Unit.INSTANCE;
            default:
                Resource resource = (Resource) this.first;
                Resource resource2 = (Resource) this.second;
                // A null payload is replaced with a new SubmitDCOResponse, so the state is never
                // built from null.
                SubmitDCOResponse submitDCOResponse = (SubmitDCOResponse) resource.getData();
                if (submitDCOResponse == null) {
                    submitDCOResponse = new SubmitDCOResponse();
                }
                DataStateHolder submitDcoState = new SubmitDcoState(submitDCOResponse);
                submitDcoState.setDataState(DataState.ERROR);
                // The result is always an error. It takes its response code from the second
                // Resource, its payload from the first, and has null for both message and code.
                // For example, a second Resource with code 500 yields Resource.Error(500, state,
                // null, null).
                return new Resource.Error(resource2.getResponseCode(), submitDcoState, null, null);
        }
    }
}
