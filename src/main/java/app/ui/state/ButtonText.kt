package app.ui.state

import androidx.compose.ui.Modifier
import text.AddressCardLambda

class ButtonText {
    private var text = ""
    lateinit var layout: AddressCardLambda
    private var modifier: Modifier = Modifier

    fun setModifier(modifier: Modifier) {
        this.modifier = modifier
    }

    fun setText(text: String) {
        this.text = text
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
