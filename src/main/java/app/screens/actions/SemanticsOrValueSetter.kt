package app.screens.actions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.payment.cards2.SavedCardListViewModel
import o1.E_2

// Mode 0 applies the text to the semantics receiver; any other mode stores the selected card index.
class SemanticsOrValueSetter(private val value:Any,private val mode:Int) : (Any?)->Unit {
    /**
     * p1 must be a SemanticsPropertyReceiver in mode 0 and an Int otherwise; a wrong type throws.
     */
    override fun invoke(p1: Any?) {
        when (mode){
            0->E_2.i(value as String, p1 as SemanticsPropertyReceiver)
            else-> (value as SavedCardListViewModel).selectedCardIndexState.value=p1 as Int
        }
    }
       }
