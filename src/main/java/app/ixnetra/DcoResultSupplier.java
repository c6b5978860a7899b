/*
 * A supplier with two roles chosen by kind. Kind 0 turns a submit-DCO resource into a Success or
 * Error resource carrying a SubmitDcoState, based on whether the response lists errors. Any other
 * kind passes a navigation controller and a string to handleNavigationResult.
 */
package app.ixnetra;

import app.deliveraddress.SubmitDcoState;
import app.forgotusername.BriroLiaScreens;
import androidx.navigation.NavHostController;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import com.galberio.mobile.android.core.model.ErrorsRes;
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.Response;
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.SubmitDCOResponse;
import com.galberio.mobile.android.util.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DcoResultSupplier implements Function0 {
    public final int kind;
    public final Object model;
    public final Object text;

    public DcoResultSupplier(int kind, Object model, Object text) {
        this.kind = kind;
        this.model = model;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Resource result = (Resource<SubmitDCOResponse>) model;
                // The response code in the returned resource comes from this second resource, not
                // from the one holding the data.
                Resource source = (Resource) text;
                DataStateHolder state = new SubmitDcoState((SubmitDCOResponse) result.getData());
                SubmitDCOResponse response = (SubmitDCOResponse) result.getData();
                Response resp = response != null ? response.getResponse() : null;
                List<ErrorsRes> errors = resp != null ? resp.getErrors() : null;
                // A null data object, null response, null error list and empty list all count as
                // success. For example, a response with no errors yields Resource.Success with the
                // state set to SUCCESS.
                if (errors == null || errors.isEmpty()) {
                    state.setDataState(DataState.SUCCESS);
                    return new Resource.Success(source.getResponseCode(), state, null);
                }
                state.setDataState(DataState.ERROR);
                // Only the first error's message and code go into the Error resource; with two
                // errors, the second is not carried.
                return new Resource.Error(source.getResponseCode(), state, ((ErrorsRes) errors.get(0)).getMessage(), ((ErrorsRes) errors.get(0)).getCode());
            }
            default:
                BriroLiaScreens.handleNavigationResult((NavHostController) model, (String) text);
                return Unit.INSTANCE;
        }
    }
}
