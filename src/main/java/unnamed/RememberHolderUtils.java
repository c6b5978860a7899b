/*
 * Creates a MutableIntState holding value, stores it in the composer with updateRememberedValue,
 * and returns that same holder.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class RememberHolderUtils {
   public static MutableIntState rememberHolder(int value, Composer composer) {
      MutableIntState stateHolder = SnapshotIntStateKt.mutableIntStateOf(value);
      composer.updateRememberedValue(stateHolder);
      return stateHolder;
   }
}
