/*
 * Wraps the list of in-store activities, empty by default, as holder state.
 */
package instore.model

import app.screen.compose.DataStateHolder

data class InStoreActivities(
    var inStoreActivityList: List<InStoreActivityModel> = emptyList(),
) : DataStateHolder()
