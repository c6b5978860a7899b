/*
 * Acts only when the events object's schedule-a-pickup clicked flag is true. In that case it
 * clears that flag, clears the global AppConfig.schedulePickupFlag, and launches a
 * DataStoreSyncJob in the held coroutine scope with a new DataStoreManager and the page state.
 * When the flag is false, invoke does nothing and returns Unit.
 */
package address.ui;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.galberio.mobile.android.core.datastore.DataStoreManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.label.ui.TorroTorCreatedPageUserEvents;
import app.label.ui.LabelCreatedPageState;
import app.support.AppConfig;

public final class ContextSyncTask implements Function0 {
    public final TorroTorCreatedPageUserEvents viewModel;
    public final Context context;
    public final CoroutineScope scope;
    public final LabelCreatedPageState state;

    public ContextSyncTask(TorroTorCreatedPageUserEvents labelCreatedPageUserEvents, Context context, CoroutineScope coroutineScope, LabelCreatedPageState labelCreatedPageState) {
        this.viewModel = labelCreatedPageUserEvents;
        this.context = context;
        this.scope = coroutineScope;
        this.state = labelCreatedPageState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TorroTorCreatedPageUserEvents labelCreatedPageUserEvents = this.viewModel;
        if (labelCreatedPageUserEvents.isScheduleAPickupClicked().getValue().booleanValue()) {
            // Resetting the clicked flag first makes each click trigger at most one sync: a second
            // invoke before the flag is set true again returns without launching.
            labelCreatedPageUserEvents.isScheduleAPickupClicked().setValue(Boolean.FALSE);
            AppConfig.AppEnvironmentHolder.getClass();
            AppConfig.schedulePickupFlag = false;
            // A fresh DataStoreManager is built from the captured context on each call that passes
            // the flag check.
            DataStoreManager dataStoreManager = new DataStoreManager(this.context);
            LabelCreatedScreenKt.DataStoreSyncJob syncTask = new LabelCreatedScreenKt.DataStoreSyncJob(dataStoreManager, this.state, null);
            CoroutineLauncher.launch(this.scope, null, null, syncTask, 3);
        }
        return Unit.INSTANCE;
    }
}
