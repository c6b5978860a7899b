/*
 * HomepageCardLambda leaves the semantics receiver untouched. IgnoreFmdLoaded forwards the message
 * to HomepageFMDCardEvent.ignoreFmdLoaded and returns that call's result unchanged.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardEvent
import kotlin.Unit

class HomepageCardLambda : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(scope: SemanticsPropertyReceiver) {
        // Intentionally ignored
    }
}
class IgnoreFmdLoaded : Function1<String, Any?> {
    override fun invoke(message: String): Any? {
        return HomepageFMDCardEvent.ignoreFmdLoaded(message)
    }
}
