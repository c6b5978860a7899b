/*
 * Holds the arguments of one of two composables and replays them when Compose invokes it: kind 0
 * calls AddressFormKt.countryField and kind 1 calls JaldeLinFormKt.correctionFields. Each
 * constructor fixes kind and fills the shared Object fields with the values its composable needs,
 * and invoke casts them back in the same order. The stored flags get their lowest bit set and go
 * through updateChangedFlags before either call.
 */
package app.address;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavController;

import app.address.correction.JaldeLinInputState;
import app.addresscorrectionui.JaldeLinFormKt;
import address2.AddressData;
import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableAction implements Function2 {
    public final int kind;
    public final FocusRequester focusNode;
    public final int flags;
    /**
     * These four fields are typed Object because their contents depend on kind: for kind 0 they
     * hold the AddressState, NavController, label String and AddressData, and for kind 1 the
     * JaldeLinInputState, FocusManager and two more FocusRequesters.
     */
    public final Object ownerState;
    public final Object scopeData;
    public final Object focusedChild;
    public final Object parentNode;

    /**
     * Builds a kind 0 action: the NavController goes into scopeData, the label into focusedChild
     * and the AddressData into parentNode, so these fields must be read by kind, not by name.
     */
    public ComposableAction(FocusRequester focusNode, AddressState ownerState, NavController owner, String label,
            AddressData focusManager, int flags) {
        this.kind = 0;
        this.focusNode = focusNode;
        this.ownerState = ownerState;
        this.scopeData = owner;
        this.focusedChild = label;
        this.parentNode = focusManager;
        this.flags = flags;
    }

    /**
     * Builds a kind 1 action in which focusNode, focusedChild and parentNode are the three
     * FocusRequesters, in the order correctionFields takes them.
     */
    public ComposableAction(JaldeLinInputState ownerState, FocusManager scopeData,
            FocusRequester focusNode, FocusRequester focusedChild,
            FocusRequester parentNode, int flags) {
        this.kind = 1;
        this.ownerState = ownerState;
        this.scopeData = scopeData;
        this.focusNode = focusNode;
        this.focusedChild = focusedChild;
        this.parentNode = parentNode;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any kind other than 0 takes the correctionFields branch; p2 is not read in either
        // branch.
        if (this.kind == 0) {
            Composer composer = (Composer) p1;
            AddressFormKt.countryField(
                this.focusNode,
                (AddressState) this.ownerState,
                (NavController) this.scopeData,
                (String) this.focusedChild,
                (AddressData) this.parentNode,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
            );
            return Unit.INSTANCE;
        } else {
            Composer composer2 = (Composer) p1;
            JaldeLinFormKt.correctionFields(
                (JaldeLinInputState) this.ownerState,
                (FocusManager) this.scopeData,
                this.focusNode,
                (FocusRequester) this.focusedChild,
                (FocusRequester) this.parentNode,
                composer2,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
            );
            return Unit.INSTANCE;
        }
    }
}
