/*
 * Runs one of three actions picked by kind, with target cast to the type that action needs. Kind 0
 * records the view-photo analytics event and then calls target as a Function0. Kind 1 only calls
 * it. Any other kind submits a password change built from the view model's three input states.
 */
package createclaim.ui;

import com.galberio.mobile.android.core.model.InputWrapper;

import app.claims.tracking.ClaimsSubmissionAnalyticsUtil;
import app.claims3.AnalyticsEvent;
import app.editpassword.CommPrefsSearchViewModel;
import app.profile.editpassword.PasswordAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionHandler implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must match kind, or the cast in invoke throws ClassCastException; kind 2 with a
     * Function0 target, for example, fails.
     */
    public MultiActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 onNavigate = (Function0) target;
                ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.E8_18_4_14_CLAIM_SUBMISSION_LOST_STEP1_VIEW_PHOTO_CTA, null, null);
                onNavigate.invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                CommPrefsSearchViewModel viewModel = (CommPrefsSearchViewModel) target;
                PasswordAction.ChangePassword action = new PasswordAction.ChangePassword(((InputWrapper) viewModel.oldPwdState.getValue()).value, ((InputWrapper) viewModel.newPwdState.getValue()).value, ((InputWrapper) viewModel.confirmPwdState.getValue()).value);
                viewModel.changePassword(action);
                return Unit.INSTANCE;
        }
    }
}
