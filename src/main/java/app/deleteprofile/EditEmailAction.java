/*
 * Saves a changed email address. It starts a save coroutine, then compares the typed address with
 * the profile's email, and only an address that differs goes on to validation. A valid address is
 * sent by launching an update coroutine in the view model's scope; an invalid one may store an
 * error code in the view model's saved input. All inputs are read from view-model state at the
 * moment the action runs.
 */
package app.deleteprofile;

import androidx.lifecycle.ViewModelKt;

import app.coroutines2.EditEmailLambda;
import app.coroutines2.EditEmailViewModel;
import app.talvetra.PasswordChecksKt;
import app.support.NetworkAddressUtils;
import app.useremail.EditUserAction;

import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.profile.userprofile.model.EditEmailRequest;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.util.Patterns;
import profile.api.StatusCodeHolder;
import androidx.compose.runtime.State;
import strings.StringUtils;
import strings.StringUtils2;

public final class EditEmailAction implements Function0 {
    public final String checksKt;
    public final String stringUtils;
    public final String accounting;
    public final EditEmailViewModel viewModel;
    public final CoroutineScope pool;

    public EditEmailAction(CoroutineScope pool, EditEmailViewModel viewModel, String checksKt, String stringUtils, String accounting) {
        this.pool = pool;
        this.viewModel = viewModel;
        this.checksKt = checksKt;
        this.stringUtils = stringUtils;
        this.accounting = accounting;
    }

    @Override
    public final Object invoke() {
        EditEmailViewModel viewModel = this.viewModel;
        EditEmailSaveLambda block = new EditEmailSaveLambda(viewModel);
        CoroutineLauncher.launch(pool, null, null, block, 3);
        new EditUserAction.EditUserEmail(this.checksKt, stringUtils, accounting);
        viewModel.getClass();
        State newEmail = viewModel.getInput();
        boolean isIgnoreCase;
        isIgnoreCase = StringUtils.equalsIgnoreCase(StringUtils2.trim((String) newEmail.getValue()).toString(), StringUtils2.trim(((UserDataPreference) viewModel.getUserPreferenceView().getValue()).getProfileEmail()).toString(), true);
        if (!isIgnoreCase) {
            // The request is built from the untrimmed typed address and the device's local IPv4
            // address.
            EditEmailRequest requestData = new EditEmailRequest(null, null, (String) newEmail.getValue(), null, NetworkAddressUtils.getLocalIpv4Address(), null, null, 107, null);
            String text = requestData.getEmail();
            // A non-null id is the error message resource for an invalid email
            Integer messageResourceId = null;
            // A null address produces no message id, so it is treated as valid and sent.
            if (text != null) {
                messageResourceId = 2131825984;
                if (StringUtils2.isBlank(text)) {
                    messageResourceId = 2131822728;
                } else if (text.equals("NOVAL") || !PasswordChecksKt.containsPlusOrPercent(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                    messageResourceId = null;
                }
            }
            StatusCodeHolder statusCodeHolder = null;
            if (messageResourceId != null) {
                statusCodeHolder = new StatusCodeHolder(messageResourceId.intValue());
            }
            StatusCodeHolder status;
            status = statusCodeHolder;
            if (status == null) {
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                EditEmailLambda block2 = new EditEmailLambda(viewModel, requestData, null);
                CoroutineLauncher.launch(viewModelScope, null, null, block2, 3);
            } else {
                // The error code is stored only when isValid reads false; when it reads true the
                // saved input is left alone.
                boolean valid = (Boolean) viewModel.isValid.getValue();
                if (!valid) {
                    MutableStateFlow savedInput = viewModel.getSavedInput();
                    InputWrapper value = (InputWrapper) savedInput.getValue();
                    int res = status.getStatusCode();
                    // compareAndSet swaps in a copy carrying the status code only if the saved
                    // input is still the instance read above; otherwise this update is dropped.
                    savedInput.compareAndSet(value, new InputWrapper(value.value, res));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
