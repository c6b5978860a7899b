/*
 * Holds the FMD card's state, event and user state plus the view model, and when invoked inside a
 * lazy list item draws the card through fmdCard with item animation, sending user events to the
 * view model.
 */
package app.home.launchpad

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardEvent
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardState
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState

import app.account3.FmdViewModel

internal class HomepageFmdCardItem(
  val cardState: HomepageFMDCardState,
  val cardEvent: HomepageFMDCardEvent,
  val userState: ToMeFMDUserState,
  val handler: FmdViewModel,
) {

  @Composable
  operator fun invoke(itemScope: LazyItemScope) {
    // Keyed on handler, so a new forwarder is built only when the view model instance changes.
    val eventCallback = remember(handler) { UserEventForwarder(handler) }
    val itemModifier = with(itemScope) { Modifier.animateItem() }
    fmdCard(cardState, cardEvent, userState, eventCallback as (ToMeFMDUserEvent) -> Unit, itemModifier)
  }
}
