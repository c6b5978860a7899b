/*
 * Collects Resource emissions carrying the same AddNorneLinResponseData payload type as
 * ResourceDataCollector. Here the data state goes to asyncCompose with the delete-preset loading,
 * success and error actions, each given the resource and the entry-field view model.
 */
package com.galberio.mobile.android.ship.viewModel

import app.addressbook.viewmodel.DeletePresetErrorAction
import app.addressbook.viewmodel.DeletePresetLoadingAction
import app.addressbook.viewmodel.DeletePresetSuccessAction
import app.presets.AddNorneLinResponseData
import app.screen.compose.asyncCompose
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceStateCollector<T>(
    private val model: EntryFieldViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, so a non-Resource emission throws, while a null payload or a null
        // data state skips asyncCompose entirely.
        val resource = value as Resource<*>
        (resource.data as AddNorneLinResponseData?)?.dataState?.let { dataState ->
            asyncCompose(
                dataState,
                DeletePresetLoadingAction(resource, model),
                DeletePresetSuccessAction(resource, model),
                DeletePresetErrorAction(resource, model),
            )
        }
    }
}
