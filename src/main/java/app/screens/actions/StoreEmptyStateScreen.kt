/*
 * Draws a warning banner: a tinted, rounded row with an exclamation icon next to a column holding
 * a title and a hint line. All text comes from string resources, and each text sets its own
 * content description and accessibility role for screen readers.
 */
package app.screens.actions

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme2.AppColors
import app.support.accessibilityLabel as accessibilityRole
import coil3.compose.k_2
import app.support.dpToSp as toTextUnit

/**
 * RestrictedApi lint is suppressed for the whole composable.
 */
@SuppressLint("RestrictedApi")
@Composable
fun EmptyStateContent() {
    // This dimension is used as the corner radius of the background shape.
    val shape = dimensionResource(R.dimen.radius4)
    val title = stringResource(R.string.question)
    val description = stringResource(R.string.profile_separator)
    val optional = stringResource(R.string.optional)
    // Modifiers apply in order, so the first padding sits outside the background as a margin and
    // the second sits inside it as spacing around the icon and texts.
    Row(
        modifier = k_2.c(Modifier)
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.space_12dp))
            .background(
                color = colorResource(R.color.ActionFail10),
                shape = RoundedCornerShape(shape)
            )
            .padding(dimensionResource(R.dimen.padding16dp))
    ) {
        // A null content description leaves the icon out of accessibility, so screen readers read
        // only the texts.
        Icon(
            painter = painterResource(R.drawable.ic_exclamation_circle),
            contentDescription = null,
            modifier = Modifier
                .width(dimensionResource(R.dimen.padding40))
                .align(Alignment.CenterVertically)
                .padding(dimensionResource(R.dimen.padding4)),
            tint = Color.Black
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterVertically)
        ) {
            // The explicit color argument overrides the TextStyle color when it is specified, so
            // this text is drawn in TextPrimary80, not TextLight. Its size and line height come
            // from dimension resources converted with toTextUnit.
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = 0.dp)
                    .semantics {
                        contentDescription = title
                    }
                    .accessibilityRole(description, stringResource(R.string.talkback_heading)),
                color = colorResource(R.color.TextPrimary80),
                style = TextStyle(
                    color = AppColors.TextLight,
                    fontSize = dimensionResource(R.dimen.text_size_title).toTextUnit(),
                    fontFamily = FontFamily(Font(R.font.font_medium)),
                    textAlign = TextAlign.Center,
                    lineHeight = dimensionResource(R.dimen.line_height_title).toTextUnit()
                )
            )
            // Displays the optional_hint string but exposes the optional string as its content
            // description. It is labelled with the talkback_text role, unlike the heading role on
            // the title.
            Text(
                text = stringResource(R.string.optional_hint),
                color = colorResource(R.color.TextPrimary80),
                modifier = Modifier
                    .semantics {
                        contentDescription = optional
                    }
                    .accessibilityRole(optional, stringResource(R.string.talkback_text)),
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.W500,
                    lineHeight = dimensionResource(R.dimen.line_height_body).toTextUnit()
                )
            )
        }
    }
}
