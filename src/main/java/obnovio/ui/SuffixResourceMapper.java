/*
 * Function0 that picks its work from kind. Kind 0 is a back-arrow handler that logs the BACK_ARROW
 * event and pops one back stack entry. Any other kind builds a Resource for a suffix lookup. It
 * holds a GetSuffixState made from the first resource's data, marked SUCCESS or ERROR by whether
 * the second resource's response carries errors, and is wrapped with the first resource's response
 * code.
 */
package obnovio.ui;

import androidx.navigation.NavHostController;

import analytics.AnalyticsEvent;
import tracking.AnalyticsTracker;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.edithouseholdmember.model.GetSuffixResponse;
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response;
import com.galberio.mobile.android.util.Resource;
import household.GetSuffixState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SuffixResourceMapper implements Function0 {
    public final int kind;
    public final Object value;
    public final Object value2;

    public SuffixResourceMapper(int kind, Object value, Object value2) {
        this.kind = kind;
        this.value = value;
        this.value2 = value2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UserDataPreference userData = (UserDataPreference) this.value;
                NavHostController navController = (NavHostController) this.value2;
                AnalyticsTracker.trackEvent(AnalyticsEvent.E8_18_2_10_12_BACK_ARROW, userData);
                // The Boolean result of popBackStack is not checked.
                navController.popBackStack();
                return Unit.INSTANCE;
            default:
                Resource it = (Resource) this.value;
                // value supplies the data and the response code; value2 supplies only the error
                // list.
                Resource getSuffixResponse = (Resource) this.value2;
                DataStateHolder updatedState = new GetSuffixState((GetSuffixResponse) it.getData());
                List<Errors> errors = null;
                GetSuffixResponse data = (GetSuffixResponse) getSuffixResponse.getData();
                // Null data or a null response leaves errors null, which counts as success below.
                Response response = data != null ? data.getResponse() : null;
                if (response != null) {
                    errors = response.getErrors();
                }
                // Null and empty both count as success. For example, an empty errors list gives a
                // Resource.Success whose state is marked DataState.SUCCESS.
                if (errors == null || errors.isEmpty()) {
                    updatedState.setDataState(DataState.SUCCESS);
                    Resource.Success success = new Resource.Success(it.getResponseCode(), updatedState, null);
                    return success;
                }
                // The first reported error decides the message and code.
                updatedState.setDataState(DataState.ERROR);
                // For example, errors [A, B] yield an Error with A's message and code, and B is
                // dropped. The state still carries the data from value.
                Resource.Error error = new Resource.Error(it.getResponseCode(), updatedState, errors.get(0).getMessage(), errors.get(0).getCode());
                return error;
        }
    }
}
