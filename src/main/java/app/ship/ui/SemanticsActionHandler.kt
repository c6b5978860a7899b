package app.ship.ui

import app.address.edit.AddressEditViewModel

/**
 * Applies the given label to the semantics receiver.
 */
internal fun SemanticsActionHandler(label: String): (o1.I_2) -> Unit = { sc: o1.I_2 ->
    o1.E_2.i(label, sc)
}

/**
 * Applies the given label to the semantics receiver through the shared outlined helper.
 */
internal fun SemanticsLabelHandler(label: String): (o1.I_2) -> Unit = { sc: o1.I_2 ->
    unnamed.SemanticsOutline.applyLabel(sc, "\$this\$semantics", sc, label, sc)
}

/**
 * Forwards the entered text to the view model.
 */
internal fun SemanticsActionHandler(viewModel: AddressEditViewModel): (String) -> Unit = { value: String ->
    viewModel.updateStreetAddress(value)
}
