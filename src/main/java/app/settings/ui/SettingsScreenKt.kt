/*
 * Draws a settings header panel and a bordered help card with Jetpack Compose, picking light or
 * dark colors by calling isDarkTheme() at each point of use. The panel shows two text lines beside
 * a small filled button that navigates back, and can also show a divider and a tappable line of
 * link-styled text. The card's click first runs a callback and then navigates to an optional
 * route. The card's two text lines are built by makeTextSpec, which packs text, style, top padding
 * and a tag into a TextSpec that SpecText then draws. Apart from one remembered coroutine scope,
 * no state is kept here: callers pass in the flags, callbacks and controllers.
 */
package app.settings.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import buttons.ButtonStyle
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import app.support.joinWithUnderscore as combineLabels
import app.support.dimenToSp
import app.ui.AppButton
import app.ui.AppText as SpecText
import kotlinx.coroutines.launch
import app.ui.state.ButtonText as TextSpec
import app.ui.theme2.AppColors
import theme.isDarkTheme
import unnamed.ComposeTestTags.withTestTag as labeledModifier

/**
 * isSettingsShowing decides only whether the divider and the clickable text are drawn, while the
 * header row and its button are always shown. The panel never navigates for openSettingClick
 * itself and only calls it.
 */
@Composable
public fun SettingsPanel(
    isSettingsShowing: Boolean,
    navController: NavHostController,
    openSettingClick: () -> Unit,
) {
    // The scope belongs to this composition, so a navigateUp launched from the button is cancelled
    // if the panel leaves the composition before it runs.
    val scope = rememberCoroutineScope()

    Box(
        modifier = k_2.c(Modifier).fillMaxWidth(),
    ) {
        Column(
            modifier = k_2.c(Modifier.fillMaxWidth()).padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131165393),
                end = dimensionResource(2131165318),
            ),
        ) {
            Row(
                modifier = Modifier.lanvoTroWhitelist(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weights 0.55 and 0.45 add up to 1 and both children are weighted, so on a 400dp
                // row the texts get 220dp and the button gets 180dp.
                Column(
                    modifier = Modifier.weight(0.55f),
                ) {
                    Text(
                        text = stringResource(2131823142),
                        style = MaterialTheme.typography.titleSmall.copy(
                            fontSize = dimenToSp(dimensionResource(2131166006)),
                            fontWeight = FontWeight(400),
                            lineHeight = dimenToSp(dimensionResource(2131165453)),
                        ),
                        color = if (isDarkTheme()) Color.White else Color.Black,
                    )
                    // In light theme this line uses a color resource, while the line above uses
                    // plain black.
                    Text(
                        text = stringResource(2131825636),
                        style = MaterialTheme.typography.titleSmall.copy(
                            fontSize = dimenToSp(dimensionResource(2131165277)),
                            fontWeight = FontWeight(400),
                            lineHeight = dimenToSp(dimensionResource(2131165453)),
                        ),
                        color = if (isDarkTheme()) Color.White else colorResource(2131100253),
                    )
                }

                Column(
                    modifier = Modifier.weight(0.45f),
                ) {
                    // Arguments are passed by position, so their order must match AppButton's
                    // parameter order.
                    AppButton(
                        stringResource(2131825645),
                        Modifier,
                        ButtonStyle.SMALL_FILLED,
                        { scope.launch { navController.navigateUp() } },
                        painterResource(2131231406),
                    )
                }
            }

            // This uses the same height resource as the spacer after the divider, so the gaps
            // above and below the divider are equal.
            Spacer(modifier = Modifier.height(dimensionResource(2131166002)))

            if (isSettingsShowing) {
                HorizontalDivider()
                Spacer(modifier = Modifier.height(dimensionResource(2131166002)))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The whole Text is clickable, so a tap on the plain prefix also calls
                    // openSettingClick, not only a tap on the underlined part.
                    Text(
                        modifier = Modifier.clickable { openSettingClick() },
                        text = buildAnnotatedString {
                            append(stringResource(2131822796))
                            // Bold, underline and the resource color apply only to the second
                            // appended string, and the first keeps the Text's color argument.
                            withStyle(
                                SpanStyle(
                                    fontWeight = FontWeight(700),
                                    color = colorResource(2131099828),
                                    textDecoration = TextDecoration.Underline,
                                ),
                            ) {
                                append(stringResource(2131824840))
                            }
                        },
                        color = if (isDarkTheme()) Color.White else colorResource(2131100253),
                        style = MaterialTheme.typography.titleSmall.copy(
                            fontSize = dimenToSp(dimensionResource(2131165862)),
                            fontWeight = FontWeight(400),
                            lineHeight = dimenToSp(dimensionResource(2131165453)),
                        ),
                    )
                }
            }
        }
    }
}

