/*
 * Submits an enrollment change built from the onboarding form. It reads the name from the address
 * state and the address fields from the view model, then checks for input errors. If there are
 * none, it builds a delivery address and an enrollment request and launches EditAddressAction on
 * the view model's scope. The dialog flag is cleared afterwards, whether or not the check passed.
 */
package app.login3;

import app.address2.AddressData;
import app.address2.AddressState;
import app.editaddress.EditAddressState;
import app.shipping.label.LabelPayloadKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModelKt;

import com.galberio.mobile.android.UpsApp;
import com.galberio.mobile.android.preferences.editaddress.data.model.EditAddressInputErrors;
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentInformationRequest;
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest;
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;
import com.galberio.mobile.android.preferences.userpreference.model.PrimaryName;

import flow.ObservableFlow;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.StringChecks;

import onboarding4.EditAddressAction;
import onboarding4.OnboardingViewModel;

import app.support.AppConfig;
import app.support.NetworkAddressUtils;
import app.support.AppSessionHolder;

public final class SubmitEnrollmentAction implements Function0 {
    public final PreferencesDataModel preferences;
    public final OnboardingViewModel viewModel;
    public final AddressState addressState;
    public final MutableState dialogVisible;

    public SubmitEnrollmentAction(PreferencesDataModel preferencesDataModel, OnboardingViewModel onboardingViewModel, AddressState addressState, MutableState mutableState2) {
        this.preferences = preferencesDataModel;
        this.viewModel = onboardingViewModel;
        this.addressState = addressState;
        this.dialogVisible = mutableState2;
    }

    @Override
    public final Object invoke() {
        PreferencesDataModel preferencesDataModel = this.preferences;
        // With null preferences nothing happens at all, not even closing the dialog, because the
        // enrollment number and related fields come from them.
        if (preferencesDataModel != null) {
            new EditAddressState.EditAddress(0);
            ObservableFlow<AddressData> nameState = this.addressState.nameState;
            String str = nameState.getValue().firstName;
            String str2 = nameState.getValue().lastName;
            PrimaryName primaryName = new PrimaryName(str, str2, null, null, null, null, 60, null);
            OnboardingViewModel onboardingViewModel = this.viewModel;
            MutableState deliveryAddressState = onboardingViewModel.deliveryAddressState;
            AddressData addressData = (AddressData) onboardingViewModel.addressInput.getValue();
            EditAddressInputErrors inputErrors = onboardingViewModel.getInputErrors();
            // When getInputErrors returns errors, they are shown and no request is built or sent;
            // the dialog is still hidden below.
            if (inputErrors != null) {
                onboardingViewModel.showErrors(inputErrors);
            } else {
                String str3 = addressData.stateCode;
                // The state field uses stateName when StringChecks.hasText(stateCode) is false or
                // zipOnly is true, and stateCode otherwise; for instance, hasText true with
                // zipOnly false picks stateCode. The country comes from the view model's
                // countryCode state, not from the form data.
                DeliveryAddress deliveryAddress = new DeliveryAddress(addressData.addressLine1, addressData.addressLine2, addressData.addressLine3, addressData.city, (String) onboardingViewModel.countryCode.getValue(), (!StringChecks.hasText(str3) || ((Boolean) onboardingViewModel.zipOnly.getValue()).booleanValue()) ? addressData.stateName : str3, addressData.postalCode, addressData.urbanization);
                deliveryAddressState.setValue(deliveryAddress);
                // The address is written to deliveryAddressState and read back, so the request
                // carries the value that state now holds.
                DeliveryAddress deliveryAddress2 = (DeliveryAddress) deliveryAddressState.getValue();
                // Enrollment number, description and auto-renewal come from the preferences'
                // enrollments info response, which pairs the stored enrollment with the new
                // address and name.
                String enrollmentNumber = preferencesDataModel.getGetEnrollmentsInfoResponse().getEnrollmentNumber();
                String enrollmentDescription = preferencesDataModel.getGetEnrollmentsInfoResponse().getEnrollmentDescription();
                boolean autoRenewal = preferencesDataModel.getGetEnrollmentsInfoResponse().getAutoRenewal();
                EnrollmentInformationRequest enrollmentInformationRequest = new EnrollmentInformationRequest(enrollmentNumber, deliveryAddress2, primaryName, enrollmentDescription, autoRenewal);
                AppConfig.AppEnvironmentHolder.getClass();
                String str4 = AppConfig.locale;
                Object lock = SessionHolder.lock;
                String str5 = LabelPayloadKt.buildPayloadJson(AppSessionHolder.Companion.getInstance().getSessionValue(), UpsApp.emptyString);
                // The request combines the enrollment information, the configured locale, a
                // payload JSON built from the current session value, an empty string and the value
                // from NetworkAddressUtils.getLocalIpv4Address.
                EnrollmentsRequest enrollmentsRequest = new EnrollmentsRequest(enrollmentInformationRequest, str4, str5, "", NetworkAddressUtils.getLocalIpv4Address());
                // The submission runs in the view model's scope through EditAddressAction; this
                // method does not handle its result.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(onboardingViewModel), null, null, new EditAddressAction(onboardingViewModel, enrollmentsRequest), 3);
            }
            // Hiding the dialog sits outside the error branch, so the dialog closes on both paths
            // once preferences are present.
            this.dialogVisible.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
