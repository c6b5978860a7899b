/*
 * Turns the stored touch gesture into a touch user-interaction event. It checks the touch config,
 * finds the view under the gesture's last point, thins out MOVE points, and builds a JSON event
 * from the element and ancestor descriptions and the kept positions. The event is dispatched only
 * when the resolved capture state allows it, and the stored gesture is cleared after each handled
 * call. trackTouch is the single entry point and delegates to findTargetUI.
 */
package userinteraction

import app.settings2.ConfigurationStore
import app.logging.DtLog
import kotlinx.coroutines.Job
import touch.TouchAction
import touch.TouchPoint
import touch.TouchTarget
import touch.ViewFinder
import tracking.ElementDescriber
import tracking.EventRecorder
import tracking.ViewUtils
import capture.CaptureStateResolver
import agent.AgentHolder
import kotlinx.coroutines.CoroutineScope
import android.view.View
import android.view.ViewGroup
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.hypot

internal class TouchInteractionTracker(
    private val eventSender: CoroutineScope,
    private val elementDescriber: ElementDescriber,
    private val eventRecorder: EventRecorder,
    private val viewFinder: ViewFinder,
    private val config: ConfigurationStore,
) : InteractionHandler {
    /**
     * Any job stored here is cancelled at the start of each handled touch.
     */
    var jobRef: Job? = null
    /**
     * Read and then reset to null by findTargetUI; while it is null, no event is built.
     */
    var gesture: TouchPoint? = null

    private fun findTargetUI(viewGroup: ViewGroup?, clickedView: View?) {
        // Touch tracking runs only when the touches setting contains "all". Returning here leaves
        // gesture and jobRef untouched.
        if (!config.userInteractions.touches.contains("all")) {
            DtLog.debug("dtxUserInteraction", "Touch User Interaction cannot be tracked, userInteractions config disabled for touches")
            return
        }

        jobRef?.cancel(null)
        viewGroup?.let { root ->
            val targetUi = gesture?.let { g ->
                // result is not used
                listOf(g).lastOrNull()
                // The list holds just the stored gesture, so its last point is that gesture.
                val points = listOf(g)
                val describer = viewFinder.describer
                points.lastOrNull()?.let { last ->
                    val target = ViewUtils.findViewAt(root, last.x.toInt(), last.y.toInt())
                    // Of the MOVE events keep only those at least 100 away from the last kept one
                    val moves = points.filter { it.action == TouchAction.MOVE }
                    // For example, moves at (0,0), (30,40) and (60,80) keep (0,0), drop (30,40) at
                    // distance 50, and keep (60,80) at distance 100 from (0,0).
                    val cleanArray: List<TouchPoint> = if (moves.isEmpty()) {
                        emptyList()
                    } else {
                        val kept = moves.toMutableList()
                        // Distance is measured from the last kept point, not the previous one, so
                        // a slow drag still leaves a point every 100 units.
                        var lastGoodEvent = moves.first()
                        moves.drop(1).forEachIndexed { _, point ->
                            if (hypot((lastGoodEvent.x - point.x).toDouble(), (lastGoodEvent.y - point.y).toDouble()) >= 100) {
                                lastGoodEvent = point
                            } else {
                                kept.remove(point)
                            }
                        }
                        kept
                    }
                    // Non-MOVE points are always kept. The second argument describes the view
                    // under the last point, and the third describes the clicked view, or is null
                    // when there is none.
                    TouchTarget(
                        points.filter { it.action != TouchAction.MOVE || cleanArray.contains(it) },
                        describer.describe(target),
                        clickedView?.let { describer.describe(it) },
                    )
                }
            }

            targetUi?.let { target ->
                DtLog.debug(
                    "dtxUserInteraction",
                    "Ancestor view ${target.ancestor?.let(elementDescriber::describe) ?: "NULL"}\n\t" +
                            "Element view ${elementDescriber.describe(target.element) ?: "NULL"}"
                )
                val targetLookup = target.element
                val positions = target.points.map {
                    JSONObject().apply {
                        put("x", it.x.toInt())
                        put("y", it.y.toInt())
                    }
                }
                val event = JSONObject().apply {
                    put("characteristics.has_user_interaction", true)
                    put("interaction.name", "touch")
                    // Ancestor keys are written only when an ancestor was described.
                    target.ancestor?.let { ancestor ->
                        put("ui_element.ancestor.name", ancestor.name)
                        put("ui_element.ancestor.component", ancestor.component)
                        put("ui_element.ancestor.id", ancestor.id)
                    }
                    put("ui_element.name", targetLookup.name)
                    put("ui_element.component", targetLookup.component)
                    put("ui_element.id", targetLookup.id)
                    put("positions", JSONArray(positions))
                }
                // The checks run in order: grail events, then session, then data collection. The
                // event is dispatched with the recorder clock's current time only when all three
                // pass.
                val captureState = CaptureStateResolver.resolve(AgentHolder.instance)
                if (!captureState.canCaptureGrailEvents) {
                    DtLog.debug("dtxUserInteraction", "User Interaction cannot be tracked, isGrailEventsCanBeCaptured == false")
                } else if (!captureState.sessionEnabled) {
                    DtLog.debug("dtxUserInteraction", "User Interaction cannot be tracked, session is disabled")
                } else if (captureState.dataCollectionEnabled) {
                    eventRecorder.dispatcher.dispatch(event, eventRecorder.clock.now(), 0L, captureState, false, null)
                } else {
                    DtLog.debug("dtxUserInteraction", "User Interaction event shouldn't be collected, because of data collection is disabled")
                }
            }
        }
        // Reached whenever the config check passes, even with a null root or gesture, so a stored
        // gesture is used by at most one call.
        gesture = null
    }

    override fun trackTouch(viewGroup: ViewGroup?, clickedView: View?) {
        findTargetUI(viewGroup, clickedView)
    }
}
