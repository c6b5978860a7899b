/*
 * Builds the support page inside the themed scaffold: a background card image sits behind a
 * scrollable, centred column holding an icon, a title, a help message and a button that opens a
 * locale-specific website. The website address is derived from AppConfig.locale each time the
 * button's column composes, and a click hands it to the system as a view intent. The header and
 * footer take their text colour from isSimpleEnrolmentCountry, and each element's test tag comes
 * from formatting a shared automation tag string with an element-specific tag string. Back presses
 * are taken over and close the hosting activity.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import java.util.Locale
import app.support.AppConfig
import app.support.joinWithUnderscore as GetStellarWord
import app.support.LocaleConfig
import app.support.dpToSp
import buttons.ButtonStyle
import app.support.LocaleConfig.LocaleResolver.isSimpleEnrolmentCountry
import app.ui.ThemedScaffoldHelper
import app.ui.TypedButton
import app.ui.theme2.AppColors
import coil3.compose.c as contentModifier
import androidx.navigation.NavController
import app.account3.HomeViewModel
import com.galberio.mobile.android.R as Res

/**
 * Support screen with help texts and a button that opens the company website.
 *
 * @param navController Navigation controller of the support flow
 * @param viewModel Shared HomeViewModel for app state
 */
@Composable
fun SupportScreen(navController: NavController, viewModel: HomeViewModel) {
    // The safe cast gives null when the composition's context is not an Activity, and the back
    // handler then does nothing.
    val context = LocalContext.current
    val activity = context as? Activity

    // Back closes the hosting activity
    BackHandler(enabled = true) {
        // With enabled fixed to true, this handler consumes every back press while the screen is
        // composed, so the activity is finished and the back stack is not popped.
        activity?.finish()
    }

    // Reading LocalConfiguration here means the screen recomposes after rotation, which lets the
    // button padding below follow the new orientation.
    val localConfiguration = LocalConfiguration.current
    val compositonContext = LocalContext.current

    // Use themed scaffold for app theme
    ThemedScaffoldHelper.showThemedScaffold(
        topBar = SupportScreenParts.topBar,
        content = {
            Box(modifier = contentModifier(Modifier.padding(it).fillMaxSize())) {
                // Background card image
                ShowCardImage()

                // Arrangement.Center centres the children when they fit; verticalScroll lets them
                // scroll when they are taller than the space, as can happen in landscape.
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Support illustration icon
                    SupportIcon()

                    // Support title
                    SupportHeader()

                    // "Need more help" message
                    SupportFooter()

                    // Website button
                    Box(modifier = Modifier.fillMaxSize(), Alignment.TopStart) {
                        Column(
                            modifier = Modifier.align(Alignment.Center).padding(
                                top = if (localConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    // Landscape uses its own top padding dimension for the button
                                    // column.
                                    dimensionResource(Res.dimen.support_button_top_padding_landscape)
                                } else {
                                    // Portrait and any other orientation value fall through to the
                                    // default padding.
                                    dimensionResource(Res.dimen.support_button_top_padding)
                                },
                            ),
                        ) {
                            // Lowercasing with Locale.ROOT keeps the result independent of the
                            // device language. Both codes come from the same AppConfig.locale, so
                            // if it resolves to country GB and language en the path becomes
                            // "gb/en".
                            val countryCode = AppConfig.localeFor(AppConfig.locale).country.lowercase(Locale.ROOT)
                            val languageCode = LocaleConfig.LocaleResolver.parseLocale(AppConfig.locale).language
                            val fullCountryLangCode = "$countryCode/$languageCode"
                            // The URL is a fixed base followed by the country/language path built
                            // above.
                            val websiteUrl = "https://www.shipping.example/$fullCountryLangCode"
                            // The composition context, not the activity, is handed to the button
                            // and is the context its click uses to start the browser activity.
                            WebsiteButton(Modifier, compositonContext, websiteUrl)
                        }
                    }
                }
            }
        },
    )
}

/**
 * Renders the title centred, with a minimum height so the layout below keeps its position even
 * when the text is short.
 */
