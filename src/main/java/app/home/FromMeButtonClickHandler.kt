/*
 * Handles several lambda bodies in one class, and $id picks which body runs. Id 0 handles a From
 * Me view button click on a HomeViewModel: it logs the click in the background, flips the matching
 * filter flag, rebuilds the option list and reapplies filters after a sort. Id 1 sets a semantics
 * content description from a String. Any other id sends the text to
 * SignUpViewModel.onUserNameChanged.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.tracking.home.model.FromMeViewButton
import kotlinx.coroutines.launch
import app.emailverification.SignUpViewModel
import app.account3.FromMeFilterSortTracker
import app.account3.HomeViewModel

/**
 * The runtime type of $this must match the branch chosen by $id. A mismatch throws
 * ClassCastException at the cast.
 */
class FromMeButtonClickHandler(@JvmField val `$this`: Any, @JvmField val `$id`: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?): Unit {
        return when (`$id`) {
            0 -> {
                val curValue = (`$this` as HomeViewModel).fromMeViewOptions
                val result = (p0 as FromMeViewButton)
                // first throws NoSuchElementException if no option holds the clicked button. The
                // value is read before the list is rebuilt, so isActive below is the state before
                // the click.
                val selectedOption = curValue.value.first { option ->
                    (option.button == result)
                }
                // Fire-and-forget: tracking runs in viewModelScope and the flag and option updates
                // below do not wait for it.
                `$this`.viewModelScope.launch {
                    FromMeFilterSortTracker(`$this`, result)
                }
                // Non-sort buttons always reach the flag switch. A sort button reaches it only if
                // it was already active, that is, on a second click. Only four buttons flip a
                // flag; the rest fall to else.
                if(!result.isSort || (result.isSort && selectedOption.isActive)) {
                    when(result) {
                        FromMeViewButton.GROUP -> {
                            `$this`.firstNonEmptyList.value = (`$this`.firstNonEmptyList.value).not()
                        }
                        FromMeViewButton.AT_LOCATION -> {
                            `$this`.arrivingFilter.value = (`$this`.arrivingFilter.value).not()
                        }
                        FromMeViewButton.DELIVERED -> {
                            `$this`.deliveredFilter.value = (`$this`.deliveredFilter.value).not()
                        }
                        FromMeViewButton.EMAIL -> {
                            `$this`.emailFilter.value = (`$this`.emailFilter.value).not()
                        }
                        else -> Unit
                    }
                }
                val updatedOptions = (curValue.value.map { fromMeViewOption ->
                    if (fromMeViewOption.button == result) {
                        // Checks run in order: toggle first, then filter, then sort. A button with
                        // more than one of these flags is handled as the first one that matches.
                        if(result.isToggle) {
                            fromMeViewOption.copy(isActive = fromMeViewOption.isActive.not())
                        } else if(result.isFilter) {
                            `$this`.applyStatusOption(fromMeViewOption)
                        } else if(result.isSort) {
                            // Example: with sort A active, clicking sort B makes B active and the
                            // branch below turns A off. Clicking B again keeps it active and flips
                            // its arrow direction.
                            if(fromMeViewOption.isActive) {
                                fromMeViewOption.copy(isDownArrow = fromMeViewOption.isDownArrow.not())
                            } else {
                                fromMeViewOption.copy(isActive = true)
                            }
                        } else {
                            fromMeViewOption
                        }
                    } else if(result.isSort && fromMeViewOption.button.isSort) {
                        fromMeViewOption.copy(isActive = false)
                    } else {
                        fromMeViewOption
                    }
                })
                // The whole list is replaced in one assignment, so observers see a single update.
                curValue.value = updatedOptions
                // Status filters are reapplied only after sort clicks. Filter buttons are updated
                // through applyStatusOption above.
                if(result.isSort) {
                    `$this`.applyStatusFilters()
                }
                return
            }
            1 -> {
                (p0 as SemanticsPropertyReceiver).contentDescription = `$this` as String
                return
            }
            else -> {
                (`$this` as SignUpViewModel).onUserNameChanged(p0 as String)
                return
            }
        }
    }
}
