/*
 * Builds two pieces of the claim status screen: a centered header of hero image, spacer and status
 * title, and a separate start-aligned status message. Both texts use brown in light mode and white
 * in dark mode at the large text size, and both carry the same status_title test tag string.
 */
package claims.details.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.lanvotro.instrument.lanvoTroWhitelist
import accessibility.MessageSemanticsLambda
import app.support.withStringTag
import app.support.automationTag as withTestTag
import app.support.dimenToSp
import theme.isDarkTheme as isDarkMode
import app.ui.theme2.AppColors

@Composable
fun ClaimImageHeader() {
    // Fills all available space and centers its children on both axes, so the image and title sit
    // in the middle of the parent.
    androidx.compose.foundation.layout.Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image gets a content description for accessibility and an automation tag pairing the
        // hero_image key with the header string.
        Image(
            painter = painterResource(id = R.drawable.claim_status_image),
            contentDescription = stringResource(id = R.string.adjudication_hero_content_description),
            modifier = Modifier.withTestTag(R.string.hero_image, stringResource(id = R.string.claim_status_header)))

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.keyline_2)))

        // Its semantics come from a ProfileNavigationLambda of kind 0, which casts its argument to
        // SemanticsPropertyReceiver and passes it on; remember keeps one instance across
        // recompositions. The keyline_3 start and end padding keeps the centered title off the
        // edges.
        Text(
            text = stringResource(id = R.string.claim_status),
            modifier = Modifier
                .lanvoTroWhitelist()
                .semantics(mergeDescendants = false, properties = remember { ProfileNavigationLambda(0) })
                .withStringTag(R.string.test_tag, stringResource(id = R.string.status_title))
                .padding(
                    start = dimensionResource(id = R.dimen.keyline_3),
                    top = dimensionResource(id = R.dimen.keyline_minus_2),
                    end = dimensionResource(id = R.dimen.keyline_3)
                ),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = if (!isDarkMode()) AppColors.Brown else AppColors.White,
                fontSize = dimenToSp(dimensionResource(id = R.dimen.text_size_large)),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_title)),
            ),
        )
    }
}

@Composable
fun ClaimMessage() {
    // Unlike the header title, the message is start-aligned and takes no padding of its own; its
    // semantics come from a remembered MessageSemanticsLambda of kind 2.
    Text(
        text = stringResource(id = R.string.claim_status_message),
        modifier = coil3.compose.k_2.c(Modifier)
            .semantics(mergeDescendants = false, properties = remember { MessageSemanticsLambda(2) })
            .withStringTag(R.string.test_tag, stringResource(id = R.string.status_title)),
        style = MaterialTheme.typography.bodyLarge.copy(
            color = if (!isDarkMode()) AppColors.Brown else AppColors.White,
            fontSize = dimenToSp(dimensionResource(id = R.dimen.text_size_large)),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_title)),
        )
    )
}
