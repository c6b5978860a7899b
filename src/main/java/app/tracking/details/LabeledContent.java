/*
 * A Composer-taking lambda that renders ButtonRenderers.labeledSection from the tracking view
 * model, a label, an enabled switch, a Function3 content slot and a visibility switch.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LabeledContent implements Function2 {
   public final boolean enabled;
   public final String label;
   public final boolean visible;
   public final Function3 content;
   public final TrackingDetailsViewModel theme;

   public LabeledContent(final TrackingDetailsViewModel theme, final String label, final boolean enabled, final Function3 content, final boolean visible, final int flags) {
      this.theme = theme;
      this.label = label;
      this.enabled = enabled;
      this.content = content;
      this.visible = visible;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // enabled comes before content and visible after it; both are booleans, so their places can
      // only be checked against labeledSection's parameters. The changed flags are fixed at
      // updateChangedFlags(1).
      ButtonRenderers.labeledSection(this.theme, this.label, this.enabled, this.content, this.visible, composer,  RecomposeScopeImplKt.updateChangedFlags(1));
      return (Unit.INSTANCE);
   }
}
