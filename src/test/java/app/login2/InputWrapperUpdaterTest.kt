package app.login2

import com.galberio.mobile.android.core.model.InputWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class InputWrapperUpdaterTest {
    @Test
    fun typedTextReplacesTheFieldAndItsErrorTogether() {
        val field = MutableStateFlow(InputWrapper("old@", 7))
        InputWrapperUpdater.update(field.value, "new@mail.com", null, field, null)
        assertEquals(InputWrapper("new@mail.com", null), field.value)
        InputWrapperUpdater.update(field.value, "bad", 9, field, null)
        assertEquals(InputWrapper("bad", 9), field.value)
    }
}
