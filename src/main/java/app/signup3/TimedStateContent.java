/*
 * Replays PrivacyScreensKt.UtaLink with a captured duration and boolean whenever invoked with a
 * Composer.
 */
package app.signup3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TimedStateContent implements Function2 {
   public final long duration;
   public final boolean flag;
   public final int changed;
   public final int defaults;

   /**
    * Constructor order is changed, defaults, duration, flag, which differs from field order but
    * matches the leading order of the UtaLink call.
    */
   public TimedStateContent(int changed, int defaults, long duration, boolean flag) {
      this.duration = duration;
      this.flag = flag;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      this.invoke((Composer)composer, ((Number)flags).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      // UtaLink receives the composer between duration and flag, not in the usual trailing
      // position.
      PrivacyScreensKt.UtaLink(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, this.duration, composer, this.flag);
   }
}
