/*
 * Packs several unrelated callbacks into one function object, so each call site picks the
 * behaviour by an integer kind: store a measured height, mirror a focus flag, resolve a typeface
 * request, or validate an email input. The target and argument are cast separately for each kind,
 * so a mismatched pair throws ClassCastException.
 */
package app.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.unit.IntSize
import app.login.ui3.InputWrapperDispatcher
import melnovo.QuateTorViewModel
import android.util.Patterns
import app.validation.InputValidator
import com.galberio.mobile.android.core.model.InputWrapper

// Runs one of several small callbacks, chosen by [kind], against [target].
class SwitchValueCallback(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            // Kind 0 keeps only the height of the measured size; for example, IntSize(320, 48)
            // stores 48.
            0 -> {
                (target as MutableIntState).intValue = (obj as IntSize).height
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Boolean>).value = (obj as FocusState).isFocused
                return Unit
            }
            // Kind 2 re-resolves the request with its font family cleared to null, keeping weight,
            // style, synthesis and cache key, and returns the resolved typeface value.
            2 -> {
                val resolver = target as FontFamilyResolverImpl
                val request = obj as TypefaceRequest
                return resolver.resolve(
                    TypefaceRequest(
                        null,
                        request.fontWeight,
                        request.fontStyle,
                        request.fontSynthesis,
                        request.resourceLoaderCacheKey
                    )
                ).value
            }
            else -> {
                // Any other kind, including negative values, is treated as an email change on the
                // view model.
                val viewModel = target as QuateTorViewModel
                val email = obj as String
                val input = viewModel.emailInput
                val value: InputWrapper = input.value
                var errorRes: Int? = null
                // Passes the current wrapper, the new text and the input state to the dispatcher
                // before the plain email field and the error flag are set.
                InputWrapperDispatcher.update(value, email, null, input, null)
                viewModel.email.value = email
                val invalidEmailRes: Int = 2131825984
                // Blank text gets an error resource, as does any non-blank text other than the
                // literal NOVAL that has invalid characters or fails the platform email pattern;
                // for example, a@b fails the pattern because the domain has no dot.
                if (email.isBlank()) {
                    errorRes = 2131822728
                } else if (email != "NOVAL" &&
                    (InputValidator.hasInvalidCharacters(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches())
                ) {
                    errorRes = invalidEmailRes
                }
                // Only the presence of an error is published, through isEmailInvalid.
                val hasError = errorRes != null
                viewModel.isEmailInvalid.value = hasError
                return Unit
            }
        }
    }
}
