package app.delivery.ui

import android.content.Context
import app.ui.lambda.MellaTiaContent
import com.galberio.mobile.android.core.model.InputWrapper
import widgets.SaveStateBlock
import widgetstate.WidgetEditor

class WidgetUpdateJob(
    private val context: Context,
    private val input: InputWrapper,
) {

    suspend fun run() {
        val widgetList = SaveStateBlock(context).loadEntries(MellaTiaContent::class.java)
        // Only the first saved medium widget is updated; with none saved, nothing happens.
        val updatedWidget = widgetList.firstOrNull() ?: return

        WidgetEditor.edit(context, updatedWidget, PreferencesEditor(input))
        // The widget is redrawn after its stored state is edited, so it shows the new nickname.
        MellaTiaContent().refresh(context, updatedWidget)
    }
}
