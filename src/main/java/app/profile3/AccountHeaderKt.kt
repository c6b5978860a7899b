/*
 * Renders the account header: when signed in, an initials badge, a greeting and an underlined
 * log-out link; when signed out, a tappable placeholder icon, a status message and a row with a
 * prompt and a link that navigates to login. AccountMenu chooses these pieces from isLoggedIn and
 * emits them with no container of its own, so the caller's layout arranges them. Each text gets
 * its color from isDarkMode, its sizes from dimension resources converted through dpToSp, and a
 * content description passed through accessibilityText. Most pieces also carry an automationTag.
 */
@file:JvmName("AccountHeaderKt")
package app.profile3

import androidx.navigation.NavHostController
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import textutil.getInitials as initialsOf
import app.greeting.greetingText
import app.navigation.navigateToLogin
import theme.isDarkTheme as isDarkMode
import app.ui.theme2.AppColors
import app.support.accessibilityText
import app.support.dpToSp
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import app.support.automationTag

@Composable
fun AccountMenu(
    isLoggedIn: Boolean,
    userName: String,
    navController: NavHostController,
    onLoginIconClick: () -> Unit,
    onLogOutClicked: () -> Unit
) {
    // Signed-in users see a badge built from userName. Otherwise the placeholder icon sits inside
    // an IconButton, so a tap is forwarded to onLoginIconClick rather than going through
    // navController.
    if (isLoggedIn) {
        UserAvatar(userName = userName)
    } else {
        IconButton(
            onClick = {
                onLoginIconClick()
            }
        ) {
            AccountPlaceholder()
        }
    }

    // StatusLabel is emitted in both states. It runs after the avatar or icon and before the
    // state-specific controls, so this call order is the order the caller's layout receives the
    // children.
    StatusLabel(isLoggedIn = isLoggedIn, name = userName)

    if (isLoggedIn) {
        // The callback is wrapped in a new lambda, so onLogOutClicked is invoked only when the
        // link is clicked.
        LogOutButton(onLogOutClicked = { onLogOutClicked() })
    }

    // This is a separate check rather than an else branch. Exactly one of the log-out link or this
    // row appears, because isLoggedIn is read once per composition.
    if (!isLoggedIn) {

        // Both children use this alignment, which centers the shorter text vertically against the
        // taller one within the row.
        val alignment = Alignment.CenterVertically

        Row(
            modifier = Modifier
                .padding(bottom = dimensionResource(id = 2131165318))
        ) {
            UserNameLabel(
                modifier = Modifier.align(alignment)
            )

            LoginButton(
                navController = navController,
                modifier = Modifier.align(alignment)
            )
        }
    }
}

@Composable
fun UserNameLabel(modifier: Modifier) {
    // The same string resource supplies both the visible label and, after accessibilityText, the
    // content description.
    val description = accessibilityText(stringResource(id = 2131823015))
    val label = stringResource(id = 2131823015)
    val color = if (isDarkMode()) AppColors.DarkModeText else AppColors.PrimaryText
    val style = MaterialTheme.typography.titleMedium.copy(
        fontSize = dpToSp(dimensionResource(id = 2131165862)),
        textAlign = TextAlign.Start,
        lineHeight = dpToSp(dimensionResource(id = 2131165445))
    )

    Text(
        text = label,
        modifier = modifier.lanvoTroWhitelist()
            .semantics { contentDescription = description }
            .automationTag(2131826254, stringResource(id = 2131823012)),
        color = color,
        style = style
    )
}

@Composable
fun LogOutButton(onLogOutClicked: () -> Unit) {
    val description = accessibilityText(stringResource(id = 2131823816))
    // clickable is applied to a bare Modifier before k_2.c receives it. Semantics and the
    // automation tag are appended to whatever k_2.c returns.
    val modifier = k_2.c(Modifier.clickable { onLogOutClicked() })
        .semantics { contentDescription = description }
        .automationTag(2131826255, stringResource(id = 2131823817))

    Text(
        text = stringResource(id = 2131823816),
        modifier = modifier,
        color = if (isDarkMode()) AppColors.DarkModeText else AppColors.PrimaryText,
        textDecoration = TextDecoration.Underline,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(id = 2131165277)),
            fontWeight = FontWeight.W600,
            textAlign = TextAlign.Start,
            lineHeight = dpToSp(dimensionResource(id = 2131165445))
        )
    )
}

