/*
 * Draws the package location field by passing the captured requester role, current location,
 * selection callback and modifier to AddressComposablesKt.locationField, along with the Composer
 * given to invoke.
 */
package createclaim.ui;

import createclaim.AddressComposablesKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.claims.createclaim.model.PackageLocation;
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RequesterRoleContent implements Function2 {
    public final PackageLocation location;
    public final Function1 onSelect;
    public final RequesterRole role;
    public final Modifier modifier;

    /**
     * The role comes first and the location second, the same order in which locationField takes
     * them.
     */
    public RequesterRoleContent(RequesterRole requesterRole, PackageLocation packageLocation, Function1 function1, Modifier modifier, int i) {
        this.role = requesterRole;
        this.location = packageLocation;
        this.onSelect = function1;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are built from the constant 1 on every call. The Integer argument is cast but
        // its value is not read, so a non-Integer throws ClassCastException.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressComposablesKt.locationField(this.role, location, onSelect, modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
