/*
 * Zero-argument action that asks DrawerOpenEffectKt.DrawerOpenEffect for a coroutine block bound
 * to the sheet state and hands it to CoroutineLauncher.launch in the captured scope.
 */
package app.signup3;

import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class HideSheetAction implements Function0 {
   public final CoroutineScope scope;
   public final SheetState sheetState;

   public HideSheetAction(SheetState sheetState, CoroutineScope scope) {
      this.scope = scope;
      this.sheetState = sheetState;
   }

   @Override
   public final Object invoke() {
      CoroutineScope scope = this.scope;
      Function2 block = DrawerOpenEffectKt.DrawerOpenEffect(this.sheetState);
      // Whatever launch returns becomes the action's return value.
      return CoroutineLauncher.launch(scope, null, null, block, 3);
   }
}
