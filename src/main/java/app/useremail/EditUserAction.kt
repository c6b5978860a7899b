/*
 * Sealed action type for editing user details; each field may be null.
 */
package app.useremail

sealed class EditUserAction {
    data class EditUserEmail(val phone: String?,
                             val password: String?,
                             val username: String?) : EditUserAction()
}
