/*
 * Adapts validatePackageId to a one-argument callback so each new text value is checked against
 * the stored state and event handler.
 */
package app.shipping

import app.additionaloptions.AdditionalOptionsUserEvent
import app.additionaloptions.AdditionalOptionsUserState

class ValueChangeLambda(val viewModel: AdditionalOptionsUserState, val handler: AdditionalOptionsUserEvent) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        validatePackageId(newValue, viewModel, handler)
    }
}
