/*
 * Sealed action type whose variant here bundles enrollment number, security code, leave-at text
 * and release flag.
 */
package app.caltarix

sealed class BrineRenAction {

    /**
     * Add Instruction For the Driver
     */
    data class AddBrineRen(
        val enrollmentNo: String,
        val securityCode: String,
        val leaveAt: String,
        val customerAuthorizeDriverRelease: Boolean
    ) : BrineRenAction()
}
