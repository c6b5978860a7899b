package app.payment.card

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.mutableStateOf
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextFieldEditActionTest {
    @Test
    fun clearingTheFieldEmptiesTheTextAndTheCardWithItsType() {
        val field = TextFieldState("4111111111111111")
        val card = mutableStateOf(SavedCardModel(cardNumber = "4111111111111111", cardType = "06", nickName = "Work"))
        TextFieldEditAction(0, field, card)()
        assertEquals("", field.text.toString())
        assertEquals(SavedCardModel(cardNumber = "", cardType = "00", nickName = "Work"), card.value)
    }
}
