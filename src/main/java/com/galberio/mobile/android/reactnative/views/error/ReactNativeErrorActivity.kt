/*
 * Shows a fixed error screen: a red warning icon, a two-line apology and an outlined "Go Back"
 * button that closes the activity. onCreate turns on edge-to-edge drawing and hands
 * showErrorContent a callback that calls finish(). Background and text colours come from one
 * dark-theme check, so they always contrast. The message text and style go into a config object
 * that is filled field by field and then rendered. Nothing is read from the launching intent or
 * saved state, so the screen looks the same on every launch.
 */
package com.galberio.mobile.android.reactnative.views.error

import unnamed.ComposeTestTags.withTestTag as accessibilityModifier
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.ButtonStyle as ButtonType
import app.ui.theme2.AppColors
import app.ui.AppButton
import app.ui.AppText as ConfiguredText
import app.support.withTestTag as bindAccessibility
import app.ui.state.ButtonText as createTextConfig
import theme.isDarkTheme as isDarkThemeEnabled
import app.support.dpToSp

class ReactNativeErrorActivity : AppCompatActivity() {
    /**
     * Stateless composable: each recomposition rebuilds the whole tree from the theme check and
     * fixed strings, and the only output is the onRetry call when the button is clicked.
     */
    @Composable
    fun showErrorContent(onRetry: () -> Unit) {

        // Dark theme gives a Dark background with Light text; light theme swaps the two.
        val isDarkTheme = isDarkThemeEnabled()
        val backgroundColor =
            if (isDarkTheme) AppColors.Dark else AppColors.Light

        val textColor =
            if (isDarkTheme) AppColors.Light else AppColors.Dark

        // Padding comes before background in the chain, so the 24dp margin is left uncoloured
        // outside the tinted area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp)
                .background(backgroundColor, RectangleShape),

            contentAlignment = Alignment.Center,
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth(1F),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The red tint stays the same in both themes.
                    Icon(
                        imageVector = Icons.Filled.Warning,
                        contentDescription = "Error icon",
                        modifier = Modifier.size(64.dp),
                        tint = Color.Red
                    )
                    // The message text and its style are handed to ConfiguredText through a config object
                    val messageConfig = createTextConfig()
                    // The newline splits the apology into two centred lines. The same literal is
                    // repeated in the String.format call below, so edit both together.
                    messageConfig.text = "Sorry, there has been a problem.\nWe will fix it soon."
                    // The accessibility name is made by formatting the message into the pattern
                    // from stringResource. Its heading() semantics, with mergeDescendants false,
                    // apply to this one element.
                    messageConfig.bindAccessibility(
                        resId = 2131826271,
                        name = String.format(
                            stringResource(2131821371),
                            "Sorry, there has been a problem.\nWe will fix it soon."
                        ),
                        modifier = Modifier.semantics(mergeDescendants = false) { heading() }
                    )
                    // Starts from titleLarge and overrides colour, weight, alignment, size and
                    // line height. Size and line height are dimension resources converted by
                    // dpToSp.
                    messageConfig.style = MaterialTheme.typography.titleLarge.copy(
                        color = textColor,
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.W500,
                        textAlign = TextAlign.Center,
                        lineHeight = dpToSp(dimensionResource(2131165317))
                    )
                    // Text and style must be set on messageConfig before this call, because
                    // ConfiguredText receives the filled config.
                    ConfiguredText(messageConfig)
                    // The same dimension resource pads all four sides, and the Role.Button
                    // semantics mark the element as a button. The click goes straight to onRetry.
                    AppButton(
                        text = "Go Back",
                        modifier = accessibilityModifier(
                            2131826242,
                            stringResource(2131825179),
                            Modifier
                                .padding(
                                    dimensionResource(2131165318),
                                    dimensionResource(2131165318),
                                    dimensionResource(2131165318),
                                    dimensionResource(2131165318)
                                )
                                .semantics(mergeDescendants = false) { role = Role.Button }
                        ),
                        type = ButtonType.OUTLINED,
                        onClick = onRetry,
                        icon = painterResource(2131231406)
                    )
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent, so edge-to-edge drawing is on before the Compose content is
        // attached.
        enableEdgeToEdge()
        setContent {
            // onRetry only calls finish(), so the button closes this activity and the screen below
            // it in the back stack shows again.
            showErrorContent(onRetry = {
                finish()
            })
        }
    }
}
