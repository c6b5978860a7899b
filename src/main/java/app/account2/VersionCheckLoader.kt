/*
 * Runs the version check on the IO dispatcher and uses its outcome to set the view model's
 * loadingPreferences flag. An upstream exception ends the flow quietly, and load returns once the
 * flow completes.
 */
package app.account2

import app.support.Logger2 as Logger
import app.support.compareVersionNumbers as compareVersion
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class VersionCheckLoader(private val viewModel: AccountViewModel) {
    suspend fun load() {
        VersionCheckFlow(Dispatchers.IO, viewModel)
            .catch { }
            .onEach { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // The flag is true unless compareVersion returns 1: a result of 0 or -1
                        // gives true, and 1 gives false.
                        resource.data?.let { data ->
                            viewModel.loadingPreferences.value = compareVersion(data) != 1
                            Logger.d("New version : $data")
                        }
                    }

                    is Resource.Error -> {
                        // An error that has no code leaves the flag as it was.
                        resource.errorCode?.let {
                            viewModel.loadingPreferences.value = false
                        }
                    }

                    is Resource.Loading -> {
                        viewModel.loadingPreferences.value = false
                    }
                }
            }.collect()
    }
}
