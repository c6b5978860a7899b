/*
 * Runs one of three deferred actions chosen by variant, using first and second as inputs. Variant
 * 0 turns a SurePost save result into a Resource.Error or Resource.Success carrying a
 * SaveSelectedPackageOptionState. Variant 1 reports the not-eligible popup's OK click to analytics
 * and clears the alert. Any other variant, including the 2 set by the two-argument constructor,
 * publishes a payment-method result into the saved-card view model's UI state and then launches a
 * promo discount request. Callers must pass objects of the types their variant casts to, or
 * invoke() throws ClassCastException.
 */
package app.preferences.taldarel;

import androidx.compose.runtime.MutableState;

import logging.ActionTracker;

import app.checkout3.DeliveryFormState;

import androidx.lifecycle.ViewModelKt;

import app.qrcode2.QrViewModel;

import app.payment.cards2.SavedCardListViewModel;

import app.payment.cards2.ApplyPromoDiscount;

import app.screen.compose.DataState;

import app.screen.compose.DataStateHolder;

import app.support.AnalyticsMapper;

import app.support.Analytics;

import app.support.AppConfig;

import app.support.AppUtilsKt;

import app.support.LocaleConfig;

import analytics2.AnalyticsEvent;

import tracking.AnalyticsTracker;

import coroutines.CoroutineLauncher;

import payment.PaymentMethodState;

import uistate.UiState;

import preferences.upgrade.SaveSelectedPackageOptionState;

import storelocator.StoreLocatorEvents;

import com.lanvotro.instrument.LanvoTro;
import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse;
import com.galberio.mobile.android.payment.checkout.model.PromoDiscountRequest;
import com.galberio.mobile.android.payment.checkout.model.PromoDiscountUserRequest;
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostResponse;
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostResponseDataModel;
import com.galberio.mobile.android.util.Resource;

