/*
 * Builds one Material 3 Typography for the app. Each role starts from the library's default style
 * for that role, and the app's font family plus a few weight or line-height overrides are merged
 * on top. Roles not listed keep the library's styles unchanged. Theme.kt passes the result to
 * MaterialTheme.
 */
package app.ui.theme2

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight

/**
 * A Typography built with no arguments, used only as the source of each role's default style;
 * merge keeps the default's size and other fields and replaces only the fields set in the
 * overriding TextStyle, so headlineMedium, for example, keeps its default size but gets a 40.sp
 * line height.
 */
private val typographyDefaults = Typography()

/**
 * run evaluates once when this top-level value is initialised and keeps the font family local to
 * the block.
 */
val typography = run {
    // Only Normal and Medium faces are registered; the Bold and SemiBold weights that several
    // roles ask for are resolved by the font system from these two faces.
    val appFontFamily = FontFamily(
        Font(R.font.poppins_regular, FontWeight.Normal),
        Font(R.font.poppins_medium, FontWeight.Medium)
    )
    // bodySmall sets only the family and keeps its default weight, while labelSmall changes only
    // letter spacing and so keeps the library's font family rather than the app's.
    Typography(
        displayLarge = typographyDefaults.displayLarge.merge(
            TextStyle(
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
            )
        ),
        displayMedium = typographyDefaults.displayMedium.merge(
            TextStyle(
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
            )
        ),
        displaySmall = typographyDefaults.displaySmall.merge(
            TextStyle(
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
            )
        ),
        headlineMedium = typographyDefaults.headlineMedium.merge(
            TextStyle(
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                lineHeight = 40.sp,
            )
        ),
        headlineSmall = typographyDefaults.headlineSmall.merge(
            TextStyle(
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
            )
        ),
        titleLarge = typographyDefaults.titleLarge.merge(
            TextStyle(
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                lineHeight = 28.sp,
            )
        ),
        titleMedium = typographyDefaults.titleMedium.merge(
            TextStyle(
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                lineHeight = 20.sp,
            )
        ),
        titleSmall = typographyDefaults.titleSmall.merge(
            TextStyle(
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
            )
        ),
        bodyLarge = typographyDefaults.bodyLarge.merge(
            TextStyle(
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                lineHeight = 28.sp,
            )
        ),
        bodyMedium = typographyDefaults.bodyMedium.merge(
            TextStyle(
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                lineHeight = 16.sp,
            )
        ),
        bodySmall = typographyDefaults.bodySmall.merge(
            TextStyle(
                fontFamily = appFontFamily,
            )
        ),
        labelLarge = typographyDefaults.labelLarge.merge(
            TextStyle(
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
            )
        ),
        labelSmall = typographyDefaults.labelSmall.merge(
            TextStyle(
                letterSpacing = 0.08.sp
            )
        )
    )
}
