/*
 * Computes one of five results from a single stored target, chosen by kind. The results are the
 * size of a List, a ChangeDeliveryScreens.NavigateToAddEditCard call, a call to a Function0, an
 * empty street address on a ShipToViewModel, or the child serializers of a plugin-generated
 * descriptor.
 */
package app.ui;

import java.util.List;

import androidx.navigation.NavHostController;
import app.payment.ui.ChangeDeliveryScreens;
import serialization.EmptySerializers;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import app.shipping.ui.ShipToViewModel;

import kotlinx.serialization.KSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredValueSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredValueSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns a boxed Integer, e.g. 3 for a three-element list, rather than Unit.
                return Integer.valueOf(((List) this.target).size());
            case 1:
                NavHostController navController = (NavHostController) this.target;
                // Arguments 5, 4 and null are fixed; only the controller varies between instances.
                ChangeDeliveryScreens.NavigateToAddEditCard(5, 4, navController, null);
                return Unit.INSTANCE;
            case 2:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 3:
                ((ShipToViewModel) this.target).setStreetAddress1("");
                return Unit.INSTANCE;
            default:
                KSerializer[] childSerializers;
                GeneratedSerializer generatedSerializer = ((PluginGeneratedSerialDescriptor) this.target).generatedSerializer;
                // Falls back to EmptySerializers.INSTANCE when the descriptor has no generated
                // serializer or that serializer returns null; the check short-circuits, so
                // childSerializers runs only on a non-null serializer.
                return (generatedSerializer == null || (childSerializers = generatedSerializer.childSerializers()) == null) ? EmptySerializers.INSTANCE : childSerializers;
        }
    }
}
