/*
 * Handler that launches a coroutine which builds and runs a DeliveryConfirmNoAction for the view
 * model, then clears the view model's error flag.
 */
package app.synorio;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import sysator.SysaTorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetLoadingStateAction implements Function0 {

  public final CoroutineScope scope;

  public final SysaTorViewModel viewModel;

  public ResetLoadingStateAction(CoroutineScope scope, SysaTorViewModel viewModel) {
    this.scope = scope;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> {
      new DeliveryConfirmNoAction(viewModel).invoke();
      return Unit.INSTANCE;
    }, 3);
    // This runs right after launch returns, without waiting for the launched work to start or
    // finish.
    viewModel.getHasError().setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }
}
