/*
 * Function0 with two branches chosen by step. Step 0 launches a StoreKnownTokenAction on the
 * session view model's scope and reports a short snackbar message. Any other step maps an
 * international forms response into a Resource: it wraps the response data in an
 * InternationalResponseData, marks it ERROR and returns Resource.Error when the response carries
 * errors, and otherwise marks it SUCCESS and returns Resource.Success. Both results take their
 * response code from the second Resource, not the first.
 */
package app.auth.ui;

import androidx.compose.material3.SnackbarDuration;
import androidx.lifecycle.ViewModelKt;

import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import app.session3.AuthSessionViewModel;
import app.session3.StoreKnownTokenAction;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.payment.shipping.label.data.InternationFormsResponse;
import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData;
import com.galberio.mobile.android.util.Resource;

import coroutines.CoroutineLauncher;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class InternationalFormsMapper implements Function0 {
    public final int step;
    public final Object caller;
    public final Object locale;

    public InternationalFormsMapper(int i, Object obj, Object obj2) {
        this.step = i;
        this.caller = obj;
        this.locale = obj2;
    }

    @Override
    public final Object invoke() {
        // list stays null when the response data is null, which routes the mapping to the success
        // branch.
        List list = null;
        switch (this.step) {
            case 0:
                AuthSessionViewModel authSessionViewModel = (AuthSessionViewModel) this.caller;
                Function3 function3 = (Function3) this.locale;
                authSessionViewModel.getClass();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(authSessionViewModel), null, null, (scope, continuation) -> new StoreKnownTokenAction(authSessionViewModel).execute((kotlin.coroutines.Continuation) continuation), 3);
                function3.invoke("Expired refresh token", SnackbarDuration.Short, "");
                return Unit.INSTANCE;
            default:
                Resource resource = (Resource) this.caller;
                Resource resource2 = (Resource) this.locale;
                // The holder wraps the data even when it is null; only its data state differs
                // between the two outcomes.
                DataStateHolder internationalResponseData = new InternationalResponseData((InternationFormsResponse) resource.getData(), null);
                InternationFormsResponse internationFormsResponse = (InternationFormsResponse) resource.getData();
                if (internationFormsResponse != null) {
                    list = internationFormsResponse.getErrors();
                }
                // Only the first error is reported: a response with two errors yields an Error
                // carrying the first one's message and code. An empty list counts as success, like
                // a null one.
                if (list != null && !list.isEmpty()) {
                    internationalResponseData.setDataState(DataState.ERROR);
                    return new Resource.Error(resource2.getResponseCode(), internationalResponseData, ((Errors) list.get(0)).getMessage(), ((Errors) list.get(0)).getCode());
                }
                // Reached when the data is null, getErrors returns null, or the error list is
                // empty.
                internationalResponseData.setDataState(DataState.SUCCESS);
                return new Resource.Success(resource2.getResponseCode(), internationalResponseData, null);
        }
    }
}
