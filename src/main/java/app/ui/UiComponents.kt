/*
 * Defines Compose Material 3 button composables and a single dispatcher, TypedButton, that picks
 * one of them from a ButtonStyle value. TypedButton first merges its alias parameters (several
 * names for the icon, click handler, style, description and test tags) into one set of values,
 * then a `when` on the resolved style hands them to exactly one variant. ActionButton, TileButton
 * and ListRow draw a filled Button with the secondary container color and elevation. ColorButton,
 * FilledCard, HeaderBar, RoundedButton, BorderedCard and InfoPanel draw an OutlinedButton with a
 * border. Where a variant uses its enabled flag, it only dims the content to alpha 0.38 and does
 * not pass the flag on to the Material button. SearchField shrinks its font until the text fits on
 * one line.
 */
@file:JvmName("UiComponents")

package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import buttons.ButtonStyle
import theme.isDarkTheme
import app.ui.theme2.AppColors

/**
 * Accepts many overlapping parameters so callers can use any of several names for the same
 * setting; missing icons become a transparent ColorPainter, so every variant always receives a
 * non-null Painter.
 */
@Composable
@JvmName("TypedButton")
fun TypedButton(
    text: String = "",
    modifier: Modifier = Modifier,
    buttonType: ButtonStyle = ButtonStyle.FILLED,
    onClick: () -> Unit = {},
    icon: Painter? = null,
    colorValue: Color = AppColors.Gray,
    subtext: String = "",
    halfHeightText: String = "",
    contentDescription: String = "",
    isEnabled: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    backgroundColor: Color = Color.Transparent,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    style: ButtonStyle? = null,
    type: ButtonStyle? = null,
    buttonStyle: ButtonStyle? = null,
    label: String? = null,
    testTag: String? = null,
    automationId: String? = null,
    textTestTag: String? = null,
    textAutomationId: String? = null,
    iconTestTag: String? = null,
    image: Painter? = null,
    leadingIcon: Painter? = null,
    action: () -> Unit = {},
    onClicked: () -> Unit = {},
    iconContentDescription: String = "",
    btnStyle: ButtonStyle? = null,
    variant: ButtonStyle? = null,
    onClickLabel: String? = null,
    onLongClickLabel: String? = null
) {
    // The icon, click, description and style under the names other screens give them.
    val icon = icon ?: image ?: leadingIcon ?: ColorPainter(Color.Transparent)
    // Runs all three handlers in the order onClick, action, onClicked; each defaults to a no-op,
    // so a caller that sets one name triggers only that handler, and a caller that sets two
    // triggers both.
    val onClick = { onClick(); action(); onClicked() }
    // Takes the first non-empty value in this order: contentDescription, iconContentDescription,
    // onClickLabel; for example "", "Close" gives "Close"; if all are empty or null the result is
    // "".
    val contentDescription = contentDescription.ifEmpty { iconContentDescription }.ifEmpty { onClickLabel.orEmpty() }
    // This local shadows the `style` parameter; together with the next line the priority is style,
    // btnStyle, variant, type, buttonStyle, then buttonType; for example style = null, variant =
    // TILED, buttonType = FILLED resolves to TILED and renders BorderedCard.
    val style = style ?: btnStyle ?: variant
    // Each resolved style selects exactly one composable; parameters that composable does not
    // accept are dropped, so label and all test-tag parameters only take effect on the AppButton
    // branch.
    when (style ?: type ?: buttonStyle ?: buttonType) {
        // halfHeightText is passed under the name halfHeightTypeText; colorValue and isEnabled are
        // not forwarded to this variant.
        ButtonStyle.ACTION ->
            ActionButton(
                onClick = onClick,
                modifier = modifier,
                text = text,
                painter = icon,
                subtext = subtext,
                halfHeightTypeText = halfHeightText,
                contentDescription = contentDescription,
                maxLines = maxLines,
                overflow = overflow
            )

        // Only this branch and the TILED branch forward colorValue together with isEnabled.
        ButtonStyle.FILLED_ICON ->
            FilledCard(
                onClick = onClick,
                modifier = modifier,
                text = text,
                painter = icon,
                colorValue = colorValue,
                contentDescription = contentDescription,
                halfHeightText = halfHeightText,
                maxLines = maxLines,
                overflow = overflow,
                isEnabled = isEnabled
            )
        
        // Only text, description and color are forwarded, so icon, subtext, maxLines and overflow
        // have no effect for this style.
        ButtonStyle.PROMINENT_ICON ->
            HeaderBar(
                onClick = onClick,
                modifier = modifier,
                text = text,
                contentDescription = contentDescription,
                colorValue = colorValue)

        // This branch forwards no text and always passes enabled = true, so isEnabled does not
        // affect this style.
        ButtonStyle.GENERIC_CARD ->
            ColorButton(
                onClick = onClick,
                modifier = modifier,
                painter = icon,
                backgroundColor = backgroundColor,
                colorValue = colorValue,
                subtext = subtext,
                halfHeightText = halfHeightText,
                enabled = true
            )

        // Forwards isEnabled as `enabled`; colorValue and backgroundColor are not used by this
        // variant.
        ButtonStyle.ROUNDED_TILE ->
            TileButton(
                onClick = onClick,
                modifier = modifier,
                text = text,
                painter = icon,
                subtext = subtext,
                halfHeightText = halfHeightText,
                contentDescription = contentDescription,
                enabled = isEnabled,
                maxLines = maxLines,
                overflow = overflow
            )

        // The only branch that forwards contentPadding; backgroundColor is also forwarded here and
        // to ColorButton.
        ButtonStyle.ELEVATED_CARD ->
            InfoPanel(
                onClick = onClick,
                modifier = modifier,
                text = text,
                painter = icon,
                subtext = subtext,
                halfHeightText = halfHeightText,
                contentDescription = contentDescription,
                isEnabled = isEnabled,
                backgroundColor = backgroundColor,
                colorValue = colorValue,
                contentPadding = contentPadding
            )

        // isEnabled and subtext are not forwarded, so this variant never dims its content.
        ButtonStyle.MINIMAL_ROUNDED ->
            RoundedButton(
                onClick = onClick,
                modifier = modifier,
                text = text,
                painter = icon,
                colorValue = colorValue,
                contentDescription = contentDescription,
                halfHeightText = halfHeightText,
                maxLines = maxLines,
                overflow = overflow
            )

        // Same inputs as FilledCard plus subtext, which becomes the icon's accessibility
        // description.
        ButtonStyle.TILED ->
            BorderedCard(
                onClick = onClick,
                modifier = modifier,
                text = text,
                painter = icon,
                colorValue = colorValue,
                subtext = subtext,
                halfHeightText = halfHeightText,
                contentDescription = contentDescription,
                isEnabled = isEnabled,
                maxLines = maxLines,
                overflow = overflow
            )

        // ListRow gets the same arguments as TileButton.
        ButtonStyle.ROUNDED_CARD -> ListRow(
            onClick = onClick,
            modifier = modifier,
            text = text,
            painter = icon,
            subtext = subtext,
            halfHeightText = halfHeightText,
            contentDescription = contentDescription,
            enabled = isEnabled,
            maxLines = maxLines,
            overflow = overflow
        )

        // These six styles share AppButton, so the resolved style is passed again for AppButton to
        // tell them apart; label overrides text, an empty description becomes null, and each test
        // tag falls back to its automation-id alias.
        ButtonStyle.FILLED, ButtonStyle.OUTLINED, ButtonStyle.SMALL_FILLED, ButtonStyle.SMALL_OUTLINED_RIGHT_ICON,
        ButtonStyle.OUTLINED_NO_ICON, ButtonStyle.SCALED_TEXT_BUTTON -> AppButton(
            text = label ?: text,
            modifier = modifier,
            style = style ?: type ?: buttonStyle ?: buttonType,
            onClick = onClick,
            icon = icon,
            enabled = isEnabled,
            maxLines = maxLines,
            overflow = overflow,
            contentDescription = contentDescription.ifEmpty { null },
            testTag = testTag ?: automationId,
            textTestTag = textTestTag ?: textAutomationId,
            iconTestTag = iconTestTag
        )
    }
}

