/*
 * Supplier selected by kind: 0 yields Unit, and any other kind yields a kotlinx.serialization
 * ObjectSerializer for the WelviNixRoute singleton, keyed by its fully qualified name, with an
 * empty annotation array.
 */
package app.synorio;

import com.galberio.mobile.android.navigation.destination.WelviNixDestination;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteProvider implements Function0 {

  public final int kind;

  public RouteProvider(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch(kind) {
      case 0:
        return Unit.INSTANCE;
      default:
        // A new serializer is built on every call; nothing is cached.
        return new ObjectSerializer<>(
            "com.galberio.mobile.android.navigation.destination.WelviNixDestination.WelviNixRoute",
            WelviNixDestination.WelviNixRoute.INSTANCE, new Annotation[0]);
    }
  }
}
