/*
 * Shows a text-selection action mode for a view and keeps it alive for one suspended session.
 * start runs under a MutatorMutex and builds a SelectionMenuProvider fed by the session. It then
 * starts the action mode directly on the view's thread or posts an ActionModeStarter, and suspends
 * until ActionModeCloser signals close. ActionModeStarter and ActionModeDisposer read and write
 * the same actionMode and toolbarHandler fields, so teardown can happen from either place.
 */
package app.textclassification

import android.app.RemoteAction
import android.os.Looper
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.MutatorMutex
import androidx.compose.ui.layout.LayoutCoordinates
import app.channels.BufferFactory
import app.contextmenu.ContextMenuData
import app.contextmenu.ContextMenuItem
import app.contextmenu.ContextMenuSeparator
import app.contextmenu.ContextMenuSession
import app.contextmenu.TextClassificationItem
import app.geometry.Bounds
import app.selection.RequestParams
import app.selection.SelectionTarget
import app.snapshots.TextToolbarHandler

class RequestBuilderHolder : SelectionTarget {

	constructor(
		view: View,
		menuTransform: ((QuizAnswerItem) -> QuizAnswerItem)?,
		coordinatesProvider: () -> LayoutCoordinates
	) {
		this.view = view
		this.menuTransform = menuTransform
		this.coordinatesProvider = coordinatesProvider
		this.mutex = MutatorMutex()
		// Member references are cast to plain function types before they are passed to
		// TextToolbarHandler and stored as callbacks.
		val roomSearchSelector = this::removeEmojiFromText as Function1<*, *>
		toolbarHandler = TextToolbarHandler(roomSearchSelector)
		val roomSearchRemover = this::hideInputManager as () -> Unit
		onHideCallback = roomSearchRemover
		val roomSearchFilter = this::createSearch as () -> Unit
		onRequestFocus = roomSearchFilter
	}

	/**
	 * Current action mode, or null. It is set here and by ActionModeStarter, and cleared by
	 * start's finally block and by ActionModeDisposer.
	 */
	var actionMode: ActionMode? = null

	/**
	 * Last starter posted to the view. It is kept so teardown can remove it from the view's queue
	 * if it has not run yet.
	 */
	private var actionModeStarter: ActionModeStarter? = null

	val view: View

	private val menuTransform: ((QuizAnswerItem) -> QuizAnswerItem)?

	private val coordinatesProvider: () -> LayoutCoordinates

	val mutex: MutatorMutex
	val toolbarHandler: TextToolbarHandler
	private val onHideCallback: () -> Unit
	private val onRequestFocus: () -> Unit


	override suspend fun start(session: RequestParams) {
		// MutatorMutex.mutate cancels an earlier mutate of the same priority, so a new start ends
		// the previous session and runs that session's finally block.
		mutex.mutate {
			val actionModeCloser = ActionModeCloser()
			val menuProvider = SelectionMenuProvider(
				actionModeCloser,
				{ setupToolbar(session) },
				{ sendLogs(session) },
				view
			)
			val transformedProvider = menuTransform?.invoke(menuProvider) ?: menuProvider
			// On the view handler's own looper thread the mode starts right away; otherwise the
			// start is posted to that thread.
			if (Looper.myLooper() === view.getHandler()?.looper) {
				val mode = view.startActionMode(
					LocationHeader(transformedProvider),
					1
				)
					?: return@mutate
				actionMode = mode
			} else {
				// Each start gets its own starter, which is kept so removeCallbacks can cancel a start
				// that is still pending.
				val starter = ActionModeStarter(this, transformedProvider, actionModeCloser)
				actionModeStarter = starter
				view.post(starter)
			}
			try {
				val closeSignal = actionModeCloser.closeSignal
				// Suspends until close() sends on the channel, for example when the mode is
				// destroyed or the posted starter gets no mode.
				closeSignal.receive()
			} finally {
				// Runs both after a close signal and on cancellation, releasing the toolbar
				// handler, finishing the mode and dropping any queued starter.
				toolbarHandler.dispose()
				val mode = actionMode
				mode?.finish()
				val starter = actionModeStarter
				if (starter != null) {
					// Cancels a start that is still waiting in the view's queue; once the starter
					// has run, this has no effect.
					view.removeCallbacks(starter)
				}
				actionMode = null
			}
		}

	}

