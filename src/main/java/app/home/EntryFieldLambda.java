/*
 * Recomposition lambda that re-calls one of two composables with three captured values and a
 * changed mask. Kind 0 passes three Strings to ToMeShipmentsScreen.ToMeTrackingNumberText. Any
 * other kind passes a view model, a type-change callback and a coroutine scope to
 * ShipEntryScreen.INSTANCE.serviceList. The three Object fields are untyped slots whose meaning
 * depends on kind, and invoke casts them, so a mismatch fails with a ClassCastException.
 */
package app.home;

import androidx.compose.runtime.Composer;
import app.ship.ui.ShipEntryScreen;
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EntryFieldLambda implements Function2 {
    public final int kind;
    public final int changedFlags;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The last argument becomes kind. The first three are stored in order, and both branches read
     * them back in that order.
     */
    public EntryFieldLambda(Object first, Object second, Object third, int changedFlags, int i) {
        this.kind = i;
        this.changedFlags = changedFlags;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.kind) {
            case 0:
                String deliveryDate = (String) this.first;
                String deliveryStatus = (String) this.second;
                String serviceType = (String) this.third;
                Composer c = (Composer) composer;
                ((Integer) i).intValue();
                // Both branches set bit 0 of the saved mask before updateChangedFlags. For
                // example, a stored 2 becomes 3.
                int metadata = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ToMeShipmentsScreen.ToMeTrackingNumberText(deliveryDate, deliveryStatus, serviceType, c, metadata);
                return Unit.INSTANCE;
            default:
                EntryFieldViewModel viewModel = (EntryFieldViewModel) this.first;
                Function1 onTypeChange = (Function1) this.second;
                CoroutineScope scope = (CoroutineScope) this.third;
                Composer c2 = (Composer) composer;
                ((Integer) i).intValue();
                int metadata2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ShipEntryScreen.INSTANCE.serviceList(viewModel, onTypeChange, scope, c2, metadata2);
                return Unit.INSTANCE;
        }
    }
}