/**
 * Draws a tinted icon; the `text` argument becomes the accessibility description, and the
 * `contentDescription` argument is only used as the test tag.
 */
@Composable
@JvmName("IconLabel")
fun IconLabel(
    colorValue: Color,
    painter: Painter,
    modifier: Modifier = Modifier,
    text: String = "",
    contentDescription: String,
) {
    // Callers pass halfHeightText as contentDescription, so that value ends up as the icon's test
    // tag, not its spoken label.
    Icon(
        painter = painter,
        contentDescription = text,
        modifier = coil3.compose.k_2.c(modifier).testTag(contentDescription),
        tint = colorValue
    )
}

/**
 * Renders centered titleMedium text in colorValue at normal weight; contentDescription is used
 * only as the test tag.
 */
@Composable
@JvmName("StyledText")
fun StyledText(
    colorValue: Color, text: String,
    modifier: Modifier = Modifier,
    contentDescription: String,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    // The empty semantics block adds a semantics node without setting any properties; the test tag
    // is then attached after it in the chain.
    Text(
        text = text,
        modifier = coil3.compose.k_2.c(modifier)
            .semantics { }
            .testTag(contentDescription),
        overflow = overflow,
        maxLines = maxLines,
        style = MaterialTheme.typography.titleMedium.copy(
            color = colorValue,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * 色付きUIボタン
 */
@Composable
@JvmName("ColorButton")
fun ColorButton(
    onClick: () -> Unit,
    modifier: Modifier,
    painter: Painter,
    backgroundColor: Color?,
    colorValue: Color,
    subtext: String,
    halfHeightText: String,
    enabled: Boolean
) {
    val cornerRadius = dimensionResource(id = 2131165383)
    val horizontalPadding = dimensionResource(id = 2131165274)
    // A null backgroundColor falls back to transparent; TypedButton always passes a non-null color
    // here.
    val containerColor = backgroundColor ?: Color.Transparent
    val shape = RoundedCornerShape(cornerRadius)
    // Only the container color is overridden; content colors keep the outlined-button defaults.
    val colors = ButtonDefaults.outlinedButtonColors(containerColor = containerColor)
    val borderWidth = dimensionResource(id = 2131166000)
    // 既定色のままならダークテーマでは枠線色を切り替える
    val borderColor = when {
        // Example: colorValue equal to AppColors.Gray in a dark theme gives AppColors.GrayDark;
        // any other color, such as a brand color, is used as-is in both themes.
        colorValue != AppColors.Gray -> colorValue
        isDarkTheme() -> AppColors.GrayDark
        else -> AppColors.Gray
    }

    // Padding is applied after the caller's modifier, so any width the caller sets includes the
    // horizontal inset.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = horizontalPadding),
        shape = shape,
        colors = colors,
        border = BorderStroke(borderWidth, borderColor)
    ) {
        // Shows only an icon; subtext becomes its accessibility description, halfHeightText its
        // test tag, and a disabled state lowers alpha to 0.38.
        IconLabel(
            colorValue = colorValue,
            painter = painter,
            modifier = Modifier.alpha(if (enabled) 1f else 0.38f),
            text = subtext,
            contentDescription = halfHeightText
        )
    }
}

@Composable
@JvmName("ActionButton")
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier,
    text: String,
    painter: Painter,
    subtext: String,
    halfHeightTypeText: String,
    contentDescription: String,
    maxLines: Int,
    overflow: TextOverflow
) {
    // Corner radius and horizontal padding read the same dimension resource, so changing it
    // changes both.
    val cornerRadius = dimensionResource(id = R.dimen.padding_4_5)
    val horizontalPadding = dimensionResource(id = R.dimen.padding_4_5)

    // buttonElevation takes default, pressed and focused elevation in that order; default and
    // focused share one dimension and pressed uses another.
    Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
            shape = RoundedCornerShape(cornerRadius),
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
            elevation = ButtonDefaults.buttonElevation(
                dimensionResource(id = 2131165861),
                dimensionResource(id = 2131165397),
                dimensionResource(id = 2131165861)
            )
        ) {
        
            // subtext is the icon's accessibility description and halfHeightTypeText its test tag.
            Icon(painter, subtext, Modifier.testTag(halfHeightTypeText))

            // The text's test tag is the contentDescription argument, not a spoken description.
            Text(
                text = text,
                modifier = Modifier.testTag(contentDescription),
                maxLines = maxLines,
                overflow = overflow
            )

    }
}

