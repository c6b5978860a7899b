/*
 * A sealed action type whose only case carries an auto-renewal flag that defaults to false.
 */
package app.membership

sealed class EditAutoRenewalAction {
    data class EditAutoRenewal(val autoRenewalState: Boolean = false) : EditAutoRenewalAction()
}
