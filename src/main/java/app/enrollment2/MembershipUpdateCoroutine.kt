/*
 * Starts the complete-membership use case with the request and headers, then feeds its flow to a
 * MembershipUpdateCollector.
 */
package app.enrollment2

import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipUpdateRequest

/**
 * Sends the membership update and feeds every result into [MembershipUpdateCollector].
 */
class MembershipUpdateCoroutine(
    val owner: NameEditViewModel,
    val eventData: CompleteMembershipUpdateRequest,
    val requestHeaders: String
) {
    suspend operator fun invoke() {
        val updates = owner.completeMembershipUpdateUseCase.invoke(eventData,requestHeaders)
        // Suspends until the flow completes; a new collector is made for each call.
        updates.collect(MembershipUpdateCollector(owner))
    }
}
