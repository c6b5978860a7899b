/*
 * Lays out a claim issue summary in one vertically centred row: a heading with up to three
 * optional text lines on the left and a link button on the right. The class is itself a composable
 * function value, so an instance can be handed to any slot that takes @Composable () -> Unit.
 */
package createclaim.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

class ClaimIssueContent(
    private val buttonLabel: String,
    private val onButtonClick: () -> Unit,
    private val heading: String,
    private val firstLine: String,
    private val secondLine: String,
    private val thirdLine: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the text column all the width the link button leaves over, which
            // keeps the button at the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SectionTitle(text = heading)
                Spacer(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.extra_very_small_padding)))
                // A line that is empty or only whitespace is skipped and leaves no gap.
                if (!firstLine.isBlank()) {
                    StyledLabel(text = firstLine)
                }
                if (!secondLine.isBlank()) {
                    StyledLabel(text = secondLine)
                }
                if (!thirdLine.isBlank()) {
                    StyledLabel(text = thirdLine)
                }
            }
            LinkButton(text = buttonLabel, onClick = onButtonClick)
        }
    }
}