@Composable
@JvmName("FilledCard")
fun FilledCard(
    onClick: () -> Unit,
    modifier: Modifier,
    text: String,
    painter: Painter,
    colorValue: Color,
    contentDescription: String,
    halfHeightText: String,
    maxLines: Int,
    overflow: TextOverflow,
    isEnabled: Boolean
) {
    val cornerRadius = dimensionResource(id = R.dimen.padding_4_5)
    val horizontalPadding = dimensionResource(id = R.dimen.padding_4_5)
    val shape = RoundedCornerShape(cornerRadius)
    val colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.Transparent)
    val borderWidth = dimensionResource(id = 2131166000)
    // Same border rule as ColorButton, so changes to the fallback colors must be repeated in each
    // outlined variant.
    val borderColor = when {
        colorValue != AppColors.Gray -> colorValue
        isDarkTheme() -> AppColors.GrayDark
        else -> AppColors.Gray
    }
    // fillMaxWidth comes before padding, so the button spans the full width minus the horizontal
    // padding on each side.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
        shape = shape,
        colors = colors,
        border = BorderStroke(borderWidth, borderColor)
        ) {
            // One alpha value is shared by icon and text so both dim together when disabled.
            val contentAlpha = if (isEnabled) 1f else 0.38f
            IconLabel(
                colorValue = colorValue,
                painter = painter,
                modifier = Modifier.alpha(contentAlpha),
                contentDescription = halfHeightText
            )
            StyledText(
                colorValue = colorValue,
                text = text,
                modifier = Modifier.alpha(contentAlpha),
                contentDescription = contentDescription,
                maxLines = maxLines,
                overflow = overflow
            )

    }
}

