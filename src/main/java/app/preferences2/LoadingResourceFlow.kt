/*
 * Builds a cold flow that emits Loading and then requests the configuration, passing false to
 * callApi. The request carries the caller's headers, a three-part OS version, the platform
 * "android" and a three-part app version, and the flow then emits the result.
 */
package app.preferences2

import android.os.Build
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.flow

internal class LoadingResourceFlow(
    private val owner: PreferenceRepository,
    private val headers: LinkedHashMap<String, String>
) {

    fun load() = flow {
        emit(Resource.Loading())
        val usapiResponseEntity = owner.apiService.callApi(false) {
            // normalize the OS version to major.minor.patch
            val release = Build.VERSION.RELEASE
            val releaseParts = release.split(".")
            val osVersion = when (releaseParts.size) {
                1 -> "${releaseParts[0]}.0.0"
                2 -> "${releaseParts[0]}.${releaseParts[1]}.0"
                3 -> "${releaseParts[0]}.${releaseParts[1]}.${releaseParts[2]}"
                else -> "$release.0.0"
            }
            val versionParts = "10.33.1.9".split(".")
            val appVersion = "${versionParts[0]}.${versionParts[1]}.${versionParts[2]}"
            owner.apiService.apiService.getConfiguration(
                headers,
                osVersion,
                "android",
                appVersion
            )
        }

        emit(usapiResponseEntity)
    }
}
