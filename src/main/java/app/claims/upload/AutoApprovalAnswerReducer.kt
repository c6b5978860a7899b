/*
 * Records one auto approval answer and then works out eligibility again from the whole answer map,
 * returning a copy that holds both.
 */
package app.claims.upload

import com.galberio.mobile.android.claims.createclaim.model.AutoApprovalOutcome
import com.galberio.mobile.android.claims.createclaim.model.AutoApprovalState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

class AutoApprovalAnswerReducer(
    val event: CreateClaimEvent,
    val viewModel: CreateClaimViewModel
) : Function1<AutoApprovalState, AutoApprovalState> {
    override fun invoke(state: AutoApprovalState): AutoApprovalState {
        // Adding a pair to a map replaces any earlier answer to the same question, so answering
        // again overrides the old answer and never adds a second one.
        val newAnswers = state.answers + ((event as CreateClaimEvent.AutoApprovalAnswer).question to event.answer)
        // Any "no" answer rules out auto approval; only all-"yes" answers make the claim eligible.
        val outcome = when {
            newAnswers.values.any { it == false } -> AutoApprovalOutcome.NotEligible
            // This check runs only after no false has been found, so answers true and true give
            // Eligible, while any value that is neither true nor false leaves the outcome Unknown.
            newAnswers.values.all { it == true } -> AutoApprovalOutcome.Eligible
            else -> AutoApprovalOutcome.Unknown
        }
        return state.copy(
            answers = newAnswers,
            eligibility = outcome
        )
    }
    }
