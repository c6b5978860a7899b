/*
 * Draws decorative panels made of empty, rounded bars over a diagonal linear gradient; no
 * composable here shows text or takes data beyond colors, coordinates and padding. Each gradient
 * composable follows the same path. It turns startX, endX and gradientWidth into a Brush, paints
 * that brush across a padded, full-width Column, and stacks Spacer bars tinted with the second
 * entry of the gradient list, each inside a Surface clipped to rounded corners. Most also wrap the
 * Column in an outer Surface that carries a content description for semantics lookups. No state is
 * kept between calls: everything is recomputed from the arguments and resources on each
 * composition, so no call order is required.
 */
package claims.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.support.AutomationStrings
import app.ui.theme2.AppColors
import coil3.compose.k_2
import theme.isDarkTheme

/**
 * Draws a full-width strip whose background color follows the theme. The box has no other children
 * and wraps its content's height, so the Spacer alone decides how tall the strip is. The default
 * for maxWidth is read from a dimension resource during composition, which is allowed because the
 * function is itself composable.
 */
@Composable
public fun showImageBanner(
    maxWidth: Dp = dimensionResource(R.dimen.default_padding),
) {
    // The fill-width and theme-background modifier chain passes through k_2.c before it reaches
    // the box, so whatever that call returns is the modifier the whole strip uses.
    BoxWithConstraints(
        modifier = k_2.c(
            Modifier
                .fillMaxWidth()
                .background(
                    color = if (isDarkTheme()) AppColors.title else AppColors.shimmerGradient,
                    shape = RectangleShape,
                ),
        ),
    ) {
        // The Spacer's height comes from the maxWidth parameter. Giving it a different height
        // changes the strip's height directly, since nothing else in the box takes up vertical
        // space.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(maxWidth),
        )
    }
}

/**
 * Draws eight full-width bars in four pairs over the gradient. The brush runs in pixels from
 * (startX - gradientWidth, endX - gradientWidth) to (startX, endX). For example, startX = 400,
 * endX = 400 and gradientWidth = 300 give a brush from (100, 100) to (400, 400). Points outside
 * that span take the end colors under the default clamp tile mode. The gradient list needs at
 * least two colors, because every bar reads gradient[1] and a shorter list throws
 * IndexOutOfBoundsException.
 */
@Composable
@JvmName("gradientItemPanel")
public fun gradientItemPanel(
    gradient: List<Color>,
    startX: Float,
    endX: Float,
    gradientWidth: Float,
    horizontalPadding: Dp,
) {
    // Diagonal gradient ending at (startX, endX), starting gradientWidth back on both axes
    val brush = Brush.linearGradient(
        colors = gradient,
        start = androidx.compose.ui.geometry.Offset(
            x = startX - gradientWidth,
            y = endX - gradientWidth,
        ),
        end = androidx.compose.ui.geometry.Offset(
            x = startX,
            y = endX,
        ),
    )
    // The label is computed on each composition from a string resource and becomes the panel's
    // content description below, the value that semantics-based lookups match against; its exact
    // text depends on AutomationStrings.
    val description = AutomationStrings.joinWithUnderscore(stringResource(R.string.gradient_panel))
    // The clip comes first in the chain, so the row_corner_radius rounding trims everything drawn
    // inside, including the Column's gradient, which would otherwise show square corners.
    Surface(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius)))
            .fillMaxWidth()
            .semantics {
                // The description is set on the outer Surface only, so the whole panel exposes one
                // label and the bars expose none.
                contentDescription = description
            },
    ) {
        // The background is applied before the padding, so the gradient also covers the padded
        // border around the bars. Reversing the two would leave the padding showing the outer
        // Surface's own color. spacedBy inserts one row_spacing gap between every pair of
        // children, explicit Spacers included.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(brush = brush)
                .padding(
                    horizontal = horizontalPadding,
                    vertical = dimensionResource(R.dimen.row_end_padding),
                ),
            verticalArrangement = Arrangement.spacedBy(
                space = dimensionResource(R.dimen.gradient_panel_row_spacing),
            ),
        ) {
            // Each bar is a Spacer inside its own clipped Surface. The Spacer's background uses
            // RectangleShape, so the rounded corners come only from the Surface clip.
            Surface(
                modifier = Modifier.clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius))),
            ) {
                // This panel uses gradient[1] at its full opacity, unlike the panels further down,
                // which copy it with a small alpha.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                        .background(
                            color = gradient[1],
                            shape = RectangleShape,
                        ),
                )
            }
            // This is the second bar of the first pair; bars within a pair are one spacedBy gap
            // apart.
            Surface(
                modifier = Modifier.clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius))),
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                        .background(
                            color = gradient[1],
                            shape = RectangleShape,
                        ),
                )
            }
            // An explicit Spacer adds its own height on top of the two spacedBy gaps around it.
            // With a row spacing of 8dp, pairs sit 24dp apart while bars within a pair sit 8dp
            // apart.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.gradient_panel_row_spacing)))
            Surface(
                modifier = Modifier.clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius))),
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                        .background(
                            color = gradient[1],
                            shape = RectangleShape,
                        ),
                )
            }
            // This bar closes the second pair, built the same way as the first.
            Surface(
                modifier = Modifier.clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius))),
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                        .background(
                            color = gradient[1],
                            shape = RectangleShape,
                        ),
                )
            }
            // The second triple gap separates the second pair from the third.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.gradient_panel_row_spacing)))
            Surface(
                modifier = Modifier.clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius))),
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                        .background(
                            color = gradient[1],
                            shape = RectangleShape,
                        ),
                )
            }
            // This bar closes the third pair.
            Surface(
                modifier = Modifier.clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius))),
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                        .background(
                            color = gradient[1],
                            shape = RectangleShape,
                        ),
                )
            }
            // The last explicit gap comes before the fourth pair. After that pair, only the bottom
            // row_end_padding remains before the panel's edge.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.gradient_panel_row_spacing)))
            Surface(
                modifier = Modifier.clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius))),
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                        .background(
                            color = gradient[1],
                            shape = RectangleShape,
                        ),
                )
            }
            // This is the final bar. The Column has no trailing Spacer, so the bottom padding
            // alone sets the space below it.
            Surface(
                modifier = Modifier.clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius))),
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                        .background(
                            color = gradient[1],
                            shape = RectangleShape,
                        ),
                )
            }
        }
    }
}

