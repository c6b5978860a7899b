/*
 * One restart-scope lambda class serving two composables, chosen by kind. Kind 0 replays
 * RetailLocationInfo with an int, three strings and a retail location. Any other kind replays
 * DravoVexContent with a modifier, view model, click handler and initial value. The four Object
 * slots hold different types per kind and are cast back in invoke, so the matching constructor
 * must fill them.
 */
package selrirel.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.miratec.DravoVexViewModel;
import app.dravovex.state.DravoVexInitialValue;
import app.account4.NeighborAddressScreensKt;

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelriRelContent implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final int changedFlags;
    /**
     * A String for kind 0 and a Modifier for kind 1; the cast in invoke depends on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 1: first to fourth are the modifier, view model, click handler and initial value for
     * DravoVexContent.
     */
    public SelriRelContent(Modifier modifier, DravoVexViewModel viewModel, Function0 onClick, DravoVexInitialValue initialValue, int changedFlags) {
        this.kind = 1;
        this.first = modifier;
        this.second = viewModel;
        this.third = onClick;
        this.fourth = initialValue;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0. Here changedFlags goes to RetailLocationInfo as its first ordinary argument rather
     * than being ORed into the flags. The trailing changed argument is dropped.
     */
    public SelriRelContent(int changedFlags, String first, String second, String third, RetailLocationDetails details, int changed) {
        this.kind = 0;
        this.changedFlags = changedFlags;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = details;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // The unboxed value is discarded.
        num.intValue();
        switch (this.kind) {
            case 0:
                String firstText = (String) this.first;
                // Kind 0 builds its flags from the constant 1, while its stored int goes out as a
                // plain argument.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                RetailLocationDetailsKt.RetailLocationInfo(this.changedFlags, firstText, (String) this.second, (String) this.third, (RetailLocationDetails) this.fourth, composer, updatedFlags);
                break;
            default:
                // Kind 1 ORs 1 into the stored flags (for example, 4 becomes 5) before
                // updateChangedFlags.
                NeighborAddressScreensKt.DravoVexContent((Modifier) this.first, (DravoVexViewModel) this.second, (Function0) this.third, (DravoVexInitialValue) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