@Composable
@JvmName("TileButton")
fun TileButton(
    onClick: () -> Unit,
    modifier: Modifier,
    text: String,
    painter: Painter,
    subtext: String,
    halfHeightText: String,
    contentDescription: String,
    enabled: Boolean,
    maxLines: Int,
    overflow: TextOverflow
) {

    // Uses the same radius and padding resource ids as ColorButton, and the same elevation ids as
    // ActionButton.
    val cornerRadius = dimensionResource(id = 2131165383)
    val horizontalPadding = dimensionResource(id = 2131165274)

    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
        elevation = ButtonDefaults.buttonElevation(
            dimensionResource(id = 2131165861),
            dimensionResource(id = 2131165397),
            dimensionResource(id = 2131165861)
        )
        ) {
        // This variant never reads `enabled`, so its content is drawn at full alpha.
        Icon(painter, subtext, Modifier.testTag(halfHeightText))
        Text(
            text = text,
            modifier = Modifier.testTag(contentDescription),
            maxLines = maxLines,
            overflow = overflow
        )
    }
}

/**
 * 1行に収まるまでフォントサイズを縮めるテキスト
 */
@Composable
fun SearchField(
    text: String,
    modifier: Modifier,
    hint: String,
    style: TextStyle
) {
    // The style is remembered without a key, so once the font has shrunk, the smaller size is kept
    // across recompositions.
    var textStyle by remember { mutableStateOf(style) }
    // Stays false until a layout fits the width, which keeps oversized attempts hidden.
    var readyToDraw by remember { mutableStateOf(false) }

    // The draw step is skipped while the text still overflows, so only the final fitting size is
    // shown; hint serves as the test tag.
    Text(
        text = text,
        modifier = coil3.compose.k_2.c(modifier)
            .drawWithContent { if (readyToDraw) drawContent() }
            .semantics { }
            .testTag(hint),
        overflow = TextOverflow.Clip,
        maxLines = 1,
        onTextLayout = { result ->
            if (result.didOverflowWidth) {
                // Each overflowing layout scales the font by 0.9 and triggers another layout; for
                // example 20sp becomes 18, then 16.2, then 14.58 until it fits. The incoming style
                // needs a concrete fontSize for this multiplication.
                textStyle = textStyle.copy(fontSize = textStyle.fontSize * 0.9f)
            } else {
                // Fitting width reveals the text; the style is left at its current size.
                readyToDraw = true
            }
        },
        style = textStyle
    )
}

