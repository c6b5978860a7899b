/*
 * Builds results or performs side effects, chosen by kind, over two untyped slots. Kind 0 turns a
 * DalleNor options Resource into a Resource.Error or a Resource.Success wrapping a
 * DalleNorOptionsResponseHolder, taking the response code from the second Resource. Kind 1 hides a
 * menu by setting its state to false, then reports the change-delivery menu action. Any other kind
 * publishes a fee state, built from a fee Resource, into a PremiumUpgradeViewModel's UI state.
 */
package app.delivery.hold;

import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import app.dallenor.state.DalleNorOptionsResponseHolder;

import androidx.compose.runtime.MutableState;

import selrirel.async.StateHolder;


import app.support.MenuAction;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.Response;
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorOptionsResponse;
import com.galberio.mobile.android.util.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import premium.enrollment.PremiumEnrollmentFeeData;
import premium.enrollment.PremiumEnrollmentFeeState;

import premiumupgrade.PremiumUpgradeViewModel;

public final class DalleNorResultMapper implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DalleNorResultMapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Resource optionsResource = (Resource) this.first;
                    Resource responseResource = (Resource) this.second;
                    // The holder is built from the options data even when that data is null. Its
                    // data state is set later on each path.
                    DataStateHolder holder = new DalleNorOptionsResponseHolder((DalleNorOptionsResponse) optionsResource.getData());
                    DalleNorOptionsResponse data = (DalleNorOptionsResponse) optionsResource.getData();
                    Response response;
                    if (data != null) {
                        response = data.getResponse();
                    } else {
                        response = null;
                    }
                    // Only a non-empty error list produces an error. A missing response, a null
                    // list or an empty list all fall through to success.
                    if (response != null) {
                        List<Errors> errors = response.getErrors();
                        if (errors != null && !errors.isEmpty()) {
                            holder.setDataState(DataState.ERROR);
                            // The code and message come from the first error only, so errors [A,
                            // B] report A's code and A's message.
                            String code = response.getErrors().get(0).getCode();
                            String message = response.getErrors().get(0).getMessage();
                            // The response code always comes from the second Resource, not from
                            // the one holding the data.
                            return new Resource.Error<>(responseResource.getResponseCode(), holder, message, code);
                        }
                    }
                    holder.setDataState(DataState.SUCCESS);
                    return new Resource.Success<>(responseResource.getResponseCode(), holder, null);
                }
            case 1:
                {
                    MutableState visible = (MutableState) this.first;
                    Function1 onMenuAction = (Function1) this.second;
                    // The menu is hidden before the action is reported, so the callback runs with
                    // the menu already closed.
                    visible.setValue(Boolean.FALSE);
                    onMenuAction.invoke(MenuAction.MENU_CHANGE_DELIVERY);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Resource feeResource = (Resource) this.first;
                    PremiumUpgradeViewModel viewModel = (PremiumUpgradeViewModel) this.second;
                    // Only the data state is copied from the fee data. The fee response, message
                    // and error code are not copied on this path.
                    DataStateHolder feeState = new PremiumEnrollmentFeeState(0);
                    feeState.updateDataState(((PremiumEnrollmentFeeData) feeResource.getData()).getDataState());
                    MutableState mutableUiState = viewModel.mutableUiState;
                    // fails fast when there is no current state to replace
                    ((StateHolder) viewModel.getUiState().getValue()).getClass();
                    // The whole StateHolder is replaced with a new one wrapping the fresh fee
                    // state.
                    mutableUiState.setValue(new StateHolder<>(feeState));
                    return Unit.INSTANCE;
                }
        }
    }
}
