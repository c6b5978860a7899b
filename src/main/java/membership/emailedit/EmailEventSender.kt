/*
 * Sends Start into the view model's event channel, suspending until an eventFlow collector
 * receives it.
 */
package membership.emailedit

import app.membership2.AddEditEvent

class EmailEventSender(private val viewModel: EmailEditViewModel) {
    suspend fun send() {
        viewModel.eventChannel.send(AddEditEvent.Start)
    }
}