@Composable
@JvmName("InfoPanel")
fun InfoPanel(
    onClick: () -> Unit,
    modifier: Modifier,
    text: String,
    painter: Painter,
    subtext: String,
    halfHeightText: String,
    contentDescription: String,
    isEnabled: Boolean,
    backgroundColor: Color,
    colorValue: Color,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) {
    val cornerRadius = dimensionResource(id = 2131165383)

    // Unlike the other outlined variants, the border uses colorValue directly, with no gray
    // fallback for dark themes.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.padding(horizontal = dimensionResource(id = 2131165274)),
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = backgroundColor),
        border = BorderStroke(dimensionResource(id = 2131166000), colorValue),
        contentPadding = contentPadding
    ) {
        // The icon and text are dimmed together; maxLines and overflow are not applied to this
        // text.
        val contentAlpha = if (isEnabled) 1f else 0.38f
        Icon(painter, subtext, Modifier.testTag(halfHeightText).alpha(contentAlpha))
        Text(
            text = text,
            modifier = Modifier.testTag(contentDescription).alpha(contentAlpha)
        )
    }

}

@Composable
@JvmName("HeaderBar")
fun HeaderBar(
    onClick: () -> Unit,
    modifier: Modifier,
    text: String,
    contentDescription: String,
    colorValue: Color
) {
    // Horizontal padding comes from a different resource id than the other variants, and the
    // container uses the theme's surface color.
    val cornerRadius = dimensionResource(id = R.dimen.padding_4_5)
    val buttonModifier = modifier.padding(horizontal = dimensionResource(id = 2131165975))
    val shape = RoundedCornerShape(cornerRadius)
    val colors = ButtonDefaults.outlinedButtonColors(containerColor = MaterialTheme.colorScheme.surface)
    val borderWidth = dimensionResource(id = 2131166000)
    val borderColor = when {
        colorValue != AppColors.Gray -> colorValue
        isDarkTheme() -> AppColors.GrayDark
        else -> AppColors.Gray
    }
    OutlinedButton(
            onClick = onClick,
            modifier = buttonModifier,
            shape = shape,
            colors = colors,
            border = BorderStroke(borderWidth, borderColor)
        ) {
            // Text only, with no icon or alpha; StyledText's defaults of unlimited lines and
            // clipping apply.
            StyledText(
                colorValue = colorValue,
                text = text,
                contentDescription = contentDescription
            )
        }
}

@Composable
@JvmName("ListRow")
fun ListRow(
    onClick: () -> Unit,
    modifier: Modifier,
    text: String,
    painter: Painter,
    subtext: String,
    halfHeightText: String,
    contentDescription: String,
    enabled: Boolean,
    maxLines: Int,
    overflow: TextOverflow
) {
    // The corner radius and padding resources differ from those of TileButton, although the layout
    // is otherwise the same.
    val cornerRadius = dimensionResource(id = 2131166002)

    // The modifier chain applies the caller's modifier before the padding.
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = dimensionResource(id = 2131165317)),
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
        elevation = ButtonDefaults.buttonElevation(
            dimensionResource(id = 2131165861),
            dimensionResource(id = 2131165397),
            dimensionResource(id = 2131165861)
        )
    ) {
        // Icon and text share this alpha so a disabled row fades as a whole.
        val contentAlpha = if (enabled) 1f else 0.38f
        // subtext is read aloud for the icon; halfHeightText is only its test tag.
        Icon(
            painter = painter,
            contentDescription = subtext,
            modifier = Modifier.testTag(halfHeightText).alpha(contentAlpha)
            )

        // contentDescription here is the text's test tag.
        Text(
            text = text,
            modifier = Modifier.testTag(contentDescription).alpha(contentAlpha),
            maxLines = maxLines, overflow = overflow)
    }
}

