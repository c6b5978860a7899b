/*
 * Zero-argument callback with two behaviours chosen by kind. Kind 0 sends a cancel analytics event
 * only when the source screen is the profile add-email screen. Any other kind turns a submit
 * response Resource into a Success or Error Resource that wraps a SubmitDcoState. The first
 * Resource supplies the payload, and the second supplies the response code.
 */
package app.callbacks2;

import com.galberio.mobile.android.core.model.ErrorsRes;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.Response;
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.SubmitDCOResponse;
import com.galberio.mobile.android.util.Resource;
import com.galberio.mobile.android.util.SourceScreenName;

import app.deliveraddress.SubmitDcoState;
import app.screen.compose.DataState;
import membership.emailedit.EmailEditViewModel;
import profile.analytics.AnalyticsEvent;
import profile.analytics.ProfileAnalytics;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceResultMapper implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResourceResultMapper(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SourceScreenName sourceScreenName = (SourceScreenName) this.first;
                EmailEditViewModel emailEditViewModel = (EmailEditViewModel) this.second;
                // Identity comparison on the enum value. Any other source screen, or null, skips
                // tracking and still returns Unit.
                if (sourceScreenName == SourceScreenName.ADD_EMAIL_PROFILE) {
                    ProfileAnalytics.INSTANCE.trackAddEnrollment(AnalyticsEvent.E7_12_1_10_11_EMAIL_CANCEL, (UserDataPreference) emailEditViewModel.getUserPreference().getValue());
                }
                return Unit.INSTANCE;
            default:
                Resource resource = (Resource) this.first;
                Resource resource2 = (Resource) this.second;
                // Falls back to a new SubmitDCOResponse when the data is null, so SubmitDcoState
                // always wraps a non-null response.
                SubmitDCOResponse submitDCOResponse = (SubmitDCOResponse) resource.getData();
                if (submitDCOResponse == null) {
                    submitDCOResponse = new SubmitDCOResponse();
                }
                SubmitDcoState submitDcoState = new SubmitDcoState(submitDCOResponse);
                // The data is read again here, without the fallback, so a null payload gives null
                // errors and takes the success path below.
                SubmitDCOResponse submitDCOResponse2 = (SubmitDCOResponse) resource.getData();
                Response response = submitDCOResponse2 != null ? submitDCOResponse2.getResponse() : null;
                List errors = response != null ? response.getErrors() : null;
                // A non-empty error list makes the result an Error that takes its message and code
                // from the first entry only. For example, two errors yield just the first one's
                // message and code.
                if (errors != null && !errors.isEmpty()) {
                    submitDcoState.setDataState(DataState.ERROR);
                    return new Resource.Error(resource2.getResponseCode(), submitDcoState, ((ErrorsRes) errors.get(0)).getMessage(), ((ErrorsRes) errors.get(0)).getCode());
                }
                // Success covers both a null error list and an empty one.
                submitDcoState.setDataState(DataState.SUCCESS);
                if (submitDCOResponse2 == null) {
                    submitDCOResponse2 = new SubmitDCOResponse();
                }
                // This replaces the response the state was built with at construction. The two
                // differ only when the data is null, in which case both are fresh
                // SubmitDCOResponse objects.
                submitDcoState.setSubmitDcoResponse(submitDCOResponse2);
                // The success result carries the second Resource's response code and a null third
                // argument.
                return new Resource.Success(resource2.getResponseCode(), submitDcoState, null);
        }
    }
}
