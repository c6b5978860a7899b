/*
 * Each Boolean handed to invoke replaces the view model's apply-to-all-emails value, and a new
 * ApplyAllMembershipTracker is then started as a coroutine in the captured scope.
 */
package app.sylerix;

import app.sysator.PreferenceViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Collector for the apply-to-all-memberships Boolean: it stores the value and then launches membership
 * tracking.
 */
public final class CollectLambda implements Function1 {
    public final PreferenceViewModel viewModel;
    public final CoroutineScope scope;

    public CollectLambda(PreferenceViewModel viewModel, CoroutineScope scope) {
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean bool = (Boolean) o;
        // Unboxing first makes a null value throw NullPointerException before any state is
        // changed.
        bool.booleanValue();
        PreferenceViewModel preferenceViewModel = viewModel;
        preferenceViewModel.getApplyToAllEmails().setValue(bool);
        ApplyAllMembershipTracker membershipTracker = new ApplyAllMembershipTracker(preferenceViewModel);
        // The state is written before the coroutine is launched, and each collected value gets its
        // own tracker and its own launch; the two nulls and the 3 are passed through to
        // CoroutineLauncher.launch unchanged.
        CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> membershipTracker.invoke(continuation), 3);
        return Unit.INSTANCE;
    }
}
