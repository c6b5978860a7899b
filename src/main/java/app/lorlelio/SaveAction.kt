/*
 * Runs one of two save flows, chosen by which public constructor built it. The store variant
 * reports the save tap, derives a combined flag from the news and service checklists, then saves
 * or shows a failure snackbar. The navigation variant starts a type-ahead preference update in the
 * given scope and opens the type-ahead screen. Both share untyped fields that invoke casts back
 * according to kind.
 */
package app.lorlelio

import androidx.compose.material3.SnackbarDuration
import app.tags.CommPrefsTags
import app.lambda.LorleLioStore
import app.lambda.PreferenceCallbacks
import app.navigation.TypeAheadPreferenceUpdate
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Field meaning depends on kind: for 0, holder is the store, callbacks the PreferenceCallbacks and
 * extra the snackbar lambda; for 1, holder is the scope, callbacks the NavController and extra the
 * user preference.
 */
class SaveAction private constructor(
    private val kind: Int,
    private val label: String,
    private val holder: Any?,
    private val callbacks: Any?,
    private val extra: Any?
) : Function0<Unit> {
    constructor(
        store: LorleLioStore,
        callbacks: PreferenceCallbacks,
        showSnackbar: (String, SnackbarDuration, String) -> Unit,
        label: String
    ) : this(0, label, store, callbacks, showSnackbar)

    constructor(
        navController: androidx.navigation.NavController,
        userDataPreference: UserDataPreference,
        scope: CoroutineScope,
        label: String
    ) : this(1, label, scope, navController, userDataPreference)

    override fun invoke() {
        if (kind == 1) {
            val scope = holder as CoroutineScope
            val navController = this.callbacks as androidx.navigation.NavController
            val userDataPreference = this.extra as UserDataPreference

            // launch returns at once, so the update coroutine may still be running while the
            // navigation below happens.
            scope.launch(block = TypeAheadPreferenceUpdate(userDataPreference, label))

            val entry = navController.currentBackStackEntry
            if (entry != null) {
                val handle = entry.savedStateHandle
                if (handle != null) {
                    // Set on the entry being left, which stays on the back stack, so the value 3
                    // is still there under "typeAheadFrom" when the type-ahead screen returns to
                    // it.
                    handle.set("typeAheadFrom", 3)
                }
            }
            navController.navigate(Destination.GoogleTypeAheadScreen(label))
            return
        }

        val store = holder as LorleLioStore
        val callbacks = this.callbacks as PreferenceCallbacks
        val showSnackbar = this.extra as (String, SnackbarDuration, String) -> Unit
        val trackEvent = store.analytics.trackers[CommPrefsTags.COMMUNICATION_PREFERENCES_SAVE_CTA_TAG]
        if (trackEvent != null) {
            trackEvent.invoke()
        }

        if (store.isOptedIn.value) {
            val newsChecked = store.newsCheckListState
            val serviceChecked = store.serviceCheckListState
            // True only when both lists have a selection; the service list is checked only if the
            // news list has one, so news selected with service empty gives false.
            val allChecked = if (hasSelection(newsChecked)) {
                hasSelection(serviceChecked)
            } else {
                false
            }
            callbacks.onBooleanChanged.invoke(allChecked)

            // hasError is read after onBooleanChanged runs; when set, nothing is saved and a Short
            // snackbar with label and "failed" is shown.
            if (!store.hasError.value) {
                savePreferences(callbacks, store)
            } else {
                showSnackbar.invoke(label, SnackbarDuration.Short, "failed")
            }
        } else {
            // When not opted in, the flag is forced to false and preferences are saved without
            // consulting hasError.
            callbacks.onBooleanChanged.invoke(false)
            savePreferences(callbacks, store)
        }
    }
}
