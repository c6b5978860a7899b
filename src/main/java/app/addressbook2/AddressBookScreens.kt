/*
 * Renders the address book's list rows and their supporting pieces: title and subtitle cards and
 * an empty-state message. AddressListItem builds one row from an AddressList, formats its physical
 * address into a single line, and calls onClick with that entry when the row is tapped. Each row
 * keeps its own expanded flag and selected option index. ExpandIconButton only sets the flag to
 * true, and AddressOptionsMenu is composed only while the flag is true, receiving both state
 * holders along with the profile state, form state and NavController. Every composable here picks
 * its colors by checking isDarkTheme().
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package app.addressbook2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import app.addressbook.ui.AddressBookFormState
import app.addressbook.ui.ProfileUiState
import app.ui.theme2.AppColors
import app.ui.theme2.Paddings
import theme.isDarkTheme
import app.support.AutomationStrings
import app.support.dpToSp

/**
 * Draws one address row: a name column on the left, a more-options button on the right, and a
 * divider underneath unless isLast is true.
 */
@Composable
fun AddressListItem(navController: NavController,
                    state: ProfileUiState,
                    addressBookEvent: AddressBookFormState,
                    addressList: AddressList, isLast: Boolean,
                    onClick: (AddressList) -> Unit) {
    // The remembered flag belongs to this row's place in the composition. It survives
    // recomposition and starts false, so a new row always opens with its menu closed.
    val expanded = remember { mutableStateOf(false) }
    // Starts at 0 and is handed to AddressOptionsMenu along with expanded, so the menu works on
    // this row's own index rather than a shared one.
    val selectedOptionIndex = remember { mutableIntStateOf(0) }

    AutomationStrings.joinWithUnderscore(addressList.name)
    // Only the postal code brings its own separator. For example, "10115" becomes ", 10115", and
    // an empty code adds nothing to the line.
    val postalCode: String = if (addressList.physicalAddress.postalCode.isNotEmpty()) {
        ", ${addressList.physicalAddress.postalCode}"
    } else {
        ""
    }
    // Each address part goes through onFieldValidate, and only addressLine1 is passed true. The
    // results are joined below exactly as returned.
    val address1 = addressBookEvent.onFieldValidate(addressList.physicalAddress.addressLine1, true)
    val address2 = addressBookEvent.onFieldValidate(addressList.physicalAddress.addressLine2, false)
    val city = addressBookEvent.onFieldValidate(addressList.physicalAddress.city, false)
    val stateProvince = addressBookEvent.onFieldValidate(addressList.physicalAddress.stateProvince, false)
    val country = addressBookEvent.onFieldValidate(addressList.physicalAddress.country, false)
    // The parts are concatenated with no separators of their own, so any spacing comes from the
    // values returned by onFieldValidate. The postal code's ", " is the only separator added here.
    val contentDescription = "$address1$address2$city$stateProvince$postalCode$country"
    // This derived string becomes the accessibility description of the address Text below, while
    // the visible text stays contentDescription.
    val addressTag = AutomationStrings.joinWithUnderscore(contentDescription)

    // The whole row is one click target that hands back the original addressList. Its top and
    // bottom padding use the same dimension resource.
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(2131165318), bottom = dimensionResource(2131165318))
            .background(if (!isDarkTheme()) AppColors.surfaceLight else AppColors.surfaceDark)
            .clickable(onClickLabel = stringResource(2131820923)) { onClick(addressList) },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ){
        // weight(1f) gives this column all the width left after the options button, so long names
        // and addresses wrap instead of pushing the button off screen.
        Column(Modifier.weight(1f)){
            val nameLabel = AutomationStrings.joinWithUnderscore(stringResource(2131820923))
            Column(modifier = Modifier.fillMaxWidth()) {
                // The star appears only when defaultContactIndicator equals "mychoice", and it
                // animates in or out when that value changes between recompositions.
                androidx.compose.animation.AnimatedVisibility(
                    visible = addressList.defaultContactIndicator == "mychoice"
                ) {
                    // A null description keeps screen readers from announcing the decorative star.
                    Icon(imageVector = Icons.Filled.Star, contentDescription = null)
                }
                // Screen readers get nameLabel as this Text's description. nameLabel is built from
                // the click-label resource, not from addressList.name.
                Text(
                    text = addressList.name,
                    modifier = Modifier.lanvoTroWhitelist()
                        .semantics { this.contentDescription = nameLabel }
                        .testTag(stringResource(2131820923) + stringResource(2131826254)),
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        lineHeight = dpToSp(dimensionResource(2131166006))
                    ),
                    color = if (!isDarkTheme()) AppColors.primaryTextLight else AppColors.surfaceLight
                )
            }
            // Sets the vertical gap between the name block and the address line.
            Spacer(Modifier.height(dimensionResource(2131165398)))
            // Shows the assembled address line, with end padding so it stops short of the options
            // button.
            Text(
                text = contentDescription,
                modifier = Modifier.lanvoTroWhitelist()
                    .padding(end = dimensionResource(2131165318))
                    .semantics { this.contentDescription = addressTag }
                    .testTag(stringResource(2131820924) + stringResource(2131826247)),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkTheme()) AppColors.addressTextDark else AppColors.addressTextLight,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dpToSp(dimensionResource(2131165452))
                )
            )
        }
        // Wrapping the button and menu in one Box places the menu in the same layout slot as the
        // button that opens it.
        Box(Modifier.lanvoTroWhitelist()) {
            ExpandIconButton(expanded)
            // The menu exists in the composition only while expanded is true. Setting the flag
            // back to false removes the menu entirely rather than just hiding it.
            if (expanded.value) {
                AddressOptionsMenu(expanded, selectedOptionIndex, state, addressBookEvent, addressList, navController)
            }
        }
    }

    // Dividers go only between rows. For example, three rows with the last marked isLast get two
    // dividers.
    if (!isLast) {
        HorizontalDivider(
            thickness = dimensionResource(2131165400),
            color = if (isDarkTheme()) AppColors.dividerDark else AppColors.dividerLight
        )
    }
}



