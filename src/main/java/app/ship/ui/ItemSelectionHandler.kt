/*
 * Two overloads build lambdas: one forwards a selected item to a callback, the other stores a
 * boolean in toggleState.
 */
package app.ship.ui

import app.melronix.viewmodel.StoreLocatorViewModel
import app.grid.ContentModel

internal fun ItemSelectionHandler(onSelected: (ContentModel) -> Unit): (ContentModel) -> Unit = { item: ContentModel ->
    onSelected(item)
}

internal fun ItemSelectionHandler(viewModel: StoreLocatorViewModel): (Boolean) -> Unit = { value: Boolean ->
    viewModel.toggleState.value = value
}
