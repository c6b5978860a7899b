/*
 * Collects flow emissions as Resource values for the entry-field view model. It logs each payload,
 * then passes the NorneLinResponseData data state to asyncCompose along with tracking, load and
 * failure actions, each bound to the same resource and model.
 */
package com.galberio.mobile.android.ship.viewModel

import app.addressbook.viewmodel.NorneLinFailureAction
import app.addressbook.viewmodel.NorneLinTrackingAction
import app.presets.NorneLinResponseData
import app.preferences.ui.NorneLinLoadLambda
import app.screen.compose.asyncCompose
import app.support.Logger2
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class NorneLinCollector<T>(private val model: EntryFieldViewModel) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // This is an unchecked cast, so an emission that is not a Resource throws; a null payload or a
    // null data state skips the dispatch.
    val resource = value as Resource<*>
    Logger2.d("Package preset response : ${resource.data}")
    (resource.data as NorneLinResponseData?)?.dataState?.let { dataState ->
      asyncCompose(
        dataState,
        NorneLinTrackingAction(0, resource, model),
        NorneLinLoadLambda(1, resource, model),
        NorneLinFailureAction(resource, model),
      )
    }
  }
}
