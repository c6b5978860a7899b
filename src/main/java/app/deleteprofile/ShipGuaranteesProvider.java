/*
 * Supplies, on demand, the kotlinx.serialization serializer for the shipping
 * guarantees-and-notices destination object, chosen by a mode code fixed at construction.
 */
package app.deleteprofile;

import com.galberio.mobile.android.navigation.destination.ShipDestination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class ShipGuaranteesProvider implements Function0 {
   public final int mode;

   public ShipGuaranteesProvider(int mode) {
      this.mode = mode;
   }

   // Mode 0 does nothing; any other mode supplies the serializer of the guarantees destination.
   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0:
         return Unit.INSTANCE;
      default:
         // Each call makes a fresh ObjectSerializer around the singleton, named by its qualified
         // class name, with an empty annotation array; modes 2 and -1 alike reach it.
         return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.ShipDestination.GuaranteesAndNotices", ShipDestination.GuaranteesAndNotices.INSTANCE, new Annotation[0]);
      }
   }
}
