/*
 * Replays FromMeScreensKt.FromMeRow with twelve stored arguments and two change masks each time it
 * is invoked with a Composer. The stored values are several strings, a ShipToAddressData, two
 * booleans, a MutableState, a tag and two callbacks. They are passed on untouched, and the Integer
 * second argument is cast and then dropped.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.home.model.ShipToAddressData;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShipToAddressSectionLambda implements Function2 {
    public final String name;
    public final String street;
    public final String city;
    public final String state;
    public final ShipToAddressData address;
    public final String zipCode;
    public final boolean editable;
    public final MutableState stateHolder;
    public final boolean enabled;
    public final String tag;
    public final Function1 onChange;
    public final Function2 onDone;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The parameter order mirrors FromMeRow: address sits between state and zipCode, and editable
     * comes before enabled. Swapping two neighbours of the same type by mistake would still
     * compile.
     */
    public ShipToAddressSectionLambda(String name, String street, String city, String state, ShipToAddressData address, String zipCode, boolean editable, MutableState stateHolder, boolean enabled, String tag, Function1 onChange, Function2 onDone, int changedFlags, int defaultFlags) {
        this.name = name;
        this.street = street;
        this.city = city;
        this.state = state;
        this.address = address;
        this.zipCode = zipCode;
        this.editable = editable;
        this.stateHolder = stateHolder;
        this.enabled = enabled;
        this.tag = tag;
        this.onChange = onChange;
        this.onDone = onDone;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask is ORed with 1, so a stored 16 becomes 17 before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second mask is normalised without forcing bit 0 and is handed on as FromMeRow's
        // final int.
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        FromMeScreensKt.FromMeRow(this.name, this.street, this.city, this.state, this.address, this.zipCode, this.editable, this.stateHolder, this.enabled, this.tag, this.onChange, this.onDone, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
