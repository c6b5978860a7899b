/*
 * Calls the done callback first, then launches a coroutine in the given scope that runs a
 * SaveExitEventSender built for the view model.
 */
package app.synorio;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import sysator.SysaTorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationCleanupAction implements Function0 {
	public final Function0 onDone;
	public final CoroutineScope coroutineScope;
	public final SysaTorViewModel sysaTorViewModel;

	public NavigationCleanupAction(Function0 onDone, CoroutineScope coroutineScope, SysaTorViewModel sysaTorViewModel) {
		this.onDone = onDone;
		this.coroutineScope = coroutineScope;
		this.sysaTorViewModel = sysaTorViewModel;
	}

	@Override
	public final Object invoke() {
		onDone.invoke();
		SaveExitEventSender exitEventSender = new SaveExitEventSender(sysaTorViewModel);
		// The lambda only passes the scope and continuation on to the sender. launch returns
		// before the sender runs, so invoke does not wait for it.
		CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> exitEventSender.invoke(scope1, continuation), 3);
		return Unit.INSTANCE;
	}
}
