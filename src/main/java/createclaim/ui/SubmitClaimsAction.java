/*
 * Starts a claim eligibility check when enough input is present, and otherwise sends a
 * SubmitClaims event with false. The check needs a service, issue type, requester role and
 * non-empty description. It launches ClaimReviewComposables$EligibilityCheck in the captured scope
 * with those values, the event callback and four mutable states.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;
import com.galberio.mobile.android.claims.createclaim.model.IssueType;
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole;

import app.claims.repository.ClaimEligibilityService;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class SubmitClaimsAction implements Function0 {
    public final ClaimEligibilityService claim;

    public final IssueType issueType;

    public final RequesterRole role;
    public final String description;

    public final CoroutineScope scope;
    public final Function1 onEvent;

    public final MutableState inputOne;

    public final MutableState inputTwo;

    public final MutableState inputThree;

    public final MutableState inputFour;

    public SubmitClaimsAction(ClaimEligibilityService claim, IssueType issueType, RequesterRole role, String description, CoroutineScope scope, Function1 onEvent, MutableState inputOne, MutableState inputTwo, MutableState inputThree, MutableState inputFour) {
        this.claim = claim;
        this.issueType = issueType;
        this.role = role;
        this.description = description;
        this.scope = scope;
        this.onEvent = onEvent;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
    }

    @Override
    public final Object invoke() {
        ClaimEligibilityService claimEligibilityService = claim;
        Function1 onEvent = this.onEvent;
        IssueType issueType = this.issueType;
        // Checks run left to right and stop at the first failure, so description is read only when
        // the other three are present; a null description then throws NullPointerException.
        // Example: with all set but description "", length is 0 and the else branch runs.
        if ((claimEligibilityService == null || issueType == null || role == null || description.length() <= 0) ? false : true) {
            ClaimReviewComposables$EligibilityCheck eligibilityCheck = new ClaimReviewComposables$EligibilityCheck(issueType, role, claimEligibilityService, description, onEvent, inputOne, inputTwo, inputThree, inputFour, null);
            CoroutineLauncher.launch(scope, null, null, eligibilityCheck, 3);
        } else {
            // Nothing is launched in this branch; the callback receives the event directly.
            onEvent.invoke(new CreateClaimEvent.SubmitClaims(false, 1, null));
        }
        return Unit.INSTANCE;
    }
}
