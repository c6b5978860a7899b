/*
 * Launches a StepUpdateJob in cs for the step that userState holds when run is called.
 */
package app.shipping

import app.additionaloptions.AdditionalOptionsUserState
import kotlinx.coroutines.CoroutineScope
import async.launch

class UserStateLauncher(
    private val userState: AdditionalOptionsUserState,
    private val cs: CoroutineScope,
) {
    fun run() {
        // The step is read before launching, so the job gets the value current at this call.
        val step = userState.additionalOption.step
        cs.launch(block = StepUpdateJob(step, userState))
    }
}
