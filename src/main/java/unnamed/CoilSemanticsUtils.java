package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.jvm.functions.Function1;

public final class CoilSemanticsUtils {
   /**
    * The group end runs before the modifier chain is built, so the group is closed first.
    */
   public static Modifier coilModifier(Composer composerImpl, boolean changed, Modifier modifier, boolean mergeDescendants, Function1 properties) {
      if (changed) composerImpl.endNode(); else composerImpl.endReplaceGroup();
      // The semantics are applied first and the result is then wrapped by the coil helper.
      modifier = coil3.compose.k_2.c(SemanticsModifierKt.semantics(modifier, mergeDescendants, properties));
      return modifier;
   }
}
