package app.verifyidentity.ui

import claims.details.ui.assertScreenState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class QuizSemanticsBlock(valueData: String, valueType: Int) :
    Function1<SemanticsPropertyReceiver, Unit> {

    private val type: Int = valueType
    private val data: String = valueData

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Type 0 applies the data as a label; every other type goes through assertScreenState with
        // the same receiver.
        when (type) {
            0 ->
                SemanticsHelper.i(data, receiver)
            else -> assertScreenState(receiver, "\$this\$semantics", receiver, data, receiver)
        }
    }
}
