/*
 * Restores the cached enrollment list. The first value of the "enrollments_response" secure string
 * is parsed into GetEnrollmentsResponse items when it has text. The list is stored in the shared
 * enrollmentsRef, and the ref's content is then returned.
 */
package app.support

import com.fasterxml.jackson.core.type.TypeReference
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import app.util.StringChecks

class EnrollmentsLoader(
    private val preferenceStore: DataStoreManager,
    private val enrollmentsRef: Ref.ObjectRef<List<GetEnrollmentsResponse>>,
    private val syncService: PreferenceRepository
) : suspend () -> List<GetEnrollmentsResponse>? {

    /**
     * TypeReference for jackson deserialization
     */
    class EnrollmentListType : TypeReference<List<GetEnrollmentsResponse>>()

    override suspend fun invoke(): List<GetEnrollmentsResponse>? {
        val flow = preferenceStore.observeSecureString("enrollments_response")
        val cached = flow.first()

        if (StringChecks.hasText(cached)) {
            // The TypeReference subclass keeps the generic element type for Jackson. Writing into
            // the ref lets every other holder of it see the parsed list.
            enrollmentsRef.element = syncService.jsonMapper.readValue(cached, EnrollmentListType())
        }

        /**
         * With no stored text, this returns the ref's earlier value unchanged, which may be null.
         */
        return enrollmentsRef.element
    }
}
