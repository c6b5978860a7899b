/*
 * Defines a Glance app widget that renders from the Preferences held as its Glance state. When
 * trackingNumberKey is set, which both preference writers do whenever they have data, the imported
 * body composable is shown. Otherwise a placeholder card is drawn, and tapping it runs the
 * UpdateMellaTia callback.
 */
package app.ui.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.Preferences
import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalState
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.color.ColorProvider
import com.galberio.mobile.android.appwidgets.mellatia.MediumAppWidgetReceiver
import com.galberio.mobile.android.appwidgets.mellatia.presentation.UpdateMellaTia
import androidx.glance.unit.Dimension
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.padding
import androidx.glance.GlanceModifier
import androidx.glance.layout.WidthModifier
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.appwidget.SizeMode.Single
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.compose.ui.unit.sp
import mellatia.MellaTiaContent.MellaTiaBody as MediumWidgetBody

class MellaTiaContent : GlanceAppWidget(0) {

    /**
     * Single size mode composes one layout, whatever size the host gives the widget.
     */
    override val sizeMode: Single = Single

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            // The state is cast to Preferences, the type both writers return; any other state type
            // would make this cast throw at runtime.
            val preferences = LocalState.current as Preferences

            // Only the key's presence is checked, so even an empty tracking-number string selects
            // the body.
            if (preferences[MediumAppWidgetReceiver.trackingNumberKey] != null) {
                MediumWidgetBody()
            } else {
                EmptyWidgetContent()
            }
        }
    }

    @Composable
    fun EmptyWidgetContent() {
        val context = LocalContext.current
        // Height and width come from dimension resources and the background from a drawable.
        // appWidgetBackground marks this box as the widget's background view.
        val container = GlanceModifier.height(com.galberio.mobile.android.drawables.R.dimen.qr_code_width_height).width(
            com.galberio.mobile.android.R.dimen.widget_frame_width
        ).background(
            ImageProvider(com.galberio.mobile.android.drawables.R.drawable.bg_not_login_medium_widget)
        ).appWidgetBackground()

        // The click action sits on the whole column, so a tap anywhere on the card runs
        // UpdateMellaTia with no parameters.
        Column(
            modifier = container.clickable(
                actionRunCallback(UpdateMellaTia::class.java, actionParametersOf()),
            ).cornerRadius(2131165435).padding(2131165315),
            verticalAlignment = Alignment.Vertical.CenterVertically,
            horizontalAlignment = Alignment.Horizontal.CenterHorizontally,
        ) {
            // The message fills the width and is centred. The same grey is given for both the day
            // and night colours, so it does not change with the theme.
            Text(
                text = context.resources.getString(com.galberio.mobile.android.R.string.common_makeEasier_label),
                modifier = GlanceModifier.then(
                    WidthModifier(Dimension.Fill)
                ),
                style = TextStyle(
                    ColorProvider(
                        Color(0xFFB5B3B2),
                        Color(0xFFB5B3B2)
                    ),
                    14.sp,
                    FontWeight.Normal,
                    FontStyle.Normal,
                    TextAlign.Center
                )
            )


        }
    }

}
