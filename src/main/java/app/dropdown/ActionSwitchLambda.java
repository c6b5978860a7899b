/*
 * Runs a no-argument action on the captured object artProfileObserved. The action is to set a
 * MutableState to false, start two coroutines on an AccountViewModel's viewModelScope, or invoke a
 * wrapped Function0. Each branch casts artProfileObserved, so a target whose runtime type does not
 * fit the classId throws ClassCastException.
 */
package app.dropdown;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModelKt;

import app.account2.AccountViewModel;
import app.account2.CheckEnrollmentStatusJob;
import app.account2.MembershipRefreshJob;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionSwitchLambda implements Function0 {
    public final int classId;
    public final Object artProfileObserved;

    public ActionSwitchLambda(Object target, int classId) {
        this.classId = classId;
        this.artProfileObserved = target;
    }

    @Override
    public final Object invoke() {
        // classId selects what the captured object is and which action runs on it
        switch (this.classId) {
            case 0:
                ((MutableState) this.artProfileObserved).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                {
                    AccountViewModel viewModel = (AccountViewModel) this.artProfileObserved;
                    // The first launch returns a Job, and the second coroutine's
                    // MembershipRefreshJob receives it, so that coroutine holds a handle on the
                    // one running CheckEnrollmentStatusJob.
                    Job job = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope1, continuation) -> new CheckEnrollmentStatusJob(viewModel).run(continuation), 3);
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope1, continuation) -> new MembershipRefreshJob(job, viewModel).run(continuation), 3);
                    return Unit.INSTANCE;
                }
            // Any classId other than 0 or 1, negatives included, lands here.
            default:
                {
                    ((Function0) this.artProfileObserved).invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
