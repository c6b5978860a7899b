/*
 * Starts a PreferenceJob for the captured PreferenceViewModel in the captured scope, then runs the
 * captured action.
 */
package app.preferences.ui;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import app.sysator.PreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoroutineLaunchLambda implements Function0 {
    public final CoroutineScope scope;
    public final Function0 action;
    public final PreferenceViewModel viewModel;

    public CoroutineLaunchLambda(CoroutineScope coroutineScope, Function0 function0, PreferenceViewModel preferenceViewModel) {
        this.scope = coroutineScope;
        this.action = function0;
        this.viewModel = preferenceViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new job object is built on every invoke, with null as its second argument.
        EnrollmentScreenKt.PreferenceJob job = new EnrollmentScreenKt.PreferenceJob(this.viewModel, null);
        CoroutineLauncher.launch(this.scope, null, null, job, 3);
        // action is called after launch returns, on the caller's thread, outside the launched job.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
