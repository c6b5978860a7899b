/*
 * Lays out a centered column that describes one location: a type heading, a badge, the store name
 * with its formatted address, and a row of call and directions buttons. showLocationContent is the
 * entry point. It calls the other composables in a fixed top-to-bottom order and passes the same
 * LocationModel and login flag down to each. Colors come from isDark on every recomposition, so
 * the theme switch needs no stored state. Button clicks build DialPhoneAction or
 * OpenDirectionsAction objects on the spot and invoke them with a coroutine scope remembered by
 * the action row.
 */
@file:JvmName("LocationContentKt")

package app.changedelivery.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.c as columnContainer
import coil3.compose.c as textItem
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import app.hold.DalleNorAnalytics
import app.support.AddressHelper
import app.support.AppConfig
import app.support.LocaleConfig.LocaleResolver as PhoneNumberHelper
import app.support.joinWithUnderscore
import app.support.toAccessibilityLabel
import app.support.dpToSp as toTextUnit
import theme.isDarkTheme as isDark
import app.ui.theme2.AppColors
import app.changedelivery.ui2.LocationDetails as showLocationTypeBadge

/**
 * Shows the address centered. The same formatted string is set as its accessibility description,
 * so screen readers announce exactly the displayed text.
 */
@Composable
fun showAddress(locationModel: LocationModel) {
    val current = LocalContext.current
    // Called with the same arguments as in showActionRow, so the address shown here matches the
    // one handed to the directions action.
    val addressString = AddressHelper.formatAddress(locationModel, false, true, current)
    Text(
        text = addressString,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDark()) AppColors.White else AppColors.Black,
            fontSize = dimensionResource(2131165276).toTextUnit(),
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(2131166007).toTextUnit()
        ),
        modifier = Modifier.textItem()
            .semantics { contentDescription = addressString }
            .testTag(stringResource(2131826271, stringResource(2131820883)))
    )
}

/**
 * Pads the store name on start, top and end but not on the bottom, so it sits directly above the
 * address. Its accessibility description is a fixed label from resources, not the store name
 * itself.
 */
@Composable
fun showStoreName(locationModel: LocationModel) {
    val storeNameLabel = stringResource(2131820910).toAccessibilityLabel()
    Text(
        text = locationModel.storeName,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDark()) AppColors.White else AppColors.Black,
            fontSize = dimensionResource(2131165276).toTextUnit(),
            lineHeight = dimensionResource(2131166007).toTextUnit()
        ),
        modifier = Modifier.textItem()
            .padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131165318),
                end = dimensionResource(2131165318)
            )
            .semantics { contentDescription = storeNameLabel }
            .testTag(stringResource(2131826254, stringResource(2131820910)))
    )
}

/**
 * Declares no container of its own, so the caller's Column stacks the store name above the
 * address.
 */
@Composable
fun showLocationDetails(locationModel: LocationModel) {
    showStoreName(locationModel)
    showAddress(locationModel)
}

/**
 * Draws only the icon, tinted by theme. The text is used as the content description and is never
 * rendered.
 */
@Composable
fun showLabel(text: String, modifier: Modifier, painter: Painter) {
    Icon(
        painter = painter,
        contentDescription = text,
        modifier = modifier,
        tint = if (isDark()) AppColors.Light else AppColors.Gray
    )
}

/**
 * Shows one or two rounded, outlined buttons whose click lambdas capture values computed once per
 * composition. Each call that omits dalleNorAnalytics evaluates the default again and creates a
 * new instance.
 */
@Composable
fun showActionRow(
    locationModel: LocationModel,
    userDataPreference: UserDataPreference,
    isLoggedIn: Boolean,
    dalleNorAnalytics: DalleNorAnalytics = DalleNorAnalytics()
) {

    val currentContext = LocalContext.current
    // Any coroutine the actions launch in this scope is cancelled when the row leaves composition.
    val scope = rememberCoroutineScope()
    val addressValue = AddressHelper.formatAddress(locationModel, false, true, currentContext)
    // Resolves the dialing country code from the location's countryCode against
    // AppConfig.countries; only the call action uses it.
    val dialString =
        PhoneNumberHelper.getPhoneCountryCode(locationModel.countryCode, AppConfig.countries)

    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(2131165659)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Call button, shown when a telephone number exists or the user is not logged in
        if (locationModel.telephone.isNotEmpty() || !isLoggedIn) {
            // A new action object is built and invoked on every click. It also receives
            // isLoggedIn, so a logged-out user with an empty telephone, e.g. telephone "" and
            // isLoggedIn false, still reaches it through the visible button.
            TextButton(
                onClick = {
                    DialPhoneAction(
                        currentContext,
                        userDataPreference,
                        locationModel,
                        scope,
                        dialString,
                        dalleNorAnalytics,
                        isLoggedIn
                    ).invoke()

                },
                shape = RoundedCornerShape(32),
                border = if (isDark()) BorderStroke(1.dp, AppColors.Light)
                else BorderStroke(1.dp, AppColors.Gray),
                colors = ButtonDefaults.textButtonColors(
                    containerColor = if (isDark()) AppColors.Dark else AppColors.Surface,
                    contentColor = if (isDark()) AppColors.Light else AppColors.Dark
                )
            ) {
                // With a null content description, the icon adds no spoken label to the button.
                Icon(imageVector = Icons.Filled.Call, contentDescription = null)
            }

        }

        // Directions button; its start spacing depends on whether the call button is shown
        TextButton(
            onClick = {
                OpenDirectionsAction(
                    context = currentContext,
                    userDataPreference = userDataPreference,
                    locationModel = locationModel,
                    scope = scope,
                    address = addressValue,
                    dalleNorAnalytics = dalleNorAnalytics,
                    isLoggedIn = isLoggedIn
                ).invoke()
            },
            modifier = Modifier.padding(
                start = if (locationModel.telephone.isNotEmpty() || !isLoggedIn)
                    dimensionResource(2131165318)
                else
                    dimensionResource(2131165861)
            ),
            shape = RoundedCornerShape(32),
            border = BorderStroke(1.dp, if (isDark()) AppColors.Light else AppColors.Gray),
            colors = ButtonDefaults.textButtonColors(
                containerColor = if (isDark()) AppColors.Dark else AppColors.Surface,
                contentColor = if (isDark()) AppColors.Light else AppColors.Dark
            )
        ) {
            Icon(imageVector = Icons.Filled.LocationOn, contentDescription = null)
        }
    }
}


