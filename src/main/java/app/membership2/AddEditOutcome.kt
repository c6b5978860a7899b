/*
 * Lists the outcomes of the add/edit flow; only Busy carries the field it concerns.
 */
package app.membership2

import app.support.FieldKey

sealed class AddEditOutcome {
    object Idle : AddEditOutcome()
    class Busy(val field: FieldKey) : AddEditOutcome()
    class Done : AddEditOutcome()
}
