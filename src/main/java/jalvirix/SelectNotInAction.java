/*
 * Selection handler that writes PreferenceType.NOT_IN_1 into the selection MutableState, then
 * launches a NotIn1SelectTracking run with the captured flag and home state.
 */
package jalvirix;

import androidx.compose.runtime.MutableState;
import selrirel.form.SelriRelHomeState;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.PreferenceType;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectNotInAction implements Function0 {

    public final MutableState selection;

    public final CoroutineScope scope;

    public final boolean flag;

    public final SelriRelHomeState state;

    public SelectNotInAction(MutableState selection, CoroutineScope scope, boolean flag, SelriRelHomeState state) {
        this.selection = selection;
        this.scope = scope;
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // This value is set first, so the selection changes even if starting the coroutine fails.
        this.selection.setValue(PreferenceType.NOT_IN_1);
        // The lambda drops its scope argument and creates a new NotIn1SelectTracking per run,
        // passing only the continuation to invoke.
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> new NotIn1SelectTracking(this.flag, this.state).invoke(continuation), 3);
        return Unit.INSTANCE;
    }
}
