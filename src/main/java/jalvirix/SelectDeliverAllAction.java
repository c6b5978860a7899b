/*
 * Selection handler for the deliver-all option. It writes PreferenceType.DELIVER_ALL into the
 * selection MutableState, then launches an AlwaysSelectTracking run on the captured scope with
 * both flags and the home state.
 */
package jalvirix;

import androidx.compose.runtime.MutableState;
import selrirel.form.SelriRelHomeState;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.PreferenceType;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectDeliverAllAction implements Function0 {

    public final MutableState selection;

    public final CoroutineScope scope;

    /**
     * Both flags are fixed at construction and go to AlwaysSelectTracking in this order, primary
     * then secondary.
     */
    public final boolean primaryFlag;

    public final boolean secondaryFlag;

    public final SelriRelHomeState state;

    public SelectDeliverAllAction(MutableState selection, CoroutineScope scope, boolean primaryFlag, boolean secondaryFlag, SelriRelHomeState state) {
        this.selection = selection;
        this.scope = scope;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The selection is written before the launch, so the new value is already set when the
        // tracking run starts.
        this.selection.setValue(PreferenceType.DELIVER_ALL);
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> new AlwaysSelectTracking(this.primaryFlag, this.secondaryFlag, this.state).invoke(continuation), 3);
        return Unit.INSTANCE;
    }
}