import collections.ListUtils;
import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class DeferredResultAction implements Function0 {
    // Selects which of the bundled actions invoke() runs.
    public final int variant;
    /**
     * For variant 0, the Resource holding SurePost data; for 1, the QrViewModel; otherwise, the
     * Resource holding a PaymentMethodState.
     */
    public final Object first;
    /**
     * For variant 0, the Resource whose response and error codes are copied into the result; for
     * 1, the StoreLocatorEvents; otherwise, the SavedCardListViewModel.
     */
    public final Object second;

    /**
     * General constructor: the int picks the branch and must match the types of the two objects as
     * described on the fields.
     */
    public DeferredResultAction(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        String defaultMessage = null;
        // The local names are swapped relative to the fields: obj2 holds first and obj holds
        // second.
        Object obj2 = this.first;
        Object obj = this.second;
        switch (i) {
            case 0: {
                Resource result = (Resource) obj2;
                Resource result2 = (Resource) obj;
                SurePostResponseDataModel surePostResponseDataModel = (SurePostResponseDataModel) result.getData();
                // The error path is taken only when the data model, its response and a non-empty
                // error list all exist. A null data model or response, or a null or empty error
                // list, falls through to the success branch below.
                if (surePostResponseDataModel != null) {
                    SurePostResponse response = surePostResponseDataModel.getResponse();
                    if (response != null) {
                        List<Errors> errors2 = response.getErrors();
                        if (errors2 != null && !((Collection) errors2).isEmpty()) {
                            DataStateHolder result3 = new SaveSelectedPackageOptionState((SurePostResponseDataModel) result.getData());
                            result3.setDataState(DataState.ERROR);
                            // The error code comes from the first error in the list, so for errors
                            // with codes A and B it becomes A; it is null when no first error is
                            // found.
                            List<Errors> errors3 = ((SurePostResponseDataModel) result.getData()).getResponse().getErrors();
                            Errors firstError;
                            String str;
                            if (errors3 != null && (firstError = CollectionsKt.firstOrNull(errors3)) != null) {
                                str = firstError.getCode();
                            } else {
                                str = null;
                            }
                            result3.setErrorCode(str);
                            List<Errors> errors4 = ((SurePostResponseDataModel) result.getData()).getResponse().getErrors();
                            // The message is built by passing the errors, a "," separator and
                            // ErrorMessageSelector(0) to ListUtils.joinToString; if the list is
                            // null, the message stays null.
                            String message = errors4 != null ? ListUtils.joinToString((Iterable) errors4, ",", null, null, new ErrorMessageSelector(0), 30)
                                    : defaultMessage;
                            // The response code and error code come from the second Resource,
                            // while the state and message come from the first.
                            return new Resource.Error<>(result2.getResponseCode(), result3, message, result2.getErrorCode());
                        }
                    }
                }
                // Reached whenever no errors were found, including when the data or its response
                // is null; the state's value is set to that same data object.
                SaveSelectedPackageOptionState result4 = new SaveSelectedPackageOptionState((SurePostResponseDataModel) result.getData());
                SurePostResponseDataModel data = (SurePostResponseDataModel) result.getData();
                result4.setDataState(DataState.SUCCESS);
                result4.value = data;
                // Unlike the error branch, only the second Resource's response code is carried
                // over, and the message is null.
                return new Resource.Success<>(result2.getResponseCode(), result4, null);
            }
            case 1: {
                QrViewModel viewModel = (QrViewModel) obj2;
                StoreLocatorEvents events = (StoreLocatorEvents) obj;
                // The same event name goes to LanvoTro, to the analytics tracker when
                // enabled, and to the action tracker, so renaming it means changing all four
                // places.
                Map buttonClickParams = AnalyticsMapper.buildButtonClickParams((UserDataPreference) viewModel.userDataFlow.getValue(), "HomePage/ManageMelroNix", "Retail Outlet - Manage BMA - Account not eligible popup - OK", "ManageMelroNix");
                LanvoTro.sendEvent(72, "Retail Outlet - Manage BMA - Account not eligible popup - OK", new JSONObject(buttonClickParams));
                // The analytics tracker receives the event only when Analytics.enabled is set and
                // a tracker is registered; a null instance is skipped without error.
                if (Analytics.enabled) {
                    AnalyticsEvent analyticsEvent = new AnalyticsEvent("Retail Outlet - Manage BMA - Account not eligible popup - OK", buttonClickParams);
                    LinkedHashMap instances = AnalyticsTracker.instances;
                    AnalyticsTracker tracker = AnalyticsTracker.Registry.getInstance();
                    if (tracker != null) {
                        tracker.track(analyticsEvent);
                    }
                }
                ActionTracker.enterAction("Retail Outlet - Manage BMA - Account not eligible popup - OK").leaveAction();
                // Runs last, after all three reports, and passes false to the alert callback.
                events.notEligibleAlert.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                SavedCardListViewModel savedCardViewModel = (SavedCardListViewModel) obj;
                Resource result5 = (Resource) obj2;
                DeliveryFormState deliveryFormState = new DeliveryFormState(0);
                // result5.getData() must be a non-null PaymentMethodState; both its response and
                // its data state are copied into a new DeliveryFormState.
                deliveryFormState.paymentMethodResponse = ((PaymentMethodState) result5.getData()).paymentMethodResponse;
                deliveryFormState.updateDataState(((PaymentMethodState) result5.getData()).getDataState());
                // getClass fails fast if the state currently holds null. The old UiState is then
                // replaced with a new one wrapping the form state, which is what observers of
                // paymentUiState see.
                MutableState mutableState = savedCardViewModel.paymentUiState;
                ((UiState) mutableState.getValue()).getClass();
                mutableState.setValue(new UiState<>(deliveryFormState));
                GetPaymentMethodResponse getPaymentMethodResponse = deliveryFormState.paymentMethodResponse;
                // Payment types are passed on only when a response exists; otherwise null is
                // passed.
                AppUtilsKt.updateCardWwcrList(getPaymentMethodResponse != null ? getPaymentMethodResponse.getPaymentTypes() : null);
                Object localeConfig = LocaleConfig.INSTANCE;
                AppConfig.AppEnvironmentHolder.getClass();
                // The country is parsed from AppConfig.localeTag, and together with "01" it forms
                // the user part of the promo request.
                String country = LocaleConfig.LocaleResolver.parseLocale(AppConfig.localeTag).getCountry();
                PromoDiscountRequest request = new PromoDiscountRequest(new PromoDiscountUserRequest(country, "01"), null, 2, null);
                // The discount request is launched on the view model's scope only after the UI
                // state has been updated, so the new payment methods are already published when it
                // starts, and it is cancelled along with that scope.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(savedCardViewModel), null, null, new ApplyPromoDiscount(savedCardViewModel, request, null), 3);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used for the payment branch: stores the Resource as first and the view model as second, the
     * order invoke() expects, and fixes variant at 2.
     */
    public DeferredResultAction(SavedCardListViewModel savedCardViewModel, Resource result) {
        this.variant = 2;
        this.second = savedCardViewModel;
        this.first = result;
    }
}
