/*
 * Holds one ElviRexEvent and draws DeliveryPhotoThumbnailKt.DeliveryPhotoThumbnail with it on each
 * invocation.
 */
package app.elvirex;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.ixbedor.ElviRexEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShipmentStatusLambda implements Function2<Composer, Integer, Unit> {
    public final ElviRexEvent $shipmentStatus;

    /**
     * The int is not stored, so the mask passed on is always the fixed 1.
     */
    public ShipmentStatusLambda(ElviRexEvent elviRexEvent, int i) {
        this.$shipmentStatus = elviRexEvent;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        DeliveryPhotoThumbnailKt.DeliveryPhotoThumbnail(this.$shipmentStatus, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
