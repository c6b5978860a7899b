package fe

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import modifiers.clipRounded
import app.ui.theme2.AppColors
import support.decodeBase64Image
import app.support.dpToSp
import theme.isDarkTheme

/* ============================================================
 * PUBLIC HELPERS (UTILITY FUNCTIONS)
 * ============================================================ */

fun readBoolean(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value

/**
 * Unchecked cast: a null value passes through as null, but a non-null value of any other type
 * throws ClassCastException here.
 */
fun readValue(state: androidx.compose.runtime.MutableState<*>): androidx.navigation.NavBackStackEntry? = state.value as androidx.navigation.NavBackStackEntry?

/**
 * Displays an image preview block.
 *
 * - Supports dark and light themes
 * - Falls back to placeholder UI if no image is available
 */
@Composable
fun showImage(
    enabled: Boolean,
    contentDescription: String?,
    imageBytes: ByteArray? = null,
    modifier: Modifier = Modifier
) {
    // Keyed on both inputs, so decoding reruns only when the bytes or the string change.
    // runCatching turns malformed bytes or Base64 into null, which shows the placeholder instead
    // of crashing the composition.
    val bitmap = remember(contentDescription, imageBytes) {
        // imageBytes wins whenever it is non-null, even if contentDescription also holds data. An
        // empty or null contentDescription skips the Base64 decode entirely.
        when {
            // Prefer raw image bytes when provided
            imageBytes != null ->
                runCatching {
                    // decodeByteArray returns null for data it cannot decode, and the safe call
                    // carries that null through as "no image".
                    BitmapFactory
                        .decodeByteArray(imageBytes, 0, imageBytes.size)
                        ?.asImageBitmap()
                }.getOrNull()

            // Decode Base64 image passed via contentDescription
            !contentDescription.isNullOrEmpty() ->
                runCatching { contentDescription.decodeBase64Image() }.getOrNull()

            else -> null
        }
    }

    // The spacing resource separates the preview box from the caption. When no caption is shown,
    // no gap is added.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.boxpaddingMedium))
    ) {
        // The 16:9 ratio fixes the height from the width, e.g. 320dp wide gives 180dp tall.
        // Clipping comes before background, so the fill respects the rounded corners that the
        // border also draws.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clipRounded(R.dimen.roundedHeight)
                .background(
                    color = if (isDarkTheme()) AppColors.backgroundDark else AppColors.backgroundLight,
                    shape = RectangleShape
                )
                .border(
                    dimensionResource(R.dimen.mediumPadding),
                    color = if (isDarkTheme())
                        AppColors.borderDark else
                        AppColors.borderLight,
                    RoundedCornerShape(dimensionResource(R.dimen.roundedHeight))
                ),
            contentAlignment = Alignment.Center
        ) {
            // Display actual image if available
            if (enabled && bitmap != null) {
                // Shown only when enabled is true and decoding succeeded. A disabled block shows
                // the placeholder even when a bitmap exists.
                Image(
                    bitmap = bitmap,
                    contentDescription = stringResource(R.string.image_preview),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // Empty / placeholder state
            else {
                // Placeholder content is centred inside the 16:9 box by the Box's
                // contentAlignment.
                Column(
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.boxpaddingMedium)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Decorative only: contentDescription is null, so accessibility services skip
                    // it and read the text below.
                    Icon(
                        painter = painterResource(R.drawable.bag),
                        contentDescription = null,
                        modifier = Modifier.size(
                            dimensionResource(R.dimen.iconSize)
                        ),
                        tint = AppColors.neutralLight.copy(alpha = 0.6f)
                    )

                    // Alpha 0.7 keeps the text slightly more opaque than the 0.6 icon above it.
                    Text(
                        text = stringResource(R.string.no_image_available),
                        color = AppColors.neutralLight.copy(0.7f),
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontWeight = FontWeight.Medium,
                        )
                    )
                }
            }


        }
        // Same condition as the image branch, so this caption appears only together with a decoded
        // image.
        if (enabled && bitmap != null) {
            // Text size and line height come from dimension resources through dpToSp.
            Text(
                text = stringResource(R.string.no_image_available),
                style = MaterialTheme.typography.titleSmall.copy(
                    color = if (isDarkTheme())
                        AppColors.secondaryTextDark else
                        AppColors.secondaryTextLight,
                    fontSize = dpToSp(dimensionResource(R.dimen.body2)),
                    lineHeight = dpToSp(dimensionResource(R.dimen.h3))
                )
            )


        }

    }
}