@Composable
fun SupportHeader() {
    // Screen readers get the title string after it has passed through GetStellarWord, while the
    // visible text on the next line uses the same resource unchanged.
    val supportDescription = GetStellarWord(stringResource(Res.string.support_screen_support_title))
    val supportText = stringResource(Res.string.support_screen_support_title)
    // Line height and font size come from dimension resources passed through dpToSp, and the
    // Medium weight overrides the headlineSmall default.
    Text(
        text = supportText,
        style =
            MaterialTheme.typography.headlineSmall.copy(
                lineHeight = dpToSp(dimensionResource(Res.dimen.support_header_line_height)),
                fontSize = dpToSp(dimensionResource(Res.dimen.support_header_text_size)),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            ),
        color = if (isSimpleEnrolmentCountry()) {
            AppColors.textAlternate
        } else {
            AppColors.textDefault
        },
        modifier =
            Modifier.padding(
                start = dimensionResource(Res.dimen.support_content_padding),
                top = dimensionResource(Res.dimen.support_header_top_padding),
                end = dimensionResource(Res.dimen.support_content_padding),
            ).heightIn(min = dimensionResource(Res.dimen.support_header_min_height))
                .semantics { contentDescription = supportDescription }
                .testTag(
                    stringResource(
                        Res.string.automation_text_tag,
                        stringResource(Res.string.support_screen_support_title_tag),
                    ),
                ),
    )
}

/**
 * Shows the support illustration as a square, because one dimension resource sets both height and
 * width.
 */
@Composable
fun SupportIcon() {
    // A null contentDescription gives screen readers no label for the image, but the Role.Image
    // semantics still mark it as an image.
    Image(
        painter = painterResource(Res.drawable.ic_support_white),
        modifier =
            Modifier.padding(top = dimensionResource(Res.dimen.support_icon_top_padding))
                .height(dimensionResource(Res.dimen.support_icon_size))
                .width(dimensionResource(Res.dimen.support_icon_size))
                .semantics { role = Role.Image }
                .testTag(
                    stringResource(
                        Res.string.automation_image_tag,
                        stringResource(Res.string.support_screen_icon_tag),
                    ),
                ),
        contentDescription = null,
    )
}

/**
 * Renders the help message under the title, using the same pattern as the header: spoken text from
 * GetStellarWord, visible text from the raw resource, and a colour chosen by the enrolment-country
 * check.
 */
@Composable
fun SupportFooter() {
    // The semantics modifier comes before padding, so the accessibility description covers the
    // padded area as well.
    val needMoreHelpText = GetStellarWord(stringResource(Res.string.support_screen_need_more_help))

    val needMoreHelpTextUi = stringResource(Res.string.support_screen_need_more_help)
    Text(
        needMoreHelpTextUi,
        style = MaterialTheme.typography.bodyMedium.copy(
            letterSpacing = dpToSp(dimensionResource(Res.dimen.support_footer_letter_spacing)),
            fontSize = dpToSp(dimensionResource(Res.dimen.support_footer_text_size)),
            lineHeight = dpToSp(dimensionResource(Res.dimen.support_footer_line_height)),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        ),
        color = if (isSimpleEnrolmentCountry()) {
            AppColors.textAlternate
        } else {
            AppColors.textDefault
        },
        modifier = Modifier.semantics { contentDescription = needMoreHelpText }
            .padding(
                start = dimensionResource(Res.dimen.support_content_padding),
                top = dimensionResource(Res.dimen.support_content_padding),
                end = dimensionResource(Res.dimen.support_content_padding),
            ).testTag(
                stringResource(
                    Res.string.automation_text_tag,
                    stringResource(Res.string.support_screen_need_more_help_tag),
                ),
            ),
    )
}

/**
 * Shows a filled button with an open-in-new icon and starts a view intent for the given URL.
 */
@Composable
fun WebsiteButton(modifier: Modifier, context: Context, url: String) {
    // Start and end padding use the button dimension while the top uses the shared content
    // padding, which keeps the button's top in line with the spacing of the text above it.
    TypedButton(
        text = stringResource(Res.string.support_screen_browse_website),
        style = ButtonStyle.FILLED,
        icon = painterResource(Res.drawable.ic_open_in_new_white_24dp),
        modifier =
            modifier
                .padding(
                    start = dimensionResource(Res.dimen.support_button_padding),
                    top = dimensionResource(Res.dimen.support_content_padding),
                    end = dimensionResource(Res.dimen.support_button_padding),
                    bottom = dimensionResource(Res.dimen.support_button_padding),
                ).semantics { role = Role.Button }
                .testTag(
                    stringResource(
                        Res.string.automation_button_tag,
                        stringResource(Res.string.support_screen_browse_website_tag),
                    ),
                ),
        onClick = {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        },
    )
}
