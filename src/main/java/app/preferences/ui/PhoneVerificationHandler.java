/*
 * Click handler for an annotated string. Given a character offset, it checks whether an annotation
 * whose tag equals the stored phoneNumber string covers that offset. Only in that case does it set
 * the view model's error message to "Phone" and launch a coroutine that sends a resend-code
 * request built from the user's enrollment number and email.
 */
package app.preferences.ui;

import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import coroutines.CoroutineLauncher;
import app.sysator.PreferenceViewModel;
import app.sysator.VerifyAccountPinBlock;
import app.enrollment.request.EnrollmentInformationRequest2;
import app.enrollment.request.ReSendCodeRequest;
import app.enrollment.request.ResendCodeMatchingEntityRequest;
import androidx.compose.ui.text.AnnotatedString;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhoneVerificationHandler implements Function1 {
    public final String phoneNumber;
    public final AnnotatedString verificationHelper;
    public final PreferenceViewModel viewModel;

    public PhoneVerificationHandler(AnnotatedString taldaRelRepository, String phoneNumber, PreferenceViewModel preferenceViewModel) {
        this.verificationHelper = taldaRelRepository;
        this.phoneNumber = phoneNumber;
        this.viewModel = preferenceViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object offset) {
        // The offset is the clicked character index; it is used as both start and end, so only
        // annotations covering that one position match.
        int intValue = ((Integer) offset).intValue();
        // firstOrNull returns null when nothing matches, so a click outside the tagged span does
        // nothing.
        if (((AnnotatedString.Range) CollectionsKt.firstOrNull(this.verificationHelper.getStringAnnotations(this.phoneNumber, intValue, intValue))) != null) {
            PreferenceViewModel preferenceViewModel = this.viewModel;
            preferenceViewModel.getClass();
            preferenceViewModel.errorMessage = "Phone";
            // userData and userEmail are read at click time; the request pairs the enrollment
            // number with the email and the fixed code "01".
            ReSendCodeRequest reSendCodeRequest = new ReSendCodeRequest(new EnrollmentInformationRequest2(((UserDataPreference) preferenceViewModel.userData.getValue()).getEnrollmentNumber()), new ResendCodeMatchingEntityRequest((String) preferenceViewModel.userEmail.getValue(), "01"));
            // Runs in the view model's own scope, so the work outlives this click but is cancelled
            // when the view model is cleared.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(preferenceViewModel), null, null, new VerifyAccountPinBlock(preferenceViewModel, reSendCodeRequest, null), 3);
        }
        return Unit.INSTANCE;
    }
}
