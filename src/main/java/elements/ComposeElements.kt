package elements

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

/** What an image element shows: its painter and modifiers, set by the element's block. */
class ImageSpec {
    var painter: Painter? = null
    var modifier: Modifier = Modifier

    fun setResId(painter: Painter) {
        this.painter = painter
    }

    fun addModifiers(modifier: Modifier) {
        this.modifier = this.modifier.then(modifier)
    }
}

/** An image built by [block]; nothing shows without a painter. */
@Composable
fun ComposeImage(block: @Composable ImageSpec.() -> Unit) {
    val spec = ImageSpec().apply { block() }
    spec.painter?.let { Image(painter = it, contentDescription = null, modifier = spec.modifier) }
}

/** An icon built by [block], drawn in its own colours; nothing shows without a painter. */
@Composable
fun IconElement(block: @Composable ImageSpec.() -> Unit) {
    val spec = ImageSpec().apply { block() }
    spec.painter?.let { Icon(painter = it, contentDescription = null, modifier = spec.modifier, tint = Color.Unspecified) }
}

/** What a text element shows: its text, modifier and style, set by the element's block. */
class TextSpec {
    @set:JvmName("assignText") var text: String = ""
    @set:JvmName("assignModifier") var modifier: Modifier = Modifier
    @set:JvmName("assignStyle") var style: TextStyle = TextStyle.Default

    fun setText(text: String) {
        this.text = text
    }

    fun setModifier(modifier: Modifier) {
        this.modifier = modifier
    }

    fun setTextStyle(style: TextStyle) {
        this.style = style
    }
}

/** A text built by [block]. */
@Composable
fun ComposeText(block: @Composable TextSpec.() -> Unit) {
    val spec = TextSpec().apply { block() }
    Text(text = spec.text, modifier = spec.modifier, style = spec.style)
}