/**
 * Opens the row's menu by setting the shared flag to true. This composable never sets the flag
 * back to false.
 */
@Composable
fun ExpandIconButton(expanded: MutableState<Boolean>) {
    // testTagsAsResourceId exposes the testTag below as a resource id, which lets UI Automator
    // tests find the button. The visible MoreVert icon has a null description.
    IconButton(
        onClick = { expanded.value = true },
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .padding(end = dimensionResource(2131165315))
            .testTag(stringResource(2131824127) + stringResource(2131826242))
    ) {
        Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
    }
}

/**
 * Shows textTitle in an outlined card whose background and border colors follow the theme. The
 * same text is set as the card's accessibility description.
 */
@Composable
fun TitleCard(textTitle: String) {
    Card(
        colors = CardDefaults.cardColors(
            containerColor = if (!isDarkTheme()) AppColors.cardBackgroundLight else AppColors.cardBackgroundDark
        ),
        border = if (!isDarkTheme()) {
            // Light and dark borders share the same width resource and differ only in color.
            BorderStroke(dimensionResource(2131166000), AppColors.cardBorderLight)
        } else {
            BorderStroke(dimensionResource(2131166000), AppColors.cardBorderDark)
        },
        shape = RoundedCornerShape(Paddings().cornerRadius),
        modifier = Modifier.clickable { }
            .wrapContentSize()
            .semantics { testTagsAsResourceId = true }
            .testTag(stringResource(2131824210) + stringResource(2131826243))
    ) {
        // The Text takes its horizontal and vertical padding from separate dimension resources,
        // and its font size reuses the horizontal padding resource.
        Text(
            text = textTitle,
            modifier = Modifier
                .padding(
                    start = dimensionResource(2131166002),
                    end = dimensionResource(2131166002),
                    top = dimensionResource(2131165664),
                    bottom = dimensionResource(2131165664)
                )
                .semantics { testTagsAsResourceId = true }
                .semantics { contentDescription = textTitle }
                .testTag(stringResource(2131824210) + stringResource(2131826254)),
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131166002)),
                lineHeight = dpToSp(dimensionResource(2131165315))
            ),
            color = if (!isDarkTheme()) AppColors.primaryTextLight else AppColors.surfaceLight
        )
    }
}

/**
 * Identical to TitleCard except for the font size and line height resources. It also uses the same
 * test tags as TitleCard, so tests cannot tell the two cards apart by tag.
 */
@Composable
fun SubtitleCard(textTitle: String) {
    Card(
        colors = CardDefaults.cardColors(
            containerColor = if (!isDarkTheme()) AppColors.cardBackgroundLight else AppColors.cardBackgroundDark
        ),
        border = if (!isDarkTheme()) {
            BorderStroke(dimensionResource(2131166000), AppColors.cardBorderLight)
        } else {
            BorderStroke(dimensionResource(2131166000), AppColors.cardBorderDark)
        },
        shape = RoundedCornerShape(Paddings().cornerRadius),
        modifier = Modifier.clickable { }
            .wrapContentSize()
            .semantics { testTagsAsResourceId = true }
            .testTag(stringResource(2131824210) + stringResource(2131826243))
    ) {
        Text(
            text =textTitle,
            modifier = Modifier
                .padding(
                    start = dimensionResource(2131166002),
                    end = dimensionResource(2131166002),
                    top = dimensionResource(2131165664),
                    bottom = dimensionResource(2131165664)
                )
                .semantics { testTagsAsResourceId = true }
                .semantics { contentDescription = textTitle }
                .testTag(stringResource(2131824210) + stringResource(2131826254)),
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165660)),
                lineHeight = dpToSp(dimensionResource(2131166006))
            ),
            color = if (!isDarkTheme()) AppColors.primaryTextLight else AppColors.surfaceLight
        )
    }
}

/**
 * Fills all available space and centers an illustration and a no-results message, both vertically
 * and horizontally.
 */
@Composable
fun EmptyAddressState(){
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image has a description and a test tag, so it is visible to both screen readers and
        // UI tests.
        Image(
            painter = painterResource(R.drawable.ic_empty_state),
            contentDescription = stringResource(R.string.automation_image_description),
            modifier = Modifier.size(dimensionResource(2131165950))
                .testTag(stringResource(2131822706) + stringResource(2131826252))
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.h_padding_36px)))
        // heading() marks the message as a heading, which lets screen-reader users jump straight
        // to it. The padding is applied after the semantics and test tag in the modifier chain.
        Text(
            text = stringResource(id = R.string.acb_no_results),
            modifier = Modifier.lanvoTroWhitelist()
                .semantics { heading() }
                .testTag(stringResource(2131824335) + stringResource(2131826254))
                .padding(
                    start = dimensionResource(2131165318),
                    end = dimensionResource(2131165318),
                    top = dimensionResource(2131165379)
                ),
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165980)),
                color = if (!isDarkTheme()) AppColors.emptyStateTextLight else AppColors.surfaceLight,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = dpToSp(dimensionResource(2131165439))
            )
        )
    }

}
