/*
 * Builds an UpdateItem event for the captured package item that flips its personal flag, and hands
 * it to the captured update callback. It takes no input of its own.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;
import com.galberio.mobile.android.claims.createclaim.model.PackageItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PackageItemUpdateAction implements Function0 {
    public final Function1 onUpdate;
    public final PackageItemState item;

    public PackageItemUpdateAction(Function1 function1, PackageItemState packageItemState) {
        this.onUpdate = function1;
        this.item = packageItemState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke flips relative to what the captured item reports at call time. If
        // getPersonalItem still returns false, every call sends true.
        Function1 function1 = this.onUpdate;
        PackageItemState packageItemState = this.item;
        // XOR with true inverts getPersonalItem; the first three inputs stay as the item has them.
        function1.invoke(new CreateClaimEvent.UpdateItem(packageItemState.getId(), CreateClaimScreenKt2.toInput(packageItemState, packageItemState.getDescription(), packageItemState.getQuantity(), packageItemState.getDeclaredValue(), true ^ packageItemState.getPersonalItem())));
        return Unit.INSTANCE;
    }
}
