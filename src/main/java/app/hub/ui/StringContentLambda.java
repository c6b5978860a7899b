/*
 * Stores a Painter and a text so that each invocation with a Composer calls
 * SectionHeader.SectionHeaderContent with them.
 */
package app.hub.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringContentLambda implements Function2 {
   public final Painter painter;
   public final String text;
   public final int changedFlags;

   public StringContentLambda(Painter painter, String text, int changedFlags) {
      this.painter = painter;
      this.text = text;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The stored changedFlags are OR-ed with 1 before conversion; for example, a stored 2 gives
      // 3, and the incoming changed value plays no part.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      SectionHeader.SectionHeaderContent(this.painter, this.text, composer, flags);
      return Unit.INSTANCE;
   }
}
