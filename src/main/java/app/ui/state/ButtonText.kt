package app.ui.state

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle as AddressCardLambda

class ButtonText {
    @set:JvmName("assignText") var text = ""
    lateinit var layout: AddressCardLambda
    @set:JvmName("assignModifier") var modifier: Modifier = Modifier

    /** The text's style: [layout] under the name that the text callers use. */
    var style: AddressCardLambda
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

    fun modifier(modifier: Modifier) = setModifier(modifier)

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
