/*
 * Supplies the section slot as a composable that only draws EnrolledServicesSection.
 */
package app.profile3

import androidx.compose.runtime.Composable

val sectionComposable: @Composable () -> Unit = {
    EnrolledServicesSection()
}
