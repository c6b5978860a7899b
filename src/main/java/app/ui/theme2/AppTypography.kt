package app.ui.theme2

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import u1.D_2

/**
 * Built once at file load; run scopes the font family so it is not visible elsewhere in the
 * package.
 */
val typography = run {
    // Only two faces are registered, so any other requested weight is resolved by the font matcher
    // from these two.
    val appFontFamily = FontFamily(
        Font(R.font.poppins_regular, D_2.k),
        Font(R.font.poppins_medium, D_2.f_3)
    )
    // Each style starts from a base TextStyle and merge lets the non-null fields of the argument
    // override it; unset fields keep the base values.
    Typography(
        displayLarge = E0.L_2.d.merge(
            TextStyle(
                fontWeight = D_2.j,
                fontFamily = appFontFamily,
            )
        ),
        displayMedium = E0.L_2.e.merge(
            TextStyle(
                fontWeight = D_2.j,
                fontFamily = appFontFamily,
            )
        ),
        displaySmall = E0.L_2.f.merge(
            TextStyle(
                fontWeight = D_2.k,
                fontFamily = appFontFamily,
            )
        ),
        headlineMedium = E0.L_2.h.merge(
            TextStyle(
                fontWeight = D_2.n,
                fontFamily = appFontFamily,
                lineHeight = 40.sp,
            )
        ),
        headlineSmall = E0.L_2.i.merge(
            TextStyle(
                fontWeight = D_2.k,
                fontFamily = appFontFamily,
            )
        ),
        titleLarge = E0.L_2.m.merge(
            TextStyle(
                fontWeight = D_2.f_3,
                fontFamily = appFontFamily,
                lineHeight = 28.sp,
            )
        ),
        titleMedium = E0.L_2.n.merge(
            TextStyle(
                fontWeight = D_2.k,
                fontFamily = appFontFamily,
                lineHeight = 20.sp,
            )
        ),
        titleSmall = E0.L_2.o.merge(
            TextStyle(
                fontWeight = D_2.f_3,
                fontFamily = appFontFamily,
            )
        ),
        bodyLarge = E0.L_2.a.merge(
            TextStyle(
                fontWeight = D_2.k,
                fontFamily = appFontFamily,
                lineHeight = 28.sp,
            )
        ),
        bodyMedium = E0.L_2.b.merge(
            TextStyle(
                fontWeight = D_2.k,
                fontFamily = appFontFamily,
                lineHeight = 16.sp,
            )
        ),
        bodySmall = E0.L_2.c.merge(
            TextStyle(
                fontFamily = appFontFamily,
            )
        ),
        labelLarge = E0.L_2.j.merge(
            TextStyle(
                fontWeight = D_2.n,
                fontFamily = appFontFamily,
            )
        ),
        labelSmall = E0.L_2.l.merge(
            TextStyle(
                letterSpacing = 0.08.sp
            )
        )
    )
}
