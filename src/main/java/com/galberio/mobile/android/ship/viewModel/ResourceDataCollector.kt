/*
 * Collects Resource emissions whose payload is AddNorneLinResponseData. It hands the payload's
 * data state to asyncCompose with a response action, a preset coroutine task and an error action,
 * each built from the resource and the entry-field view model.
 */
package com.galberio.mobile.android.ship.viewModel

import app.addressbook.viewmodel.NorneLinErrorAction
import app.addressbook.viewmodel.NorneLinResponseAction
import app.compose.screens.PresetCoroutineTask
import app.presets.AddNorneLinResponseData
import app.screen.compose.asyncCompose
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceDataCollector<T>(
    private val model: EntryFieldViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An emission that is not a Resource throws ClassCastException, while a null payload or a
        // null data state does nothing.
        val resource = value as Resource<*>
        (resource.data as AddNorneLinResponseData?)?.dataState?.let { dataState ->
            asyncCompose(
                dataState,
                NorneLinResponseAction(0, resource, model),
                PresetCoroutineTask(1, resource, model),
                NorneLinErrorAction(0, resource, model),
            )
        }
    }
}