/**
 * If navigateToVerifyInfo is null, a tap only runs openVerifyCard. With its default empty lambda
 * as well, a tap does nothing visible.
 */
@Composable
public fun HelpCard(
    navController: NavController,
    navigateToVerifyInfo: String?,
    openVerifyCard: () -> Unit = {},
) {
    // The border color is chosen again on each recomposition, so it follows theme changes.
    val borderColor =
        if (!isDarkTheme()) AppColors.borderLight else AppColors.borderDark
    val reasonTitle = stringResource(2131822608)
    val reasonText =
        stringResource(
            2131823265,
        )
    // The container takes the theme's surface color rather than a fixed AppColors value.
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    val border = BorderStroke(dimensionResource(2131166000), borderColor)
    Card(
        modifier = k_2.c(Modifier)
            .fillMaxWidth()
            .padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131166002),
                end = dimensionResource(2131165318),
            )
            .clickable {
                // The callback runs before the route check, so it still runs when there is no
                // route to navigate to.
                openVerifyCard()
                navigateToVerifyInfo?.let { navController.navigate(it) }
            },
        shape = RoundedCornerShape(dimensionResource(2131165406)),
        colors = colors,
        border = border,
    ) {
        Row(
            modifier = k_2.c(Modifier).fillMaxWidth().padding(dimensionResource(2131165318)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
            ) {
                // The tag string from resources becomes both the content description and the test
                // tag of this line.
                SpecText(
                    makeTextSpec(
                        text = reasonTitle,
                        fontSize = dimensionResource(2131165980),
                        lineHeight = dimensionResource(2131165449),
                        color = if (isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryTextLight,
                        tag = stringResource(2131822607),
                    ),
                )
                // Unlike the title, this line overrides the default weight with Medium and the
                // default top padding with its own resource.
                SpecText(
                    makeTextSpec(
                        text = reasonText,
                        fontSize = dimensionResource(2131165276),
                        lineHeight = dimensionResource(2131165453),
                        fontWeight = FontWeight.Medium,
                        color = if (isDarkTheme()) AppColors.secondaryTextDark else AppColors.secondaryTextLight,
                        tag = stringResource(2131823258),
                        topPadding = dimensionResource(2131165664),
                    ),
                )
            }
            // The label passed to labeledModifier is built by combineLabels from two string
            // resources, and the height modifier is passed in as its base.
            Icon(
                painter = painterResource(2131231406),
                contentDescription = stringResource(2131823182),
                tint = if (isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryTextLight,
                modifier = labeledModifier(
                    2131826252,
                    Modifier.height(dimensionResource(2131165443)),
                    combineLabels(stringResource(2131826234), stringResource(2131823180)),
                ),
            )
        }
    }
}

// Builds a text element with its style, top padding and a tag used for semantics and tests.
@Composable
public fun makeTextSpec(
    text: String,
    fontSize: Dp,
    lineHeight: Dp,
    color: Color,
    fontWeight: FontWeight = FontWeight.Normal,
    tag: String,
    topPadding: Dp = dimensionResource(2131165861),
): TextSpec {
    // A new TextSpec is made on every call, so nothing is shared between the two lines of the
    // card.
    val spec = TextSpec()
    spec.setText(text)
    // topPadding defaults to a dimension resource, which is read during composition each time the
    // default is used.
    val modifier = Modifier.padding(top = topPadding)
    // The same tag is used for the content description and the test tag, so changing it affects
    // both accessibility output and tests that find the node by tag.
    spec.setModifier(modifier.semantics { contentDescription = tag }.testTag(tag))
    // The style starts from titleMedium, while the panel's texts start from titleSmall. dimenToSp
    // turns the Dp arguments into the sp values that the text style needs.
    spec.style = MaterialTheme.typography.titleMedium.copy(
        color = color,
        fontSize = dimenToSp(fontSize),
        fontWeight = fontWeight,
        lineHeight = dimenToSp(lineHeight),
    )
    return spec
}
