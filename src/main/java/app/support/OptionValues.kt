/*
 * Maps each environment and VA environment value to text that is shown to the user. The two plain
 * functions return fixed English names. The two composable ones read localized labels from string
 * resources, so they can only be called during composition. Each when lists every enum value, so
 * adding a new value stops compilation until all four functions handle it.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R

// Option name/value mappings that are displayed to the user.

fun getEnvironmentName(environment: DefaultEnvironment): String {
    // Fixed names that do not depend on the device language.
    return when (environment) {
        DefaultEnvironment.PRODUCTION -> "Production"
        DefaultEnvironment.PRODUCT_TEST -> "ProductTest"
        DefaultEnvironment.STAGING -> "Staging"
    }
}

fun getVaEnvironmentName(vaEnvironment: DefaultVAEnvironment): String {
    return when (vaEnvironment) {
        DefaultVAEnvironment.PRODUCTION -> "Production"
        DefaultVAEnvironment.PRODUCT_TEST -> "ProductTest"
        DefaultVAEnvironment.STAGING -> "Staging"
    }
}

@Composable
fun getEnvironmentLabel(environment: DefaultEnvironment): String {
    return when (environment) {
        DefaultEnvironment.PRODUCTION -> stringResource(R.string.environment_production)
        DefaultEnvironment.PRODUCT_TEST -> stringResource(R.string.environment_product_test)
        DefaultEnvironment.STAGING -> stringResource(R.string.environment_staging)
    }
}

@Composable
fun getVaEnvironmentLabel(vaEnvironment: DefaultVAEnvironment): String {
    return when (vaEnvironment) {
        DefaultVAEnvironment.PRODUCTION -> stringResource(R.string.environment_va_production)
        DefaultVAEnvironment.PRODUCT_TEST -> stringResource(R.string.environment_va_product_test)
        DefaultVAEnvironment.STAGING -> stringResource(R.string.environment_va_staging)
    }
}
