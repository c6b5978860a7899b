/*
 * A lambda that takes a Composer and renders MapScreenKt.BottomSheetContent with a captured change
 * callback, a BitmapDescriptor and a MarkerState.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.google.maps.android.compose.MarkerState;

import com.google.android.gms.maps.model.BitmapDescriptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChangeHandlerContent implements Function2 {
   public final Function1 onChange;
   public final BitmapDescriptor source;
   public final MarkerState padding;

   public ChangeHandlerContent(final Function1 onChange, final BitmapDescriptor source, final MarkerState padding, final int flags) {
      this.onChange = onChange;
      this.source = source;
      this.padding = padding;
   }

   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      final Composer composer = (Composer)rawComposer;
      // The changed flags sent on are always updateChangedFlags(1), which has only the forced bit
      // set, so they are the same for every instance.
      MapScreenKt.BottomSheetContent(this.onChange, this.source, this.padding, composer,  RecomposeScopeImplKt.updateChangedFlags(1));
      return (Unit.INSTANCE);
   }
}
