package app.emailalerts.preferences

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a loading state, then the result of submitEnrollment, storing the
 * delivery address country on the repository before emitting it.
 */
class CountryLoadFlow(
    private val repository: EnrollmentRepository,
    private val key: String,
    private val secondKey: String,
) {
    suspend operator fun invoke(it: FlowCollector<Resource<*>>) {
        it.emit(Resource.Loading<Any?>())
        val resource = repository.api.callApi {
            repository.submitEnrollment(key, secondKey)
        }
        // data must be a PreferencesDataModel or null; any other type throws here before anything
        // is emitted.
        val enrollmentResource: PreferencesDataModel? =
            resource.data as PreferencesDataModel?
        val country: String? = enrollmentResource?.getEnrollmentsInfoResponse?.deliveryAddress?.country
        // A null country becomes the text "null" rather than null, so the repository always holds
        // a string.
        repository.country = country.toString()
        it.emit(resource)
    }
}
