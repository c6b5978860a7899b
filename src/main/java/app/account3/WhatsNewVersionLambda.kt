/*
 * Writes the current banner data's version to the repository; nothing is written when the state
 * value or its version is null.
 */
package app.account3

import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerData
import kotlinx.coroutines.CoroutineScope

class WhatsNewVersionLambda(private val viewModel: HomeViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currVersionState = viewModel.bannerDataFlow.stateFlow.value
        val version = (currVersionState as WhatsNewBannerData?)?.version
        version?.let { viewModel.repository.writeValue(it) }
    }
}
