/*
 * Draws a themed Material3 card for the home screen: a clickable Row with a leading icon, a
 * weighted title picked from HomeViewModel state, and a trailing ErrorIllustration. The card and
 * title colors are chosen by DarkThemeChecker.isDarkTheme() during composition, so they follow the
 * theme whenever the card recomposes. A click runs a HomeCardClickAction built from the view model
 * and NavController. CardTitle and WelcomeIllustration are public composables that HomeCard calls
 * in order inside the Row, and each can be used on its own.
 */
@file:JvmName("HomeCardKt")

package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavController
import coil3.compose.k_2
import illustration.ErrorIllustration
import textformat.annotatedStringOf
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import app.support.accessibilityText
import unnamed.ComposeTestTags.withTestTag as iconTagModifier
import unnamed.ComposeTestTags.withTestTag as titleTagModifier
import app.account3.HomeViewModel

/**
 * Reads useAlternateTitle and alternateTitleSuppressed through .value during composition, so the
 * title resource is chosen again on each recomposition.
 */
@Composable
internal fun HomeCard(navController: NavController, homeViewModel: HomeViewModel) {
    // Start, end and bottom padding share one dimension resource, and no top padding is added
    // here.
    Card(
        modifier =
            V0_2
                .i(
                    k_2.c(Modifier),
                    dimensionResource(id = 2131165951),
                ).padding(
                    start =
                        dimensionResource(
                            id =
                                2131165318,
                        ),
                    end =
                        dimensionResource(
                            id =
                                2131165318,
                        ),
                    bottom =
                        dimensionResource(
                            id =
                                2131165318,
                        ),
                ),
        shape =
            RoundedCornerShape(
                size =
                    dimensionResource(
                        id =
                            2131165394,
                    ),
            ),
        colors =
            CardDefaults.cardColors(
                containerColor =
                    if (DarkThemeChecker.isDarkTheme()) {
                        AppColors.CardBackgroundDark
                    } else {
                        AppColors.CardBackgroundLight
                    },
            ),
    ) {
        // clickable comes before padding in the modifier chain, so the padded area is part of the
        // touch target too.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier =
                V0_2.e(
                    Modifier
                        .clickable(
                            onClick =
                                remember(homeViewModel, navController) {
                                    // Keyed on both arguments, so a new click action is built only
                                    // when the view model or NavController instance changes, which
                                    // keeps onClick stable across recompositions.
                                    HomeCardClickAction(homeViewModel, navController)
                                },
                        ).padding(
                            all =
                                dimensionResource(
                                    id =
                                        2131165318,
                                ),
                        ),
                    1.0f,
                ),
        ) {
            WelcomeIllustration()
            // The alternate title needs useAlternateTitle true and alternateTitleSuppressed false.
            // For example, true and true falls back to the default resource.
            val greetingTextRes =
                if (homeViewModel.useAlternateTitle.value && !homeViewModel.alternateTitleSuppressed.value) {
                    2131823503
                } else {
                    2131823493
                }
            // The same resolved string goes through accessibilityText and is set below as the
            // title's contentDescription, replacing the plain text for screen readers.
            val accessibilityTitle = accessibilityText(stringResource(id = greetingTextRes))
            val title = stringResource(id = greetingTextRes)
            // weight(1f) gives the title all width left over by the icon and illustration, which
            // pushes the illustration to the Row's end.
            val titleModifier =
                Modifier
                    .padding(
                        start =
                            dimensionResource(
                                id =
                                    2131165398,
                            ),
                        end =
                            dimensionResource(
                                id =
                                    2131165318,
                            ),
                    ).weight(
                        weight =
                            1.0f,
                    ).semantics {
                        contentDescription = accessibilityTitle
                    }
            // titleTagModifier wraps titleModifier with a tag id and a resolved string before
            // CardTitle applies it.
            CardTitle(
                modifier =
                    titleTagModifier(
                        2131826254,
                        titleModifier,
                        stringResource(id = 2131823717),
                    ),
                description = title,
            )
            Box(
                modifier =
                    Modifier.align(
                        alignment = Alignment.CenterVertically,
                    ),
            ) {
                ErrorIllustration()
            }
        }
    }
}

/**
 * Turns the plain string into an AnnotatedString with annotatedStringOf and renders it in
 * titleMedium. TextOverflow.Visible lets long text draw past its bounds instead of being clipped
 * or ellipsized.
 */
@Composable
fun CardTitle(modifier: Modifier, description: String) {
    val annotatedString =
        annotatedStringOf(description)
    val style =
        MaterialTheme.typography.titleMedium
    Text(
        text = annotatedString,
        modifier = modifier,
        color =
            if (DarkThemeChecker.isDarkTheme()) {
                AppColors.TitleTextDark
            } else {
                AppColors.TitleTextLight
            },
        overflow = TextOverflow.Visible,
        style = style,
    )
}

/**
 * Draws a drawable resource as an Icon with a localized, accessibility-processed content
 * description and a test tag.
 */
@Composable
fun WelcomeIllustration() {
    val chevronRight = painterResource(id = 2131231723)
    val chevronRightContentDescription =
        accessibilityText(stringResource(id = 2131826684))
    // Color.Unspecified makes Icon skip tinting, so the drawable keeps its own colors instead of
    // taking the content color.
    val chevronRightTint =
        Color.Unspecified
    val chevronRightModifier =
        k_2.c(Modifier)
    Icon(
        painter = chevronRight,
        contentDescription = chevronRightContentDescription,
        modifier =
            iconTagModifier(
                2131826252,
                stringResource(id = 2131826683),
                chevronRightModifier,
            ),
        tint = chevronRightTint,
    )
}
