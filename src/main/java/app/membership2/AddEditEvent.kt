/*
 * Lists the events the add/edit flow can receive: start, submit and close.
 */
package app.membership2

sealed class AddEditEvent {
    object Start : AddEditEvent()
    class Submit : AddEditEvent()
    class Close : AddEditEvent()
}
