/*
 * Calls PackageEntryFields.FieldTitle with the captured position, text and enabled flag. It passes
 * the given Composer and the stored flags with the force bit, 1, set.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextEntryContent implements Function2 {
      public final int position;
      public final String text;
      public final boolean enabled;
      public final int flags;

      /**
       * The order here differs from FieldTitle's: text comes first, and flags come before the
       * boolean.
       */
      public TextEntryContent(String str, int position,  int flags, boolean z) {
            this.position = position;
            this.text = str;
            this.enabled = z;
            this.flags = flags;
      }

      @Override
      public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            // For example, flags 0 become 1, while flags 3 stay 3.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
              PackageEntryFields.FieldTitle(this.position, text, this.enabled, composer, changed);
            return Unit.INSTANCE;
      }
}