/**
 * Draws four centered bars of differing widths directly on the gradient, without the outer clipped
 * Surface or a content description. Its corners therefore stay square and it exposes no semantics
 * label. The brush is built exactly as in the other panels, and gradient still needs at least two
 * colors for gradient[1].
 */
@Composable
public fun gradientAlphaBars(
    gradient: List<Color>,
    startX: Float,
    endX: Float,
    gradientWidth: Float,
    horizontalPadding: Dp,
) {
    // Diagonal gradient ending at (startX, endX), starting gradientWidth back on both axes
    val brush = Brush.linearGradient(
        colors = gradient,
        start = androidx.compose.ui.geometry.Offset(
            x = startX - gradientWidth,
            y = endX - gradientWidth,
        ),
        end = androidx.compose.ui.geometry.Offset(
            x = startX,
            y = endX,
        ),
    )
    // The padding follows the background, so the fractional widths below are taken from the
    // Column's width minus both horizontal paddings. horizontalAlignment centers each bar in the
    // room those fractions leave on either side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(brush = brush)
            .padding(
                horizontal = horizontalPadding,
                vertical = dimensionResource(R.dimen.row_end_padding),
            ),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.gradient_panel_row_spacing),
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The first bar takes 40 percent of the available width; with 300dp available it is 120dp
        // wide. Its height comes from the row_end_padding dimension rather than the bar height, so
        // it can differ in thickness from the two middle bars.
        Surface(
            modifier = Modifier.clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius))),
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .height(dimensionResource(R.dimen.row_end_padding))
                    .background(
                        color = gradient[1],
                        shape = RectangleShape,
                    ),
            )
        }
        // Every bar here is followed by an explicit Spacer, so each gap between bars is that
        // Spacer plus two spacedBy gaps.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.gradient_panel_row_spacing)))
        // At 85 percent this is the widest bar; with 300dp available it is 255dp.
        Surface(
            modifier = Modifier.clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius))),
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                    .background(
                        color = gradient[1],
                        shape = RectangleShape,
                    ),
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.gradient_panel_row_spacing)))
        // At 75 percent, 300dp available gives 225dp; like the bar above, it uses the regular bar
        // height.
        Surface(
            modifier = Modifier.clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius))),
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(0.75f)
                    .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                    .background(
                        color = gradient[1],
                        shape = RectangleShape,
                    ),
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.gradient_panel_row_spacing)))
        // The last bar returns to the row_end_padding height at 70 percent width. The top and
        // bottom bars therefore match in thickness, while the middle two use
        // gradient_panel_bar_height.
        Surface(
            modifier = Modifier.clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius))),
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .height(dimensionResource(R.dimen.row_end_padding))
                    .background(
                        color = gradient[1],
                        shape = RectangleShape,
                    ),
            )
        }
    }
}

