/*
 * Adapts a one-argument text callback to the edit view model, pairing each new value with the
 * fixed key.
 */
package app.addressbook2

import app.addressbook4.AddressEditViewModel

class ContactFieldForwarder(
    private val handler: AddressEditViewModel,
    private val key: String,
) : Function1<String, Unit> {

    override operator fun invoke(p1: String) {
        handler.updateField(p1, key)
    }
}
