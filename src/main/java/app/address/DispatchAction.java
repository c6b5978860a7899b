/*
 * Replays one of four single-argument composables chosen by kind: submitButton with a Function0,
 * addCardDialog with a MutableState, sectionTitle with a String, or contentScreen with a
 * ContentModel for any other kind. Each branch casts target to the type its composable takes and
 * the first invoke argument to Composer; the second argument is not read. A target that does not
 * match its kind throws ClassCastException at invoke time.
 */
package app.address;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.payment.card.AddCardDialogsKt;
import app.addressbook2.AddressBookScreenKt;
import app.content.ContentModel;
import app.contentui.ContentScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchAction implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * kind comes from the second int argument, and target must match it: DispatchAction(x, 2,
     * "Home") draws sectionTitle with "Home".
     */
    public DispatchAction(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Function0 function0 = (Function0) this.target;
                // Every branch passes 1 through updateChangedFlags rather than any captured flags, since
                // none are stored.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AddressFormKt.submitButton(function0, (Composer) obj, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState dialogState = (MutableState) this.target;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AddCardDialogsKt.addCardDialog(dialogState, (Composer) obj, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                String str = (String) this.target;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AddressBookScreenKt.sectionTitle(str, (Composer) obj, updatedFlags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2, negatives included, lands here and needs a
            // ContentModel target.
            default: {
                ContentModel model = (ContentModel) this.target;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ContentScreenKt.contentScreen(model, (Composer) obj, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
