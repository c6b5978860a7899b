/*
 * Draws the centered header at the top of the claims area: an icon, a spacer, then a subheading
 * that is marked as an accessibility heading. The icon and the text both get their modifiers from
 * withTestTag, which takes an automation tag resource, a resolved string and a base modifier. The
 * text's modifier then has padding appended after that call. The subheading's color depends on
 * isAppInDarkTheme, and its font size and line height come from dimension resources converted by
 * dpToSp.
 */
package claims.details.ui

import unnamed.ComposeTestTags.withTestTag
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import theme.isDarkTheme as isAppInDarkTheme
import app.ui.theme2.AppColors
import evtazo.ui.addSpacer
import com.lanvotro.instrument.lanvoTroWhitelist
import app.support.dpToSp
import unnamed.ComposeTestTags.withTestTag as withStringTag

/**
 * Renders the claims header icon and its subheading.
 */
@Composable
fun Content() {
    // Full width with horizontal centering keeps the icon and the wrapped text centered, whatever
    // the text's own width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description gives screen readers a label for the icon, and the tagging call
        // starts from a bare Modifier.
        Image(
            painter = painterResource(R.drawable.claims_icon),
            contentDescription = stringResource(R.string.description_claims_icon),
            modifier = withTestTag(
                R.string.automation_tag_claims_icon,
                stringResource(R.string.test_tag_header_claims),
                Modifier
            )
        )

        // The R.dimen.size_6 spacer separates the icon from the subheading.
        addSpacer(R.dimen.size_6, modifier = Modifier)

        // titleMedium is only the base here: the copy below replaces size, color, weight,
        // alignment and line height, so only the style's remaining attributes, such as font
        // family, carry through.
        val textStyleMedium_16E56 = MaterialTheme.typography.titleMedium
        // heading() with mergeDescendants = false lets accessibility services jump to this text as
        // a heading; it sits inside the tagged modifier, and the padding is added after it.
        Text(
            text = stringResource(R.string.txt_claims_sub_header),
            modifier = withStringTag(
                R.string.automation_tag_claim_header,
                stringResource(R.string.acc_claims_subheader),
                Modifier
                    .lanvoTroWhitelist()
                    .semantics(mergeDescendants = false) { heading() }
            )
                .padding(
                    start = dimensionResource(R.dimen.claims_header_padding_horizontal),
                    end = dimensionResource(R.dimen.claims_header_padding_horizontal),
                    top = dimensionResource(R.dimen.claims_header_padding_top)
                ),

            style = textStyleMedium_16E56.copy(
                fontSize = dpToSp(dimensionResource(R.dimen.claims_sub_header_text_size)),
                color = if (!isAppInDarkTheme()) AppColors.SecondaryTextLight else AppColors.SecondaryTextDark,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = dpToSp(dimensionResource(R.dimen.claims_sub_header_line_height))
            )
        )
    }
}