@Composable
@JvmName("RoundedButton")
fun RoundedButton(
    onClick: () -> Unit,
    modifier: Modifier,
    text: String,
    painter: Painter,
    colorValue: Color,
    contentDescription: String,
    halfHeightText: String,
    maxLines: Int,
    overflow: TextOverflow
) {
    // The corner radius comes from the padding_4_5 dimension, while the padding comes from the
    // same resource id as ColorButton.
    val cornerRadius = dimensionResource(id = R.dimen.padding_4_5)
    val horizontalPadding = dimensionResource(id = 2131165274)
    val shape = RoundedCornerShape(cornerRadius)
    val colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.Transparent)
    val borderWidth = dimensionResource(id = 2131166000)
    val borderColor = when {
        colorValue != AppColors.Gray -> colorValue
        isDarkTheme() -> AppColors.GrayDark
        else -> AppColors.Gray
    }
    // Full width then padding, as in FilledCard; there is no enabled parameter, so the content is
    // never dimmed.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
        shape = shape,
        colors = colors,
        border = BorderStroke(borderWidth, borderColor)
    ) {
            // No text is passed, so the icon's accessibility description is empty.
            IconLabel(
                colorValue = colorValue,
                painter = painter,
                contentDescription = halfHeightText
            )
            // StyledText receives maxLines and overflow, so long labels follow the caller's
            // limits.
            StyledText(
                colorValue = colorValue,
                text = text,
                contentDescription = contentDescription,
                maxLines = maxLines,
                overflow = overflow
            )
    }
}

/**
 * 背景透明のアウトラインボタン
 */
@Composable
@JvmName("BorderedCard")
fun BorderedCard(
    onClick: () -> Unit,
    modifier: Modifier,
    text: String,
    painter: Painter,
    colorValue: Color,
    subtext: String,
    halfHeightText: String,
    contentDescription: String,
    isEnabled: Boolean,
    maxLines: Int,
    overflow: TextOverflow
) {
    val cornerRadius = dimensionResource(id = 2131165383)
    // Unlike FilledCard, there is no fillMaxWidth, so the button wraps its content unless the
    // caller sizes it.
    val buttonModifier = modifier.padding(horizontal = dimensionResource(id = 2131165274))
    val shape = RoundedCornerShape(cornerRadius)
    val colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.Transparent)
    val borderWidth = dimensionResource(id = 2131166000)
    // Same fallback as ColorButton: the default gray becomes GrayDark in a dark theme.
    val borderColor = when {
        colorValue != AppColors.Gray -> colorValue
        isDarkTheme() -> AppColors.GrayDark
        else -> AppColors.Gray
    }
    OutlinedButton(
        onClick = onClick,
        modifier = buttonModifier,
        shape = shape,
        colors = colors,
        border = BorderStroke(borderWidth, borderColor)
        ) {
            // A disabled state draws both children at alpha 0.38; the button itself stays enabled.
            val contentAlpha = if (isEnabled) 1f else 0.38f
            // subtext becomes the icon's accessibility description and halfHeightText its test
            // tag.
            IconLabel(
                colorValue = colorValue,
                painter = painter,
                modifier = Modifier.alpha(contentAlpha),
                text = subtext,
                contentDescription = halfHeightText
            )
            // The text takes the same alpha as the icon, plus the caller's line limit and
            // overflow.
            StyledText(
                colorValue = colorValue,
                text = text,
                modifier = Modifier.alpha(contentAlpha),
                contentDescription = contentDescription,
                maxLines = maxLines,
                overflow = overflow
            )
    }
}
