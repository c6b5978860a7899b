package app.home

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.account3.HomeViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerData
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures

/**
 * Screen content that shows the what's new banner features which are not excluded from the detail view.
 */
internal class WhatsNewBannerLambda3(
    private val bannerData: WhatsNewBannerData,
    private val userData: UserDataPreference,
    private val viewModel: HomeViewModel,
    private val navigator: NavController,
    private val context: Context
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { show(paddingValues) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun show(paddingValues: PaddingValues) {
        // Applying modifier to the box
        val modifier = Modifier.padding(paddingValues).then(Modifier.fillMaxSize())

        // Box composable with the modifier
        Box(modifier = modifier) {
            // Retrieving the features from the whatsNewBannerData
            val features = bannerData.features
            // Filtering out the features marked for exclusion
            val filteredFeatures = features.filter { !it.excludeFromDetail }

            // Click handler for a feature item, kept across recompositions
            val onItemClick = remember(viewModel, navigator, context) {
                WhatsNewBannerClickHandler(viewModel, navigator, context)
            }

            // Displaying the list of WhatsNewBanner items using the WhatsNewBannerComposables.WhatsNewBannerList function
            WhatsNewBannerList(ArrayList(filteredFeatures), userData) { onItemClick(it as WhatsNewBannerFeatures) }
        }
    }
}
