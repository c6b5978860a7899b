package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

public final class RememberHolderUtils {
   /**
    * Stores the holder in the composition through q so it persists across recompositions.
    */
   public static ParcelableSnapshotMutableIntState rememberHolder(int value, Composer composer) {
      ParcelableSnapshotMutableIntState stateHolder = new ParcelableSnapshotMutableIntState(value);
      composer.updateRememberedValue(stateHolder);
      return stateHolder;
   }
}
