package address.ui;

import android.content.Context;

import com.galberio.mobile.android.core.datastore.DataStoreManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.label.ui.LabelCreatedPageUserEvents;
import app.label.ui.LabelCreatedPageState;
import util.AppConfig;

/**
 * Runs only after a schedule-pickup click and consumes it once.
 */
public final class ContextSyncTask implements Function0 {
    public final LabelCreatedPageUserEvents viewModel;
    public final Context context;
    public final gs.I_2 scope;
    public final LabelCreatedPageState state;

    public ContextSyncTask(LabelCreatedPageUserEvents labelCreatedPageUserEvents, Context context, gs.I_2 coroutineScope, LabelCreatedPageState labelCreatedPageState) {
        this.viewModel = labelCreatedPageUserEvents;
        this.context = context;
        this.scope = coroutineScope;
        this.state = labelCreatedPageState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LabelCreatedPageUserEvents labelCreatedPageUserEvents = this.viewModel;
        // Clearing the state flag first means a repeat invoke does nothing until the flag is set
        // again.
        if (labelCreatedPageUserEvents.isScheduleAPickupClicked.getValue().booleanValue()) {
            labelCreatedPageUserEvents.isScheduleAPickupClicked.setValue(Boolean.FALSE);
            AppConfig.Companion.getClass();
            // The global flag is reset alongside the state so the two stay consistent.
            AppConfig.schedulePickupFlag = false;
            DataStoreManager dataStoreManager = new DataStoreManager(this.context);
            LabelCreatedScreenKt.DataStoreSyncJob syncTask = new LabelCreatedScreenKt.DataStoreSyncJob(dataStoreManager, this.state, null);
            // Persists the state asynchronously in the given scope, so invoke returns before the
            // write completes.
            gs.h_2.b(this.scope, null, null, syncTask, 3);
        }
        return Unit.INSTANCE;
    }
}
