package colors

import androidx.compose.ui.graphics.Color
import app.ui.theme2.AppColors

/** The saved card rows' colours: the row's fill and border in the dark and light themes, and the green of the default label. */
val DarkWhiteColor: Color get() = AppColors.cardBackgroundDark
val LightWhiteColor: Color get() = AppColors.cardBackgroundLight
val DarkLightBlackColor: Color get() = AppColors.borderColorDark
val SecondaryBackgroundColor: Color get() = AppColors.borderColorLight
val PrimaryTextColorGreen = Color(0xFF0A8A3A)
