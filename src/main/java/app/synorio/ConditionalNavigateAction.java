/*
 * Back-click handler that launches DelayedSheetShower for the sheet on the scope when the sheet is
 * currently visible. In every case it then hands the view model, nav controller, dismissable flag
 * and the same scope to SysaTorScreenKt2.handleBackClick.
 */
package app.synorio;

import androidx.compose.material3.SheetState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import sysator.SysaTorViewModel;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalNavigateAction implements Function0 {

  public final SheetState sheetState;

  public final CoroutineScope scope;

  public final SysaTorViewModel viewModel;

  public final NavController navController;

  public final boolean isDismissable;

  public ConditionalNavigateAction(SheetState sheetState, CoroutineScope scope,
                                   SysaTorViewModel viewModel, NavController navController,
                                   boolean isDismissable) {
    this.sheetState = sheetState;
    this.scope = scope;
    this.viewModel = viewModel;
    this.navController = navController;
    this.isDismissable = isDismissable;
  }

  @Override
  public final Object invoke() {
    SheetState sheetState = this.sheetState;
    boolean isVisible = sheetState.isVisible();
    CoroutineScope scope = this.scope;
    // A hidden sheet launches nothing, but handleBackClick is still called, and it is called
    // without waiting for any launched work.
    if (isVisible) {
      CoroutineLauncher.launch(scope, null, null, new DelayedSheetShower(sheetState), 3);
    }
    SysaTorScreenKt2.handleBackClick(viewModel, navController, isDismissable, scope);
    return Unit.INSTANCE;
  }
}