	/**
	 * Builds the action mode menu from the session's ContextMenuData, reports the content bounds,
	 * and closes the session when the mode is destroyed.
	 */
	class SelectionMenuProvider : QuizAnswerItem {

		constructor(
			closer: ActionModeCloser,
			menuDataProvider: () -> ContextMenuData?,
			boundsProvider: () -> Bounds,
			view: View
		) {
			this.closer = closer
			this.menuDataProvider = menuDataProvider
			this.boundsProvider = boundsProvider
			this.view = view
		}

		private val closer: ActionModeCloser
		private val menuDataProvider: () -> ContextMenuData?
		private val boundsProvider: () -> Bounds
		private val view: View

		override fun getContentRect(): Bounds {
			return boundsProvider()
		}

		/**
		 * Returns true only if at least one item was added, so an empty menu yields false.
		 */
		override fun onCreateActionMode(menu: Menu): Boolean {
			updateMenuItems(menu)
			return menu.size() > 0
		}

		override fun onDestroyActionMode() {
			closer.close()
		}

		/**
		 * Returns false when no menu data is available, leaving the existing menu as it was.
		 */
		override fun onPrepareActionMode(menu: Menu): Boolean {
			return updateMenuItems(menu)
		}

		/**
		 * Clears and rebuilds the menu on every call. Example: components [item A, separator, item
		 * B, classification] produce A in group 1 with id and order 1, B in group 2 with id and
		 * order 2, and the classification entry with order 3 in the textAssist group. A separator
		 * advances only the group, not the order.
		 */
		fun updateMenuItems(menu: Menu): Boolean {
			val menuData = menuDataProvider()
			if (menuData == null) {
				return false
			}
			menu.clear()
			val components = menuData.components
			var itemOrder = 1
			var groupId = 1
			for (index in 0 until components.size) {
				val component = components[index]
				when (component) {
					is ContextMenuItem -> {
						// ContextMenuItem entries use itemOrder as both item id and order, and go
						// in the current group.
						val item = menu.add(groupId, itemOrder, itemOrder, component.label)
						item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
						item.setOnMenuItemClickListener(MenuItemClickHandler(component, this))
						itemOrder++
					}
					is TextClassificationItem -> {
						val context = view.context
						val classification = component.textClassification
						val actionIndex = component.actionIndex
						// A negative actionIndex shows the classification's own label and icon
						// instead of one of its actions.
						if (actionIndex < 0) {
							val item = menu.add(
								android.R.id.textAssist,
								android.R.id.textAssist,
								itemOrder,
								classification.label
							)
							item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
							item.setIcon(classification.icon)
							item.setOnMenuItemClickListener(TextAssistClickListener(context, classification))
						} else {
							// Only action 0 gets the textAssist id, is always shown as an action
							// and always has an icon. Later actions get id 0, go to overflow, and
							// show an icon only if shouldShowIcon is true.
							val isPrimary = actionIndex == 0
							// actionIndex must be within classification.actions, or this lookup
							// throws.
							val action: RemoteAction = classification.actions[actionIndex]
							val item = menu.add(
								android.R.id.textAssist,
								if (isPrimary) android.R.id.textAssist else 0,
								itemOrder,
								action.title
							)
							item.setShowAsAction(
								if (isPrimary) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_NEVER
							)
							if (isPrimary || action.shouldShowIcon()) {
								item.setIcon(action.icon.loadDrawable(context))
							}
							item.setOnMenuItemClickListener(RemoteActionClickListener(action))
						}
						itemOrder++
					}
					// A separator starts a new menu group
					is ContextMenuSeparator -> groupId++
				}
			}
			return true
		}
	}

	/**
	 * One-shot session closer. close() offers Unit to the channel without suspending, so any
	 * callback can call it, and start's receive wakes on the first value.
	 */
	class ActionModeCloser : ContextMenuSession {
		val closeSignal = BufferFactory.create()

		override fun close() {
			closeSignal.trySend(Unit)
		}
	}
}
