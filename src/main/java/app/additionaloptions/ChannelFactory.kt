package app.additionaloptions

import com.galberio.mobile.android.core.model.InputWrapper
import kotlinx.coroutines.flow.MutableStateFlow

object ChannelFactory {
    /** A new holder of a form field's input, starting empty; the screens collect it as state. */
    fun create(): MutableStateFlow<InputWrapper> = MutableStateFlow(InputWrapper())
}
