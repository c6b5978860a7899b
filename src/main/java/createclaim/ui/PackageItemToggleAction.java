/*
 * Turns a Boolean input into an UpdateItem event for one package item and hands it to the captured
 * update callback. The event is keyed by the item's id and its input is built by
 * CreateClaimScreenKt2.toInput.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;
import com.galberio.mobile.android.claims.createclaim.model.PackageItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PackageItemToggleAction implements Function1 {
    public final Function1 onUpdate;
    public final PackageItemState item;

    public PackageItemToggleAction(Function1 function1, PackageItemState packageItemState) {
        this.onUpdate = function1;
        this.item = packageItemState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The new value comes straight from the argument, so passing true twice yields two
        // identical events rather than a toggle. A null argument throws on unboxing.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        Function1 function1 = this.onUpdate;
        PackageItemState packageItemState = this.item;
        // The first three inputs stay as the item has them, so only the personal flag
        // changes.
        function1.invoke(new CreateClaimEvent.UpdateItem(packageItemState.getId(), CreateClaimScreenKt2.toInput(packageItemState, packageItemState.getDescription(), packageItemState.getQuantity(), packageItemState.getDeclaredValue(), zBooleanValue)));
        return Unit.INSTANCE;
    }
}
