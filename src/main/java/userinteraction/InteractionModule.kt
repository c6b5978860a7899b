/*
 * Builds the interaction handlers from shared collaborators and exposes them keyed by interaction
 * type. The touch tracker is created once, on first use, and reused afterwards.
 */
package userinteraction

import app.settings2.ConfigurationStore
import touch.ViewFinder
import tracking.ElementDescriber
import tracking.EventRecorder
import kotlinx.coroutines.CoroutineScope

class InteractionModule constructor(
    private val eventSender: CoroutineScope,
    private val elementDescriber: ElementDescriber,
    private val eventRecorder: EventRecorder,
    private val viewFinder: ViewFinder,
    private val config: ConfigurationStore,
) {
    private val touchTracker: InteractionHandler by lazy {
        TouchInteractionTracker(
            eventSender = eventSender,
            elementDescriber = elementDescriber,
            eventRecorder = eventRecorder,
            viewFinder = viewFinder,
            config = config,
        )
    }

    /**
     * Each value is a reference to the lazy property's getter, so invoking it builds the tracker
     * only the first time.
     */
    internal val handlers: Map<InteractionHandler.InteractionType, () -> InteractionHandler> = mapOf(
        InteractionHandler.InteractionType.TOUCH to ::touchTracker,
    )
}
