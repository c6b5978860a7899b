/*
 * Composables that draw rounded bar layouts from a list of colors. ImageHeader stacks a spacer of
 * fixed height above a box holding a spacer of the requested height. GradientSummary and
 * GradientCard each fill a clipped, content-described Surface with a diagonal linear gradient and
 * draw bars in colors[1] on it. Both index colors[1], so their callers must pass at least two
 * colors.
 */
package claims.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.support.AutomationStrings
import coil3.compose.k_2

/**
 * The default height and the leading spacer use the same dimension resource, but only the inner
 * spacer follows the height argument. Passing a value therefore changes the inner spacer and
 * leaves the top gap fixed.
 */
@Composable
fun ImageHeader(height: Dp = dimensionResource(2131165318)) {
    Spacer(modifier = Modifier.height(dimensionResource(2131165318)))
    // The box fills the available size after its modifier passes through k_2.c. Its constraints
    // are not read, so it only hosts the sized spacer.
    BoxWithConstraints(modifier = k_2.c(Modifier.fillMaxSize())) {
        Spacer(
            modifier = Modifier
                .height(height)
                .fillMaxWidth(),
        )
    }
}

/**
 * Draws four full-width bars and then one half-width bar over the gradient. For example, x2 = 300,
 * y2 = 200 and width = 100 give a gradient from (200, 100) to (300, 200). The padding argument
 * sets only the horizontal inset, while the vertical inset comes from a dimension resource.
 */
@Composable
fun GradientSummary(
    colors: List<Color>,
    x2: Float,
    y2: Float,
    width: Float,
    padding: Dp,
) {
    // Diagonal gradient ending at (x2, y2), starting `width` up and to the left of it
    val cardBoxBrush = Brush.linearGradient(
        colors,
        start = Offset(x2 - width, y2 - width),
        end = Offset(x2, y2),
    )
    // GradientCard builds the same content description from the same string resource, so both
    // layouts expose the same accessibility text.
    val boxCdn = AutomationStrings.appendSuffix(stringResource(2131825741))
    // The Surface is clipped before it is sized, so the rounded corners apply to the whole card,
    // and heightIn sets only a minimum height, so the content may make it taller.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(2131165315)))
            .fillMaxWidth()
            .heightIn(min = dimensionResource(2131165943))
            .semantics {
                contentDescription = boxCdn
            },
    ) {
        // spacedBy puts a gap between every child, including the explicit spacers below. Each pair
        // of bars is therefore separated by the spacer plus two gaps, for example 12dp when the
        // dimension is 4dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(cardBoxBrush)
                .padding(horizontal = padding, vertical = dimensionResource(2131165659)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(2131166002)),
        ) {
            Surface(modifier = Modifier.clip(RoundedCornerShape(dimensionResource(2131165315)))) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(2131165318))
                        .background(colors[1]),
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(2131166002)))
            Surface(modifier = Modifier.clip(RoundedCornerShape(dimensionResource(2131165315)))) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(2131165318))
                        .background(colors[1]),
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(2131166002)))
            Surface(modifier = Modifier.clip(RoundedCornerShape(dimensionResource(2131165315)))) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(2131165318))
                        .background(colors[1]),
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(2131166002)))
            Surface(modifier = Modifier.clip(RoundedCornerShape(dimensionResource(2131165315)))) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(2131165318))
                        .background(colors[1]),
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(2131166002)))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Inside the Row, weight(0.5f) takes half of the width left after unweighted
                // children, which is the full row here.
                Surface(
                    modifier = Modifier
                        .clip(RoundedCornerShape(dimensionResource(2131165315)))
                        .weight(0.5f),
                ) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(2131165318))
                            .background(colors[1]),
                    )
                }
                // The spacer takes the other half weight, so the bar spans half of the row.
                Spacer(modifier = Modifier.weight(0.5f))
            }
        }
    }
}

/**
 * Uses the same gradient geometry as GradientSummary, but draws a single accent bar centered
 * vertically and uses a different minimum-height resource. The padding argument again sets only
 * the horizontal inset.
 */
@Composable
fun GradientCard(
    colors: List<Color>,
    x2: Float,
    y2: Float,
    width: Float,
    padding: Dp,
) {
    val cardBoxCdn = AutomationStrings.appendSuffix(stringResource(2131825741))
    // Diagonal gradient ending at (x2, y2), starting `width` up and to the left of it
    val cardBoxBrush = Brush.linearGradient(
        colors,
        start = Offset(x2 - width, y2 - width),
        end = Offset(x2, y2),
    )

    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(2131165315)))
            .fillMaxWidth()
            .heightIn(min = dimensionResource(2131165955))
            .semantics {
                contentDescription = cardBoxCdn
            },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(cardBoxBrush)
                .padding(horizontal = padding, vertical = dimensionResource(2131165659)),
            verticalArrangement = Arrangement.Center,
        ) {
            Surface(modifier = Modifier.clip(RoundedCornerShape(dimensionResource(2131165315)))) {
                // A new ColorAccentBox is built on each composition and invoked at once, drawing a
                // half-width bar in colors[1].
                ColorAccentBox(colors)()
            }
        }
    }
}
