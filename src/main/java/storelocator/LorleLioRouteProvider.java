/*
 * Zero-argument provider whose result depends on the variant fixed at construction. Variant 0
 * returns Unit. Any other variant returns a kotlinx.serialization ObjectSerializer for the
 * LorleLioRoute singleton.
 */
package storelocator;

import com.galberio.mobile.android.navigation.destination.LorleLioDestination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class LorleLioRouteProvider implements Function0 {
    /**
     * Picks the branch in invoke(). Only 0 is matched explicitly, so negative and large values
     * also take the default branch.
     */
    public final int $switch;

    public LorleLioRouteProvider(int variant) {
        $switch = variant;
    }

    @Override
    public final Object invoke() {
        switch ($switch) {
            case 0:
                return Unit.INSTANCE;
            // Every other variant returns a new serializer for the LorleLioRoute
            // singleton, with no annotations.
            default:
                return new ObjectSerializer(
                        "com.galberio.mobile.android.navigation.destination.LorleLioDestination.LorleLioRoute",
                        LorleLioDestination.LorleLioRoute.INSTANCE, new Annotation[0]);
        }
    }
}
