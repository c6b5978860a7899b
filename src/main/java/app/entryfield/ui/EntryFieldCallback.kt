/*
 * One callback class serves two dialogs, and the constructor used picks the behaviour. The
 * view-model form takes a Boolean confirmation, and the state form takes a clicked link String.
 * The argument's runtime type must match the mode, or the cast throws ClassCastException.
 */
package app.entryfield.ui

import app.support.Logger2 as Logger
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import androidx.compose.runtime.MutableState
public class EntryFieldCallback : Function1<Any, Unit> {
    private val mode: Int
    private val dialogState: MutableState<*>
    private val source: Any

    public constructor(viewModel: EntryFieldViewModel, dialogState: MutableState<*>) {
        this.mode = 0
        this.dialogState = dialogState
        this.source = viewModel
    }

    public constructor(dialogState: MutableState<*>, source: MutableState<*>) {
        this.mode = 1
        this.dialogState = dialogState
        this.source = source
    }

    public override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val viewModel = source as EntryFieldViewModel
                // On true, the preset of the package being edited is deleted if one exists. On
                // false, nothing is deleted. In both cases the dialog state is then set to false.
                if (value as Boolean) {
                    val packageIdForEditPreset = viewModel.getPackageIdForEditPreset()
                    if (packageIdForEditPreset != null) {
                        viewModel.deletePreset(packageIdForEditPreset)
                    }
                }
                (dialogState as MutableState<Any?>).value = false
            }

            else -> {
                // The link is written into dialogState and the source state is set to true. Both
                // writes happen on every click, even when the same link is clicked again.
                val link = value as String
                Logger.d("Link clicked: " + link)
                (dialogState as MutableState<Any?>).value = link
                (source as MutableState<Any?>).value = true
            }
        }
    }
}
