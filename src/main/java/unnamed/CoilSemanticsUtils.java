package unnamed;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class CoilSemanticsUtils {
   /**
    * Y runs before the modifier chain is built, so the group is closed first.
    */
   public static Modifier coilModifier(ComposerImpl composerImpl, boolean changed, Modifier modifier, boolean mergeDescendants, Function1 properties) {
      composerImpl.Y(changed);
      // The semantics are applied first and the result is then wrapped by the coil helper.
      modifier = coil3.compose.k_2.c(o1.r_2.c(modifier, mergeDescendants, properties));
      return modifier;
   }
}
