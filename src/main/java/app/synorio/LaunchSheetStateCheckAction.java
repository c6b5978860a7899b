/*
 * Starts ActionTrayLoadLambda for the captured sheet state on the captured scope and returns
 * whatever CoroutineLauncher.launch returns, rather than Unit as the other callbacks here do.
 */
package app.synorio;

import androidx.compose.material3.SheetState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class LaunchSheetStateCheckAction implements Function0 {

  public final CoroutineScope scope;

  public final SheetState sheetState;

  public LaunchSheetStateCheckAction(SheetState sheetState, CoroutineScope scope) {
    this.scope = scope;
    this.sheetState = sheetState;
  }

  @Override
  public final Object invoke() {
    return CoroutineLauncher.launch(scope, null, null, new ActionTrayLoadLambda(sheetState), 3);
  }
}
