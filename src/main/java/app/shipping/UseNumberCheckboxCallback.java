/*
 * Handles the use-this-number-for-all-packages checkbox. It records an analytics event, sends the
 * new Boolean through the event object's updater, and then stores it in the form state.
 */
package app.shipping;

import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UseNumberCheckboxCallback implements Function1 {
    public final AdditionalOptionsUserState form;

    public final AdditionalOptionsUserEvent actions;

    public UseNumberCheckboxCallback(AdditionalOptionsUserState form, AdditionalOptionsUserEvent actions) {
        this.form = form;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean checkedValue = (Boolean) value;
        boolean checked = checkedValue.booleanValue();
        AdditionalOptionsUserState form = this.form;
        PackageIdScreenKt.trackPackageIdEvent(form, "Ship a Package: Review & Pay - Pkg Details - Pkg ID - Use This Number For All Packages Checkbox", "UseThisNumberCheckbox");
        // The updater receives the boxed value and the form receives the unboxed one, so both
        // carry the same truth value. A null input would already have failed at booleanValue.
        this.actions.getUpdateCheckedStateUseThisNumberFlag().invoke(checkedValue);
        form.setUseThisNumberFlagCode(checked);
        return (Object) Unit.INSTANCE;
    }
}
