package app.ui.state

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class ButtonText() {
    /** The compiled form that callers write as `ButtonText(0)`: the mask of defaulted arguments, all of them here. */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()

    constructor(text: String, modifier: Modifier = Modifier, style: TextStyle) : this() {
        this.text = text
        this.modifier = modifier
        this.layout = style
    }

    @set:JvmName("assignText") var text = ""
    lateinit var layout: TextStyle
    @set:JvmName("assignModifier") var modifier: Modifier = Modifier

    /** The text's style: [layout] under the name that the text callers use. */
    var style: TextStyle
        get() = layout
        set(value) {
            layout = value
        }

    fun setModifier(modifier: Modifier) {
        this.modifier = modifier
    }

    fun setText(text: String) {
        this.text = text
    }

    /** Builder forms of the setters, as the text callers write them: `spec.text(x)`. */
    fun text(text: String) = setText(text)

    fun withText(text: String) = setText(text)

    fun content(text: String) = setText(text)

    fun modifier(modifier: Modifier) = setModifier(modifier)

    fun applyModifier(modifier: Modifier) = setModifier(modifier)

    /** Adds [text] at the end of the text. */
    fun append(text: String) {
        this.text += text
    }

    /**
     * Only text counts for equality. layout and modifier are ignored, which keeps this consistent
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonText) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "TextState(text=$text)"
    }
}

/** Builds a text in a block: `textParams { text = x; style = y }`. */
inline fun textParams(block: ButtonText.() -> Unit): ButtonText = ButtonText().apply(block)
