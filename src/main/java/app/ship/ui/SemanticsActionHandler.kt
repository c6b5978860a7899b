package app.ship.ui

import claims.details.ui.assertScreenState
import app.address.edit.AddressEditViewModel

/**
 * Applies the given label to the semantics receiver.
 */
internal fun SemanticsActionHandler(label: String): (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit = { sc: androidx.compose.ui.semantics.SemanticsPropertyReceiver ->
    o1.E_2.i(label, sc)
}

/**
 * Applies the given label to the semantics receiver through the shared outlined helper.
 */
internal fun SemanticsLabelHandler(label: String): (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit = { sc: androidx.compose.ui.semantics.SemanticsPropertyReceiver ->
    assertScreenState(sc, "\$this\$semantics", sc, label, sc)
}

/**
 * Forwards the entered text to the view model.
 */
internal fun SemanticsActionHandler(viewModel: AddressEditViewModel): (String) -> Unit = { value: String ->
    viewModel.updateStreetAddress(value)
}
