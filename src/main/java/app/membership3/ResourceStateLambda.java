/*
 * Performs one of two actions chosen by the index passed first to the constructor. Index 0 hides
 * the software keyboard and navigates back; any other index turns a loaded resource into a new
 * session holder and publishes it through the home view model's delivery state.
 */
package app.membership3;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.galberio.mobile.android.util.Resource;

import app.account.ResultState;
import app.account3.HomeViewModel;

import ims.SharedSessionListHolder;

import app.state3.ResourceData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceStateLambda implements Function0 {
    public final int switching_field;
    public final Object object;
    public final Object object2;

    public ResourceStateLambda(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.object = obj;
        this.object2 = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                // The keyboard controller may be null, in which case only navigation happens.
                SoftwareKeyboardController controller = (SoftwareKeyboardController) this.object;
                NavController navController2 = (NavController) this.object2;
                if (controller != null)
                    controller.hide();
                // Unlike the other branch, this returns popBackStack's boolean rather than Unit.
                return navController2.popBackStack();
            }
            default: {
                HomeViewModel homeViewModel = (HomeViewModel) this.object;
                Resource resource = (Resource) this.object2;
                // A fresh holder on each call, filled with the sessions and then the data state
                // from the resource's data.
                SharedSessionListHolder sharedSessionListHolder = new SharedSessionListHolder(null);
                // getData must return a ResourceData; it is fetched twice, once for the sessions
                // and once for the data state.
                sharedSessionListHolder.setSharedSessions(((ResourceData) resource.getData()).getSessions());
                sharedSessionListHolder.updateDataState(((ResourceData) resource.getData()).getDataState());
                // The result goes into deliveryState as a new ResultState wrapping the holder.
                MutableState deliveryState = homeViewModel.deliveryState;
                ((ResultState) homeViewModel.deliveryStateCopy.getValue()).getClass();
                deliveryState.setValue(new ResultState<>(sharedSessionListHolder));
                return Unit.INSTANCE;
            }
        }
    }
}
