/*
 * Bundles three callbacks in one Function1 and picks one by the type code fixed at construction.
 * Types 0 and 1 both pass the stored String and a semantics receiver to E_2.i and return Unit.
 * Every other type returns an updated copy of an AdditionalDetailsState.
 */
package app.preferences.ui;

import app.claims.upload.CreateClaimViewModel;
import com.galberio.mobile.android.claims.createclaim.model.AdditionalDetailsState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import o1.E_2;

public final class ActionLambda2 implements Function1 {
    public final int type;
    /**
     * Must be a String for types 0 and 1 and a CreateClaimViewModel for any other type; a mismatch
     * shows up only as a ClassCastException when invoke runs.
     */
    public final Object value;

    public ActionLambda2(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.type) {
            case 0:
                E_2.i((String) this.value, (SemanticsPropertyReceiver) receiver);
                return Unit.INSTANCE;

            case 1:
                E_2.i((String) this.value, (SemanticsPropertyReceiver) receiver);
                return Unit.INSTANCE;

            default:
                // Any type other than 0 or 1, such as 2 or -1, lands here.
                AdditionalDetailsState state = (AdditionalDetailsState) receiver;
                CreateClaimViewModel viewModel = (CreateClaimViewModel) this.value;
                // Only the fourth property is replaced; the others keep their current values.
                return state.copy(state.getReplacementSent(), state.getTrackingNumber(), state.getReferenceNumber(), viewModel.getStrings().get(2131821561), state.getReadyToContinue());
        }
    }
}
