package app.ui.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.Preferences
import actions.ActionParameterBuilder
import actions.Clicks
import appwidget.CornerRadius
import appwidget.DeliveryPreferenceTarget
import appwidget.HomeComposables2
import appwidget.WidgetBackground
import callbacks.ClassDataKey
import colors.TextColors
import com.galberio.mobile.android.appwidgets.mellatia.MediumAppWidgetReceiver
import com.galberio.mobile.android.appwidgets.mellatia.presentation.UpdateMellaTia
import dimensions.IconsHolder
import layout.Column
import layout.ModifierWrapper
import layout.ResourceModifiers
import layout.SizeModifiers
import sizing.WidgetSizeMode
import text.FontStyleValue
import text.FontWeightValue
import text.Text
import text.TextAlignValue
import text.TextStyleParams
import units.FontSize
import units.sp
import widget.Backgrounds
import widget.ImageResource
import widget.LocalContext
import widget.LocalState
import widgetbody.MediumWidgetBody

class MellaTiaContent : DeliveryPreferenceTarget(0) {

    override val sizeMode: WidgetSizeMode = WidgetSizeMode

    /**
     * Chooses the body from stored state: a saved tracking number shows shipment content,
     * otherwise the empty layout.
     */
    override suspend fun provideGlance() {
        HomeComposables2.provideContent {
            val preferences = LocalState.current as Preferences

            // Writers store an empty string rather than removing this key, so an empty tracking
            // number still counts as present.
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
        // The background drawable is sized from dimension resources before the widget background
        // is applied.
        val container = Backgrounds.background(
            ResourceModifiers.withDimen(
                ResourceModifiers.fromDimen(com.galberio.mobile.android.drawables.R.dimen.qr_code_width_height),
                com.galberio.mobile.android.R.dimen.widget_frame_width
            ),
            ImageResource(com.galberio.mobile.android.drawables.R.drawable.bg_not_login_medium_widget)
        ).then(
            WidgetBackground
        )

        // Clickability and corner rounding are applied inside the padding, so the whole padded
        // area responds to taps.
        Column(
            modifier = SizeModifiers.padding(
                Clicks.clickable(
                    container,
                    ClassDataKey(UpdateMellaTia::class.java, ActionParameterBuilder.parametersOf()),
                ).then(CornerRadius(IconsHolder.Resource(2131165435))),
                2131165315
            ),
            verticalAlignment = 1,
            horizontalAlignment = 1,
        ) {
            // The label text is resolved from resources at composition time, following the current
            // locale.
            Text(
                text = context.resources.getString(com.galberio.mobile.android.R.string.common_makeEasier_label),
                modifier = ResourceModifiers.fromElement(
                    ModifierWrapper(IconsHolder.Fill)
                ),
                style = TextStyleParams(
                    TextColors(
                        Color(0xFFB5B3B2),
                        Color(0xFFB5B3B2)
                    ),
                    FontSize(14.sp),
                    FontWeightValue(400),
                    FontStyleValue(0),
                    TextAlignValue(3)
                )
            )


        }
    }

}