/**
 * Draws a list of fixed-width bars whose tint fades toward the bottom: alpha falls from 0.045 to
 * 0.02 in steps of 0.005, with an extra gap after the fourth bar. Color.copy(alpha) replaces the
 * alpha rather than scaling it, so each bar is gradient[1] at a few percent opacity. Each bar sits
 * inside a Surface that paints its own default container color, so the faint tint is laid over
 * that color and not over the gradient.
 */
@Composable
public fun gradientListPanel(
    gradient: List<Color>,
    startX: Float,
    endX: Float,
    gradientWidth: Float,
    horizontalPadding: Dp,
) {
    // Diagonal gradient ending at (startX, endX), starting gradientWidth back on both axes
    val brush = Brush.linearGradient(
        colors = gradient,
        start = androidx.compose.ui.geometry.Offset(
            x = startX - gradientWidth,
            y = endX - gradientWidth,
        ),
        end = androidx.compose.ui.geometry.Offset(
            x = startX,
            y = endX,
        ),
    )
    // This panel uses the same string resource as the item panel, so both expose the same content
    // description.
    val description = AutomationStrings.joinWithUnderscore(stringResource(R.string.gradient_panel))
    Surface(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius)))
            .fillMaxWidth()
            .semantics {
                contentDescription = description
            },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(brush = brush)
                .padding(
                    horizontal = horizontalPadding,
                    vertical = dimensionResource(R.dimen.row_end_padding),
                ),
            verticalArrangement = Arrangement.spacedBy(
                space = dimensionResource(R.dimen.gradient_panel_row_spacing),
            ),
        ) {
            // The Surface clip rounds the container color behind the tint with row_corner_radius,
            // while the Spacer's background rounds the tint itself with gradient_panel_radius.
            Surface(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius))),
            ) {
                // The size call fixes each bar at gradient_panel_bar_width by
                // gradient_panel_bar_height, coerced into the space the Column offers. These bars
                // therefore keep one width instead of stretching with the panel as the full-width
                // bars elsewhere do.
                Spacer(
                    modifier = Modifier
                        .size(
                            width = dimensionResource(R.dimen.gradient_panel_bar_width),
                            height = dimensionResource(R.dimen.gradient_panel_bar_height),
                        )
                        .background(
                            color = gradient[1].copy(alpha = .045f),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.gradient_panel_radius)),
                        )
                        .fillMaxWidth(),
                )
            }
            // Each following bar drops alpha by 0.005. By the sixth bar the tint is 0.02 / 0.045,
            // under half the first bar's opacity.
            Surface(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius))),
            ) {
                Spacer(
                    modifier = Modifier
                        .size(
                            width = dimensionResource(R.dimen.gradient_panel_bar_width),
                            height = dimensionResource(R.dimen.gradient_panel_bar_height),
                        )
                        .background(
                            color = gradient[1].copy(alpha = .04f),
                            shape =
                                RoundedCornerShape(dimensionResource(R.dimen.gradient_panel_radius)),
                        )
                        .fillMaxWidth(),
                )
            }

            Surface(
                modifier = Modifier
                    .clip(
                        shape =
                            RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius)),
                    ),
            ) {
                // The third bar is at 0.035, the same alpha that the simple and row panels use for
                // most of their bars.
                Spacer(
                    modifier = Modifier
                        .size(
                            width = dimensionResource(R.dimen.gradient_panel_bar_width),
                            height = dimensionResource(R.dimen.gradient_panel_bar_height),
                        )
                        .background(
                            color = gradient[1].copy(alpha = .035f),
                            shape =
                                RoundedCornerShape(dimensionResource(R.dimen.gradient_panel_radius)),
                        )
                        .fillMaxWidth(),
                )
            }

            Surface(
                modifier = Modifier
                    .clip(
                        shape =
                            RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius)),
                    ),
            ) {
                // At 0.03 this is the last bar before the gap.
                Spacer(
                    modifier = Modifier
                        .size(
                            width = dimensionResource(R.dimen.gradient_panel_bar_width),
                            height = dimensionResource(R.dimen.gradient_panel_bar_height),
                        )
                        .background(
                            color = gradient[1].copy(alpha = .03f),
                            shape =
                                RoundedCornerShape(dimensionResource(R.dimen.gradient_panel_radius)),
                        )
                        .fillMaxWidth(),
                )
            }

            // This is the only explicit gap in the list. It splits the six bars into four and two,
            // with a space three times the normal row spacing.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.gradient_panel_row_spacing)))

            Surface(
                modifier = Modifier
                    .clip(
                        shape =
                            RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius)),
                    ),
            ) {
                // The fifth bar continues the fade at 0.025.
                Spacer(
                    modifier = Modifier
                        .size(
                            width = dimensionResource(R.dimen.gradient_panel_bar_width),
                            height = dimensionResource(R.dimen.gradient_panel_bar_height),
                        )
                        .background(
                            color = gradient[1].copy(alpha = .025f),
                            shape =
                                RoundedCornerShape(dimensionResource(R.dimen.gradient_panel_radius)),
                        )
                        .fillMaxWidth(),
                )
            }

            Surface(
                modifier = Modifier
                    .clip(
                        shape =
                            RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius)),
                    ),
            ) {
                // The last bar takes its width from compact_scanning instead of
                // gradient_panel_bar_width, so its length can differ from the rest. It has the
                // lowest alpha in the list, 0.02.
                Spacer(
                    modifier = Modifier
                        .size(
                            width = dimensionResource(R.dimen.compact_scanning),
                            height = dimensionResource(R.dimen.gradient_panel_bar_height),
                        )
                        .background(
                            color = gradient[1].copy(alpha = .02f),
                            shape =
                                RoundedCornerShape(dimensionResource(R.dimen.gradient_panel_radius)),
                        )
                        .fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Draws four full-width bars, all at alpha 0.035; 0.0350 and 0.035 are the same value. An extra
 * gap before the fourth bar splits them into three and one. Unlike the list panel, the bar width
 * follows the Column through fillMaxWidth, so the bars stretch with the panel.
 */
@Composable
public fun gradientSimplePanel(
    gradient: List<Color>,
    startX: Float,
    endX: Float,
    gradientWidth: Float,
    horizontalPadding: Dp,
) {
    // Diagonal gradient ending at (startX, endX), starting gradientWidth back on both axes
    val brush = Brush.linearGradient(
        colors = gradient,
        start = androidx.compose.ui.geometry.Offset(
            x = startX - gradientWidth,
            y = endX - gradientWidth,
        ),
        end = androidx.compose.ui.geometry.Offset(
            x = startX,
            y = endX,
        ),
    )
    val description = AutomationStrings.joinWithUnderscore(stringResource(R.string.gradient_panel))
    Surface(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius)))
            .fillMaxWidth()
            .semantics {
                // The same shared label is used here as in the other panels that carry one.
                contentDescription = description
            },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(brush = brush)
                .padding(
                    horizontal = horizontalPadding,
                    vertical = dimensionResource(R.dimen.row_end_padding),
                ),
            verticalArrangement = Arrangement.spacedBy(
                space = dimensionResource(R.dimen.gradient_panel_row_spacing),
            ),
        ) {
            // Each bar's tint is rounded by gradient_panel_radius inside a Surface clipped with
            // row_corner_radius, and it sits over that Surface's default color rather than over
            // the gradient.
            Surface(
                modifier = Modifier
                    .clip(
                        shape =
                            RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius)),
                    ),
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                        .background(
                            color = gradient[1].copy(alpha = .0350f),
                            shape =
                                RoundedCornerShape(dimensionResource(R.dimen.gradient_panel_radius)),
                        ),
                )
            }
            // The second bar is identical to the first; only the spacing decides how the bars
            // group.
            Surface(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius))),
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                        .background(
                            color = gradient[1].copy(alpha = .035f),
                            shape =
                                RoundedCornerShape(dimensionResource(R.dimen.gradient_panel_radius)),
                        ),
                )
            }
            // This is the third bar of the group of three, still one spacedBy gap from the bar
            // above.
            Surface(
                modifier = Modifier
                    .clip(
                        shape =
                            RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius)),
                    ),
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                        .background(
                            color = gradient[1].copy(alpha = .035f),
                            shape =
                                RoundedCornerShape(dimensionResource(R.dimen.gradient_panel_radius)),
                        ),
                )
            }
            // The explicit gap plus its two spacedBy neighbours puts the last bar farther away.
            // With 8dp spacing that is 24dp instead of 8dp.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.gradient_panel_row_spacing)))
            Surface(
                modifier = Modifier
                    .clip(
                        shape =
                            RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius)),
                    ),
            ) {
                // The lone bottom bar has the same tint, height and rounding as the three above.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                        .background(
                            color = gradient[1].copy(alpha = .0350f),
                            shape =
                                RoundedCornerShape(dimensionResource(R.dimen.gradient_panel_radius)),
                        ),
                )
            }
        }
    }
}

