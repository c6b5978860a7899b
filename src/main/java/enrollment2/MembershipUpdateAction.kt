/*
 * The two membership-update actions: saving a first name with nicknames, or completing the update
 * with an enrollment token.
 */
package enrollment2

sealed class MembershipUpdateAction {
    data class SaveFullNameDetails(val firstName: String, val nicknames: List<String>): MembershipUpdateAction()
    data class CompleteMembershipUpdate(val enrollmentToken: String): MembershipUpdateAction()
}
