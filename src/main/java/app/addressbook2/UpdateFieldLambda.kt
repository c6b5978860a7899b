/*
 * Casts the callback's argument to String and forwards it with the stored label to
 * onPostCodeChanged.
 */
package app.addressbook2

import app.addressbook4.AddressEditViewModel

internal class UpdateFieldLambda(
    val viewModel: AddressEditViewModel,
    val label: String
) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        val value = argument as String
        this.viewModel.onPostCodeChanged(value, this.label)
    }
}