@Composable
fun LoginButton(navController: NavHostController, modifier: Modifier) {
    val description = accessibilityText(stringResource(id = 2131823013))
    // padding comes before clickable in the chain, so the start spacing sits outside the clickable
    // area.
    val loginModifier = modifier.lanvoTroWhitelist()
        .padding(start = dimensionResource(id = 2131165664))
        .clickable { navigateToLogin(navController) }
        .semantics { contentDescription = description }
        .automationTag(2131826255, stringResource(id = 2131823014))

    // The visible text comes from a different resource than the description and the tag value.
    Text(
        text = stringResource(id = 2131823787),
        modifier = loginModifier,
        color = if (isDarkMode()) AppColors.DarkModeText else AppColors.LinkText,
        textDecoration = TextDecoration.Underline,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(id = 2131165862)),
            fontWeight = FontWeight.W600,
            textAlign = TextAlign.Start,
            lineHeight = dpToSp(dimensionResource(id = 2131165445))
        )
    )
}

@Composable
internal fun UserAvatar(userName: String) {
    // This uses the same dimension resource for top and bottom padding as the bottom padding of
    // AccountMenu's signed-out row.
    Row(
        modifier = k_2.b(Modifier).padding(
            top = dimensionResource(id = 2131165318),
            bottom = dimensionResource(id = 2131165318)
        )
    ) {
        // Circular badge holding the user's initials
        Box(
            modifier = Modifier
                .size(dimensionResource(id = 2131165381))
                .background(color = Color.Transparent, shape = CircleShape)
                .border(
                    BorderStroke(
                        dimensionResource(id = 2131165396),
                        if (isDarkMode()) AppColors.DarkModeText else AppColors.PrimaryText
                    ),
                    CircleShape
                )
                .padding(dimensionResource(id = 2131165394)),
            contentAlignment = Alignment.Center
        ) {
            // The badge's inner padding keeps the initials clear of the circular border stroke.
            UserNameCaption(userName)
        }
    }
}

@Composable
internal fun AccountPlaceholder() {
    // Color.Unspecified leaves the painter's own colors untinted.
    Icon(
        painter = painterResource(id = 2131231564),
        contentDescription = accessibilityText(stringResource(id = 2131826822)),
        modifier = Modifier
            .padding(vertical = dimensionResource(id = 2131165317))
            .automationTag(2131826252, stringResource(id = 2131826823)),
        tint = Color.Unspecified
    )
}

@Composable
internal fun UserNameCaption(userName: String) {
    Text(
        text = initialsOf(userName),
        modifier = k_2.b(Modifier).semantics { hideFromAccessibility() },
        color = if (isDarkMode()) AppColors.DarkModeText else AppColors.PrimaryText,
        fontSize = dpToSp(dimensionResource(id = 2131165439)),
        textAlign = TextAlign.Center,
        lineHeight = dpToSp(dimensionResource(id = 2131165447))
    )
}

@Composable
fun StatusLabel(
    isLoggedIn: Boolean,
    name: String
) {
    // Signed-in users get a greeting built from name; otherwise a fixed string resource is shown
    // and name is ignored.
    val label = if (isLoggedIn) {
        greetingText(name)
    } else {
        stringResource(id = 2131827012)
    }
    // The description is derived from whichever label was chosen, so what is read aloud follows
    // the login state.
    val description = accessibilityText(label)
    // These font size and line height resources match those of UserNameCaption, so the greeting
    // and the initials share text metrics.
    val fontSize = dpToSp(dimensionResource(id = 2131165439))
    val lineHeight = dpToSp(dimensionResource(id = 2131165447))
    val color = if (isDarkMode()) AppColors.DarkModeText else AppColors.PrimaryText

    Text(
        text = label,
        modifier = k_2.b(Modifier)
            .semantics { contentDescription = description }
            .automationTag(2131826268, stringResource(id = 2131827013)),
        color = color,
        fontSize = fontSize,
        lineHeight = lineHeight
    )
}
