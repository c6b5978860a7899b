/*
 * Function2 that holds the address state, title, address data, enabled switch, click callback and
 * changed flags for the RegionDropdown composable in AddressFormKt2. It calls that composable with
 * these values when invoked with a Composer and a boxed Int.
 */
package app.address;

import androidx.compose.runtime.Composer;

import app.address2.AddressState;
import address2.AddressData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledContentLambda implements Function2 {
    public final AddressState viewModel;
    public final String title;
    public final AddressData navigator;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public TitledContentLambda(AddressState viewModel, String title, AddressData navigator, boolean enabled, Function0 onClick, int changedFlags) {
        this.viewModel = viewModel; this.title = title; this.navigator = navigator; this.enabled = enabled; this.onClick = onClick; this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer)a;
        ((Integer) b).getClass();
        // Bit 0 is forced on before updateChangedFlags while the other bits pass through
        // unchanged; for example, stored flags 0x02 become 0x03.
        int updatedChangedFlagsBitmask = RecomposeScopeImplKt.updateChangedFlags( this.changedFlags | 0x01 );
        AddressFormKt2.RegionDropdown( this.viewModel, this.title, this.navigator, this.enabled, this.onClick, composer, updatedChangedFlagsBitmask );
        return Unit.INSTANCE;
    }
}
