/*
 * Packs five unrelated callbacks into one no-argument function, with the action code fixed at
 * construction choosing the body and target cast to whatever that body needs. Code 0 builds an
 * address-verification request from a verify view model and launches it in that model's scope.
 * Code 1 forwards to another function. Codes 2 and 3 return a transition's target state or the
 * classifier of the first type in a list. Any other code resets the delete-profile flags.
 */
package app.address.format;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import app.address.model.Address;
import app.address.model.NewDeliveryAddress;
import coroutines.CoroutineLauncher;
import app.coroutines2.DeleteProfileViewModel;
import app.shipping.label.LabelPayloadKt;
import app.support.AppSessionHolder;
import jaldelin.viewmodel.JaldeLinVerifyViewModel;
import jaldelin.viewmodel.VerifyAddressCoroutineKt;

import com.galberio.mobile.android.UpsApp;
import com.galberio.mobile.android.tracking.jaldelin.model.JaldeLinRequest;
import com.galberio.mobile.android.tracking.jaldelin.model.AddressInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class ActionDispatcher implements Function0 {

    // Selects which action body runs in invoke()
    public final int action;

    /**
     * Its runtime type must match the action code, for example a Transition for 2 or a List for 3,
     * or invoke throws ClassCastException.
     */
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                JaldeLinVerifyViewModel jaldeLinVerifyViewModel = (JaldeLinVerifyViewModel) obj;
                boolean z = jaldeLinVerifyViewModel.isCorrected();
                String str = null;
                if (z) {
                    str = "AC";
                }
                // A corrected address sends "AC"; otherwise str is still null here and falls back
                // to "AVAC", so the request type is never null.
                if (str == null) {
                    str = "AVAC";
                }
                Address address = jaldeLinVerifyViewModel.getOriginalAddress();
                // The original address is copied field by field into the request, together with
                // the suggestion list and a payload built from the session value and a shared
                // string constant.
                JaldeLinRequest jaldeLinRequest = new JaldeLinRequest(str, jaldeLinVerifyViewModel.getSuggestionList(), LabelPayloadKt.buildPayloadJson(AppSessionHolder.Companion.getInstance().getSessionValue(), UpsApp.emptyString), new NewDeliveryAddress(new AddressInfo(address.getAddressLine1(), address.getAddressLine2(), address.getAddressLine3(), address.getCity(), address.getState(), address.getPostalCode(), address.getCountryCode())));
                // Verification runs as a coroutine in the view model's scope, so invoke returns
                // Unit before the request finishes.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(jaldeLinVerifyViewModel), null, null, VerifyAddressCoroutineKt.verifyAddressCoroutine(jaldeLinVerifyViewModel, jaldeLinRequest), 3);
                return Unit.INSTANCE;
            case 1:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 2:
                return ((Transition) obj).getTargetState();
            case 3:
                // Only index 0 is read, so an empty list throws IndexOutOfBoundsException.
                return ((KType) ((List) obj).get(0)).getClassifier();
            default:
                // Clears the submitting flag, then sets the enabled flag back to true.
                DeleteProfileViewModel deleteProfileViewModel = (DeleteProfileViewModel) obj;
                ((MutableState) deleteProfileViewModel.isSubmittingState()).setValue(Boolean.FALSE);
                ((MutableState) deleteProfileViewModel.isEnabledState()).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
