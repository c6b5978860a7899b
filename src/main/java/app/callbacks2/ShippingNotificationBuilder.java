/*
 * Zero-argument callback whose kind selects an action on an untyped target. Kind 0 sets a
 * MutableState to false, and kind 1 asks an assistant view model to load capabilities. Any other
 * kind reads a user profile view model's email, phone and name states, its input wrappers and its
 * status options. From these it either builds a ShippingNotificationModel or records why it could
 * not. Each failure path writes a state on the view model and returns null. The success path
 * writes nothing and returns a new model.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import app.assistant.AssistantViewModel;
import app.brilevik.UserProfileViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.payment.shipping.options.state.ShippingNotificationModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import collections.CollectionUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.validation.InputValidator;

import snapshots.ObservableList;
import snapshots.ObservableListIterator;
import snapshots.ObservableListSnapshot;

import shipping.ShippingStatusItem;

public final class ShippingNotificationBuilder implements Function0 {
    public final int kind;
    public final Object target;

    public ShippingNotificationBuilder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((AssistantViewModel) target).loadCapabilities();
                return Unit.INSTANCE;
            default:
                // Builds the model only when a status is checked and the inputs validate; otherwise marks the error and returns null
                UserProfileViewModel viewModel = (UserProfileViewModel) target;
                MutableState emailValid = viewModel.emailValid;
                MutableState email = viewModel.email;
                // Both errors are computed from the MutableState values before any early return,
                // so each failure path below can use them.
                Integer emailError = InputValidator.validateOptionalInput((String) email.getValue());
                MutableState phone = viewModel.phone;
                Integer phoneError = InputValidator.validateOptionalInput((String) phone.getValue());
                MutableStateFlow emailInput = viewModel.emailInput;
                InputWrapper emailWrapper = (InputWrapper) emailInput.getValue();
                MutableStateFlow phoneInput = viewModel.phoneInput;
                InputWrapper phoneWrapper = (InputWrapper) phoneInput.getValue();
                ObservableList<ShippingStatusItem> ratingOptions = viewModel.ratingOptions;
                ShippingNotificationModel model = null;
                // An empty option list sets phoneValid to true and returns null without touching
                // either input.
                if (ratingOptions == null || !ratingOptions.isEmpty()) {
                    ListIterator<ShippingStatusItem> iterator = ratingOptions.listIterator();
                    // Scans for the first checked option. Reaching the end without finding one
                    // also sets phoneValid to true and returns null.
                    do {
                        ObservableListIterator<ShippingStatusItem> observableIterator = (ObservableListIterator) iterator;
                        if (!observableIterator.hasNext()) {
                            viewModel.phoneValid.setValue(Boolean.TRUE);
                            return model;
                        }
                    } while (!iterator.next().isChecked);
                    // The email must have no validation error and a non-empty input value.
                    // Otherwise the email input is replaced with one carrying emailError.
                    if (emailError == null && emailWrapper.value.length() != 0) {
                        // The phone is only checked when emailValid is true. With emailValid
                        // false, a blank or invalid phone still produces a model.
                        if (!((Boolean) emailValid.getValue()).booleanValue() || (phoneError == null && phoneWrapper.value.length() != 0)) {
                            // Codes are taken from a snapshot of the list, in list order. For
                            // example, options A unchecked, B checked and C checked give codes of
                            // B then C.
                            Iterable items = ObservableListSnapshot.snapshot(ratingOptions).items;
                            List selected = new ArrayList();
                            for (Object item : items) {
                                ShippingStatusItem entry = (ShippingStatusItem) item;
                                if (entry.isChecked) {
                                    selected.add(item);
                                }
                            }
                            List codes = new ArrayList(CollectionUtils2.sizeOrDefault(selected, 10));
                            for (Object itemObj : selected) {
                                codes.add(((ShippingStatusItem) itemObj).code);
                            }
                            // The email, phone and name are read from their states at this moment.
                            // The emailValid flag is stored as a plain boolean.
                            return new ShippingNotificationModel((String) email.getValue(), codes, ((Boolean) emailValid.getValue()).booleanValue(), (String) phone.getValue(), (String) viewModel.name.getValue());
                        }
                        // The phone input is replaced with one carrying the phone error; the
                        // result is null either way.
                        phoneInput.setValue(new InputWrapper(phoneWrapper.value, phoneError));
                        return model;
                    }
                    // The new wrapper keeps the typed value and attaches emailError. That error is
                    // null when the value is blank but otherwise passes validation.
                    emailInput.setValue(new InputWrapper(emailWrapper.value, emailError));
                    return model;
                }
                viewModel.phoneValid.setValue(Boolean.TRUE);
                return model;
        }
    }
}
