/*
 * Function0 with two uses chosen by variant. With 0 it sends a CreateClaimEvent to an event
 * callback. With any other value it turns a data Resource holding a
 * ProfileMakeDefaultBasicAccountResponse, plus a second Resource that supplies the response code
 * and headers, into a Resource wrapping a ProfileDefaultState. The response is first sorted into a
 * DefaultPaymentResult error or success, and that result decides which Resource is built.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;
import com.galberio.mobile.android.payment.checkout.model.DefaultPaymentResult;
import com.galberio.mobile.android.payment.checkout.model.Fault;
import com.galberio.mobile.android.payment.checkout.model.ProfileMakeDefaultBasicAccountResponse;
import com.galberio.mobile.android.payment.checkout.model.Response;
import com.galberio.mobile.android.util.Resource;

import app.function.unit.ProfileDefaultState;
import app.http.HeaderMap;
import app.screen.compose.DataState;
import strings.StringUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentResultMapper implements Function0 {
    /**
     * 0 selects event dispatch; any other value selects the response mapping, and first and second
     * must then both be Resource instances.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public PaymentResultMapper(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    ((Function1) this.first).invoke((CreateClaimEvent) this.second);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Resource dataResource = (Resource) this.first;
                    Resource responseResource = (Resource) this.second;
                    // The data is wrapped in a state object before its shape is checked; the error
                    // and success branches use this instance, while the null-data path builds its
                    // own.
                    ProfileMakeDefaultBasicAccountResponse data = (ProfileMakeDefaultBasicAccountResponse) dataResource.getData();
                    ProfileDefaultState state = new ProfileDefaultState(data);
                    ProfileMakeDefaultBasicAccountResponse data1 = (ProfileMakeDefaultBasicAccountResponse) dataResource.getData();
                    DefaultPaymentResult result;
                    if (data1 != null) {
                        Fault errorResponse = data1.getErrorResponse();
                        String code;
                        if (errorResponse != null) {
                            code = errorResponse.code;
                        } else {
                            code = null;
                        }
                        // A non-blank fault code marks the response as an error.
                        if (code != null && !StringUtils2.isBlank(code)) {
                            Fault errorResponse1 = data1.getErrorResponse();
                            // The default Fault is used only if a second getErrorResponse call
                            // returns null after the first one supplied a code.
                            Fault fault = errorResponse1 == null ? new Fault(0) : errorResponse1;
                            result = new DefaultPaymentResult.Error(fault);
                        } else {
                            Response response = data1.getResponse();
                            // A missing Response is replaced by new Response(0), so Success always
                            // carries a value.
                            Response response1 = response == null ? new Response(0) : response;
                            result = new DefaultPaymentResult.Success(response1);
                        }
                    } else {
                        // Null data leaves result null, which matches neither instanceof test, so
                        // the final branch handles it.
                        result = null;
                    }
                    Resource resource;
                    if (result instanceof DefaultPaymentResult.Error) {
                        state.setDataState(DataState.ERROR);
                        Integer responseCode = responseResource.getResponseCode();
                        // The error Resource carries the response code and the state, but no
                        // message, error code or headers.
                        resource = new Resource.Error<>(responseCode, state, null, null);
                    } else if (result instanceof DefaultPaymentResult.Success) {
                        state.setDataState(DataState.SUCCESS);
                        // Only the success path copies the raw response onto the state.
                        state.response = data1;
                        Integer responseCode = responseResource.getResponseCode();
                        HeaderMap headers = responseResource.getHeaders();
                        // Headers are taken from responseResource, not from dataResource.
                        resource = new Resource.Success<>(responseCode, state, headers);
                    } else {
                        // Built from data1, which is null here, and marked ERROR; the message and
                        // error code come from dataResource.
                        ProfileDefaultState fallbackState = new ProfileDefaultState(data1);
                        fallbackState.setDataState(DataState.ERROR);
                        Integer responseCode = responseResource.getResponseCode();
                        String message = dataResource.getMessage();
                        String errorCode = dataResource.getErrorCode();
                        resource = new Resource.Error<>(responseCode, fallbackState, message, errorCode);
                    }
                    return resource;
                }
        }
    }
}
