/*
 * Renders one tutorial page for a pager. An upper box shows either the image for that page or, on
 * the last page when the build flag is 0, a titled list of items. A lower box shows the page's
 * title text and, on the last page only, an animated bottom button. index works as the page count,
 * so the last page is index - 1.
 */
package app.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.graphics.painter.Painter
import app.account3.HomeViewModel
import app.support.BuildConfig
import coil3.compose.k_2
import com.galberio.mobile.android.tracking.home.model.TutorialItemData
import kotlin.jvm.internal.Ref

/**
 * Every list is indexed by page: dotIconResIds needs an entry for every page, and painters needs
 * one for every page that shows an image.
 */
class TutorialPagerContent(
    val index: Int,
    val pageTitle: String,
    val tutorialItems: List<TutorialItemData>,
    val painters: List<Painter>,
    val contentDescription: String,
    val sharedModifier: Ref.ObjectRef<Modifier>,
    val dotIconResIds: List<Int>,
    val showActions: Boolean,
    val navigator: androidx.navigation.NavController,
    val isSkippable: Boolean,
    val isFinished: Boolean,
    val onFinish: kotlinx.coroutines.CoroutineScope,
    val viewModel: HomeViewModel
) {
    /**
     * Takes (PagerScope, page) so it can serve as a pager's page content.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        Column(
            modifier = k_2.c(Modifier.fillMaxWidth()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.height(dimensionResource(2131165936)).align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.Center
            ) {
                // parseInt throws NumberFormatException if tutorialHeaderFlag is not an integer
                // string. Only the value 0 enables the list page.
                val skipsEnabled = Integer.parseInt(BuildConfig.tutorialHeaderFlag)
                val lastPage = index
                // With index 4, page 3 is last: flag 0 shows the item list there, while pages 0–2,
                // or any page when the flag is nonzero, show painters[page].
                if (skipsEnabled == 0 && lastPage - 1 == page) {
                    TutorialItemsList(pageTitle, tutorialItems)
                } else {
                    TutorialImage(painters[page], page, contentDescription, sharedModifier.element)
                }
            }

            Box(
                modifier = Modifier.heightIn(min = dimensionResource(2131165945))
                    .padding(
                        start = dimensionResource(2131165318),
                        end = dimensionResource(2131165318),
                        top = dimensionResource(2131165390)
                    )
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.Center
            ) {
                Column {
                    TutorialTitleText(dotIconResIds[page])
                    // The button animates in only on the last page and only when showActions is
                    // true. It receives the navigator, the coroutine scope and both flags
                    // unchanged.
                    androidx.compose.animation.AnimatedVisibility(visible = index - 1 == page && showActions) {
                        TutorialBottomButton(
                            navigator,
                            onFinish,
                            viewModel,
                            isSkippable,
                            isFinished
                        )
                    }
                }
            }
        }
    }
}
