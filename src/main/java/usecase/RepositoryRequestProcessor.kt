/*
 * Processes a request by passing the loader to the sink's getUserDataPreference and returning
 * whatever comes back, null included.
 */
package usecase

import app.service.contract.DataSink
import login.UserPreferenceLoader

class RepositoryRequestProcessor(private val repository: DataSink) : RequestProcessor {
    override fun process(data: UserPreferenceLoader): Any? {
        return repository.getUserDataPreference(data) // Calls the repository method
    }
}
