/*
 * Renders a promo banner carousel from AppConfig.promoResponse. When the response is visible and
 * has cards, each card becomes a HorizontalPager page drawn by AdobeBannerCardItem. Tapping a card
 * passes it to handleAdobeBannerCardNavigation, together with the navigation, preference and
 * view-model objects given to this composable. With more than one card, a row of at most three dot
 * indicators below the pager follows pagerState.currentPage. Padding, spacing and indicator layout
 * all depend on a card count read once per composition.
 */
package com.galberio.mobile.android.util.adobetarget

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavHostController
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.util.SourceScreenName
import app.account3.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import app.support.AppConfig

@Composable
@Suppress("detekt:LongMethod")
fun AdobeBannerCard(
    coroutineScope: CoroutineScope,
    navController: NavHostController,
    screenName: SourceScreenName,
    userDataPreference: UserDataPreference,
    isLoggedInUser: Boolean,
    homeViewModel: HomeViewModel
) {
    val data: PromoResponse? = AppConfig.promoResponse.value
    val context = LocalContext.current

    // Nothing is emitted when the response is null, flagged not visible, or has a null or empty
    // card list, so the caller gets an empty slot rather than a blank pager.
    if (data?.isVisible == true && data.cards?.isNotEmpty() == true) {
        // The check above guarantees cards is non-null and non-empty here, so pageCount is at
        // least 1.
        val pageCount = data.cards!!.size
        // The pager reads its count through a lambda over data.cards, while the layout choices
        // below use the pageCount value taken on the line above.
        val pagerState = rememberPagerState(
            pageCount = { data.cards!!.size }
        )
        Column(
            modifier = Modifier.fillMaxWidth(1f).animateContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Qualified so that the plain overload is used instead of the ColumnScope one
            androidx.compose.animation.AnimatedVisibility(true) {
                // With several cards, only end padding is applied, so the next page is partly
                // visible at the right edge; a single card gets blade_x7 padding on every side
                // instead.
                val paddingValues = if (pageCount > 1) {
                    PaddingValues(end = dimensionResource(R.dimen.x3))
                } else {
                    PaddingValues(dimensionResource(R.dimen.blade_x7))
                }
                // Spacing between pages follows the same split: x4 for a multi-card carousel,
                // blade_x7 for one card.
                val pageSpacing = if (pageCount > 1) {
                    R.dimen.x4
                } else {
                    R.dimen.blade_x7
                }

                HorizontalPager(
                    state = pagerState,
                    contentPadding = paddingValues,
                    modifier = Modifier
                        .fillMaxWidth(1f),
                    pageSpacing = dimensionResource(pageSpacing)
                ) { page ->
                    val item = data.cards!![page]
                    // Each page passes the total count, its own card, a padded modifier and the
                    // preference object to AdobeBannerCardItem. The trailing lambda is the click
                    // handler, which routes the tapped card through the shared navigation code.
                    AdobeBannerCardItem(
                        pageCount,
                        item,
                        Modifier
                            .fillMaxWidth(1f)
                            .padding(
                                horizontal = dimensionResource(R.dimen.blade_1_5x),
                                vertical = dimensionResource(R.dimen.blade_1_5x)
                            ),
                        userDataPreference
                    ) {
                        handleAdobeBannerCardNavigation(
                            item,
                            coroutineScope,
                            userDataPreference,
                            isLoggedInUser,
                            navController,
                            context, screenName, homeViewModel
                        )
                    }
                }
            }
            // Indicators appear only when there are two or more cards.
            if (pageCount > 1) {
                // The row is capped at three dots: 7 cards still give 3 dots, while 2 cards give
                // 2.
                val indicatorCount = if (pageCount >
                    3
                ) {
                    3
                } else {
                    pageCount
                }
                Row(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.x6))
                        .wrapContentWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    for (index in 0 until indicatorCount) {
                        // For three cards or fewer there is one dot per page. Beyond three, the
                        // dots show position rather than index: the first dot on page 0, the last
                        // dot on the final page, and the middle dot for every page in between. For
                        // example, with 5 cards, page 2 lights index 1 and page 4 lights index 2.
                        val highlightedIndicator = if (pageCount <=
                            3
                        ) {
                            pagerState.currentPage == index
                        } else {
                            if (pagerState.currentPage == 0) {
                                index == 0
                            } else if (pagerState.currentPage ==
                                (pageCount - 1)
                            ) {
                                index == (3 - 1)
                            } else {
                                index == 1
                            }
                        }
                        // The active dot uses the theme primary colour; the others use onSurface
                        // at 40% opacity.
                        val color = if (highlightedIndicator) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.onSurface.copy(
                                alpha = 0.4f
                            )
                        }
                        // The highlighted dot takes its size from a different dimension resource
                        // than the x6 used for the other dots. Each dot is padded by x1 and
                        // clipped to a circle before it is filled.
                        Box(
                            modifier = Modifier
                                .padding(dimensionResource(R.dimen.x1))
                                .size(
                                    if (highlightedIndicator) {
                                        dimensionResource(id = 2131165398)
                                    } else {
                                        dimensionResource(id = R.dimen.x6)
                                    }
                                )
                                .clip(CircleShape)
                                .background(color)
                        )
                    }
                }
            }
        }
    }
}