/**
 * Displays a numeric-only input field with labels and validation support.
 */
@Composable
fun showDigitsField(
    title: String,
    subtitle: String?,
    hint: String?,
    onChange: (String) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
) {
    // Numeric-only validation (0–9)
    val textregex = remember { """^\d*$""".toRegex() }
    // Can be null when no keyboard controller is available, hence the safe call in onDone. onClick
    // still runs before the hide attempt.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The field below forwards text to onChange only when it is all digits. An empty string
    // matches, so clearing the field works. An edit such as pasting "12a" is dropped whole, and
    // the field keeps showing title until the caller updates it.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.boxpaddingMedium))
    ) {
        // Heading colour flips with the theme, and sizes come from dimension resources converted
        // to sp.
        Text(
            text = stringResource(R.string.nin_validation),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDarkTheme())
                    AppColors.neutralLight else
                    AppColors.backgroundLight,
                fontSize = dpToSp(dimensionResource(R.dimen.body2)),
                fontWeight = FontWeight.W700,
                lineHeight = dpToSp(dimensionResource(R.dimen.h3)),
            )
        )

        // Secondary colours match the caption used in showImage, so both blocks read alike.
        Text(
            text = stringResource(R.string.please_provide_your_nationa_ID_to_verify_KYC),
            style = MaterialTheme.typography.titleSmall.copy(
                color = if (isDarkTheme())
                    AppColors.secondaryTextDark else
                    AppColors.secondaryTextLight,
                fontSize = dpToSp(dimensionResource(R.dimen.body2)),
                lineHeight = dpToSp(dimensionResource(R.dimen.h3))
            )
        )

        // TextField with keyboard actions
        OutlinedTextField(
            value = title,
            onValueChange = {
                if (it.matches(textregex)) onChange(it)
            },
            modifier = Modifier.fillMaxWidth(),
            supportingText = subtitle?.let {
                { subtitle.ColoredSupportText(color = Color.White) }
            },
            isError = subtitle != null,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            singleLine = true,
            keyboardActions = KeyboardActions(
                onDone = {
                    onClick()
                    keyboardController?.hide()
                }
            ), placeholder = {
                Text(text = "Input your Nin")
            },
            enabled = enabled,
            label = {
                Text(text = "Nin Number")
            },
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.neutralLight,
                unfocusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.neutralLight,
                errorContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.neutralLight,
                cursorColor = if (isDarkTheme()) AppColors.neutralLight else AppColors.neutralDark,
                errorBorderColor = if (isDarkTheme()) AppColors.errorDark else AppColors.errorLight,
                errorCursorColor = if (isDarkTheme()) AppColors.errorDark else AppColors.errorLight,
                errorLabelColor = if (isDarkTheme()) AppColors.errorDark else AppColors.errorLight
            )
        )

        // Optional hint section
        if (hint != null) {
            // Rendered for any non-null hint, including an empty string. A null hint removes the
            // row and its spacing.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.boxpaddingMedium))
            ) {
                // Fixed 20dp size rather than the iconSize dimension, with the error tint matching
                // the hint text beside it.
                Icon(
                    painter = painterResource(R.drawable.bag),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = if (isDarkTheme())
                        AppColors.errorDark else
                        AppColors.errorLight
                )

                // Font size and line height both come from the h3 dimension, so lines sit without
                // extra leading.
                Text(
                    text = hint,
                    style = MaterialTheme.typography.titleSmall.copy(
                        color = if (isDarkTheme())
                            AppColors.errorDark else
                            AppColors.errorLight,
                        fontSize = dpToSp(dimensionResource(R.dimen.h3)),
                        lineHeight = dpToSp(dimensionResource(R.dimen.h3))
                    )
                )
            }
        }
    }
}