/**
 * Renders small secondary text in the muted theme color; the caller's modifier is applied
 * unchanged.
 */
@Composable
fun showCaption(text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.titleSmall.copy(
            color = if (isDark()) AppColors.Light else AppColors.Gray
        )
    )
}

/**
 * Maps the location type code to a label, logs it once, and shows it as a heading. With isLoggedIn
 * true, "009" shows the label shared with "010" to "012". With isLoggedIn false, the same code
 * falls to the default label, which also covers "007" and unknown codes.
 */
@Composable
fun showLocationType(locationModel: LocationModel, isLoggedIn: Boolean) {
    // These three resource strings are joined for the heading's content description, so screen
    // readers hear the joined text rather than typeText.
    val categoryParts = arrayOf(
        stringResource(2131823327),
        stringResource(2131826254),
        stringResource(2131820682)
    )

    val joined = categoryParts.joinWithUnderscore()
    // Location type codes map to their labels; logged-out users get a reduced set
    val typeText = if (isLoggedIn) {
        when (locationModel.locationType) {
            "001" -> stringResource(2131826653)
            "002" -> stringResource(2131826718)
            "003" -> stringResource(2131826654)
            "004" -> stringResource(2131821120)
            "018" -> stringResource(2131820682)
            "007" -> stringResource(2131820977)
            "009", "010", "011", "012" -> stringResource(2131823049)
            "013", "014", "015", "016" -> stringResource(2131821121)
            "017" -> stringResource(2131823048)
            "019" -> stringResource(2131820683)
            "005" -> stringResource(2131826686)
            else -> stringResource(2131820977)
        }
    } else {
        // The logged-out mapping keeps only "001" to "004" and "018"; every other code, including
        // "005", "017" and "019", gets the default label.
        when (locationModel.locationType) {
            "001" -> stringResource(2131826653)
            "002" -> stringResource(2131826718)
            "003" -> stringResource(2131826654)
            "004" -> stringResource(2131821120)
            "018" -> stringResource(2131820682)
            else -> stringResource(2131820977)
        }
    }

    // Keyed on Unit, the effect runs once when the heading enters composition. A later change of
    // typeText, such as after the login flag flips, is not logged again.
    LaunchedEffect(Unit) {
        // Constructs the logging object with the resolved label and calls it through its invoke
        // operator.
        LogSelectedLocationType(typeText)()
    }

    // Top padding only; the following badge and store name supply their own spacing.
    Text(
        text = typeText,
        modifier = Modifier.padding(
            top = dimensionResource(2131165318)

        )
            .semantics { contentDescription = joined }
            .testTag(stringResource(2131826251, stringResource(2131823327))),
        color = if (isDark()) AppColors.Light else AppColors.Dark,
        style = MaterialTheme.typography.headlineSmall.copy(
            fontSize = dimensionResource(2131166007).toTextUnit(),
            fontWeight = FontWeight.W500,
            lineHeight = dimensionResource(2131165453).toTextUnit()
        )
    )
}

/**
 * The defaults treat the user as logged out with a fresh UserDataPreference. A caller that passes
 * only the model therefore gets the reduced type mapping and always sees the call button, since
 * !isLoggedIn alone satisfies that condition.
 */
@Composable
fun showLocationContent(
    locationModel: LocationModel,
    userDataPreference: UserDataPreference = UserDataPreference(),
    isLoggedIn: Boolean = false
) {
    // Centers every child horizontally, which is why showAddress also sets TextAlign.Center for
    // lines that wrap.
    Column(
        modifier = Modifier.columnContainer().fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        showLocationType(locationModel, isLoggedIn)
        showLocationTypeBadge(locationModel.locationType, isLoggedIn)
        showLocationDetails(locationModel)
        // No analytics instance is passed here, so showActionRow falls back to its default.
        showActionRow(locationModel, userDataPreference, isLoggedIn)
    }
}
