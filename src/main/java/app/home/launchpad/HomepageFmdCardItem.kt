package app.home.launchpad

import androidx.compose.foundation.lazy.LazyItemScope as f_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardEvent
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardState
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState

import app.account3.FmdViewModel

/**
 * Lazy list item that shows the FMD card with the given state, event, and user state.
 */
class HomepageFmdCardItem(
  val cardState: HomepageFMDCardState,
  val cardEvent: HomepageFMDCardEvent,
  val userState: ToMeFMDUserState,
  val handler: FmdViewModel,
) : (f_2, Composer, Int) -> Unit {

  override fun invoke(itemScope: f_2, composer: Composer, changed: Int) {
    // The scope's change check runs only when the caller left those bits unset; otherwise the
    // given bits are used as they are.
    val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(itemScope)) 4 else 2) else changed
    if ((dirty and 0x13) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      composer.startReplaceGroup(1676047880)
      val eventHandler = handler
      // The forwarder is recreated only when a different view model instance is passed, keeping
      // the callback stable across recompositions.
      val handlerChanged = composer.changedInstance(eventHandler)
      var eventCallback = composer.rememberedValue()
      if (handlerChanged || eventCallback === Composer.Empty) {
        eventCallback = UserEventForwarder(eventHandler)
        composer.updateRememberedValue(eventCallback)
      }
      composer.endReplaceGroup()
      // The item modifier is derived from the lazy item scope, so the card layout follows that
      // item's placement.
      val itemModifier = with(itemScope) { Modifier.animateItem() }
      HomepageFmdScreen.fmdCard(cardState, cardEvent, userState, eventCallback as (ToMeFMDUserEvent) -> Unit, itemModifier, composer, 0)
    }
  }
}
