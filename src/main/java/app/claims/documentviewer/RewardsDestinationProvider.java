/*
 * Supplies, on demand, the kotlinx.serialization serializer for the rewards screen destination
 * object, choosing by a mode code fixed at construction.
 */
package app.claims.documentviewer;

import com.galberio.mobile.android.navigation.destination.Destination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class RewardsDestinationProvider implements Function0 {
   public final int mode;

   public RewardsDestinationProvider(int mode) {
      this.mode = mode;
   }

   // Mode 0 does nothing; any other mode supplies the serializer of the rewards destination.
   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0:
         return Unit.INSTANCE;
      default:
         // Each call builds a new ObjectSerializer around the singleton, named by its qualified
         // name, with no annotations; modes 1 and -5 both end up here.
         return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.Destination.UpsRewardsScreen", Destination.UpsRewardsScreen.INSTANCE, new Annotation[0]);
      }
   }
}
