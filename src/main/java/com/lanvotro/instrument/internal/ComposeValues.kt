@file:JvmName("ComposeValues")

package com.lanvotro.instrument.internal

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density

// The Compose values that the capture reads, for its Java code: Compose passes colours, sizes
// and text units as inline classes, which Java sees only under mangled names.

fun isColor(value: Any?): Boolean = value is Color

fun colorToArgb(color: Any): Int = (color as Color).toArgb()

/** The corner radii in px, clockwise from the top start, of a shape of the given size. */
fun cornerRadii(width: Float, height: Float, density: Density, shape: CornerBasedShape): Array<Float> {
    val size = Size(width, height)
    return arrayOf(
        shape.topStart.toPx(size, density),
        shape.topEnd.toPx(size, density),
        shape.bottomEnd.toPx(size, density),
        shape.bottomStart.toPx(size, density),
    )
}

fun textColorArgb(style: TextStyle): Int = style.color.toArgb()

/** The weight of the style's font, or of the normal font when it sets none. */
fun fontWeightOf(style: TextStyle): Int = (style.fontWeight ?: FontWeight.Normal).weight

fun fontFamilyOf(style: TextStyle): FontFamily? = style.fontFamily

fun fontSizeOf(style: TextStyle): Float = style.fontSize.value

/** Left 1, right 2, centre 3, justify 4, start 5, end 6; 0 when the style sets none. */
fun textAlignOf(style: TextStyle): Int =
    when (style.textAlign) {
        TextAlign.Left -> 1
        TextAlign.Right -> 2
        TextAlign.Center -> 3
        TextAlign.Justify -> 4
        TextAlign.Start -> 5
        TextAlign.End -> 6
        else -> 0
    }