/**
 * Draws two full-width bars, then a row of two side-by-side bars, then two more full-width bars.
 * Each full-width pair alternates alpha 0.05 and 0.035. Explicit Spacers set the row apart from
 * the bars above and below it. The gradient, padding and content description are handled as in the
 * other panels, and gradient still needs at least two colors.
 */
@Composable
public fun gradientRowPanel(
    gradient: List<Color>,
    startX: Float,
    endX: Float,
    gradientWidth: Float,
    horizontalPadding: Dp,
) {
    // Diagonal gradient ending at (startX, endX), starting gradientWidth back on both axes
    val brush = Brush.linearGradient(
        colors = gradient,
        start = androidx.compose.ui.geometry.Offset(
            x = startX - gradientWidth,
            y = endX - gradientWidth,
        ),
        end = androidx.compose.ui.geometry.Offset(
            x = startX,
            y = endX,
        ),
    )
    val description = AutomationStrings.joinWithUnderscore(stringResource(R.string.gradient_panel))
    Surface(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius)))
            .fillMaxWidth()
            .semantics {
                contentDescription = description
            },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(brush = brush)
                .padding(
                    horizontal = horizontalPadding,
                    vertical = dimensionResource(R.dimen.row_end_padding),
                ),
            verticalArrangement = Arrangement.spacedBy(
                space = dimensionResource(R.dimen.gradient_panel_row_spacing),
            ),
        ) {
            // At 0.05 this is the strongest tint in the panel, about 1.4 times the opacity of the
            // 0.035 bars.
            Surface(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius))),
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                        .background(
                            color = gradient[1].copy(alpha = .050f),
                            shape =
                                RoundedCornerShape(dimensionResource(R.dimen.gradient_panel_radius)),
                        ),
                )
            }
            // The second bar drops to 0.035, the alpha shared by the row bars below.
            Surface(
                modifier = Modifier.clip(
                    shape =
                        RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius)),
                ),
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                        .background(
                            color = gradient[1].copy(alpha = .035f),
                            shape =
                                RoundedCornerShape(dimensionResource(R.dimen.gradient_panel_radius)),
                        ),
                )
            }

            // The gap above the row is this Spacer plus two spacedBy gaps, three times the normal
            // row spacing.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.gradient_panel_row_spacing)))

            // The Row fills the Column's width and puts default_padding between its children. Both
            // bars use weight 1f, so they split what remains equally. For example, a 300dp row
            // with 16dp padding gives each bar (300 - 16) / 2 = 142dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(
                    space = dimensionResource(R.dimen.default_padding),
                ),
            ) {
                // Changing the repeat count keeps all widths equal, since every bar gets the same
                // weight. The row always has one padding gap fewer than bars.
                repeat(2) {
                    // The weight sets the bar's width within the Row, and the Spacer's
                    // fillMaxWidth then fills that weighted width.
                    Surface(
                        modifier = Modifier
                            .clip(
                                shape =
                                    RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius)),
                            )
                            .weight(weight = 1f),
                    ) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                                .background(
                                    color = gradient[1].copy(alpha = .0350f),
                                    shape =
                                        RoundedCornerShape(dimensionResource(R.dimen.gradient_panel_radius)),
                                ),
                        )
                    }
                }
            }

            // A matching triple gap below the row balances the one above it.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.gradient_panel_row_spacing)))

            // The bottom pair repeats the top pair's order, 0.05 then 0.035, so the panel mirrors
            // itself around the row.
            Surface(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius))),
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                        .background(
                            color = gradient[1].copy(alpha = .050f),
                            shape =
                                RoundedCornerShape(dimensionResource(R.dimen.gradient_panel_radius)),
                        ),
                )
            }
            // The last bar at 0.035 matches the second bar, and the bottom row_end_padding follows
            // it directly.
            Surface(
                modifier = Modifier.clip(
                    shape =
                        RoundedCornerShape(dimensionResource(R.dimen.row_corner_radius)),
                ),
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.gradient_panel_bar_height))
                        .background(
                            color =
                                gradient[1].copy(alpha = .0350f),
                            shape =
                                RoundedCornerShape(dimensionResource(R.dimen.gradient_panel_radius)),
                        ),
                )
            }
        }
    }
}
