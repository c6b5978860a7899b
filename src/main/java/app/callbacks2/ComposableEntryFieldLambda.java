/*
 * Compose content callback that holds three untyped values and a kind number, and uses kind to
 * choose between two composables. Kind 0 draws the email screen's primary button. Any other kind
 * shows the add-or-update result in the entry-field flow. The field names describe only the kind 0
 * meaning of each slot.
 */
package app.callbacks2;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import app.entryfield.ui.NorneLinScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableEntryFieldLambda implements Function2 {
    public final int kind;
    public final Object action;
    public final Object modifier;
    public final Object label;

    /**
     * Whatever kind is, the three objects are stored in order as action, modifier and label. The
     * fourth argument is not stored, and only the fifth selects the branch.
     */
    public ComposableEntryFieldLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.action = obj;
        this.modifier = obj2;
        this.label = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the three slots to its own types, so the values stored at construction
        // must match the chosen kind.
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.action;
                Modifier modifier = (Modifier) this.modifier;
                String str = (String) this.label;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags come first in this call, followed by the Composer, modifier, label and
                // action. That order differs from the field order, so swapping arguments here
                // would compile only where the types happen to line up.
                EmailEnrollmentScreenKt.renderPrimaryButton(RecomposeScopeImplKt.updateChangedFlags(49), composer, modifier, str, function0);
                return Unit.INSTANCE;
            default:
                // In this branch, action holds an EntryFieldViewModel, modifier holds a Function3
                // and label holds a NavController, despite their names.
                EntryFieldViewModel entryFieldViewModel = (EntryFieldViewModel) this.action;
                Function3 function3 = (Function3) this.modifier;
                NavController navController = (NavController) this.label;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                NorneLinScreenKt.showAddOrUpdateResult(RecomposeScopeImplKt.updateChangedFlags(1), navController, composer2, entryFieldViewModel, function3);
                return Unit.INSTANCE;
        }
    }
}
