/*
 * Handles a toggle of the add-barcode checkbox on the package ID screen. It records an analytics
 * event, sends the new Boolean to the event object's scan-barcode updater, copies it into the form
 * state, and then runs package ID validation against the form's current package ID value.
 */
package app.shipping;

import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BarcodeCheckboxCallback implements Function1 {
    public final AdditionalOptionsUserState form;

    public final AdditionalOptionsUserEvent actions;

    public BarcodeCheckboxCallback(AdditionalOptionsUserState form, AdditionalOptionsUserEvent actions) {
        this.form = form;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object value) {
        // The incoming value must be a non-null Boolean, because booleanValue on a null throws a
        // NullPointerException.
        Boolean checkedValue = (Boolean) value;
        boolean checked = checkedValue.booleanValue();
        AdditionalOptionsUserState form = this.form;
        PackageIdScreenKt.trackPackageIdEvent(form, "Ship a Package: Review & Pay - Pkg Details - Pkg ID - Add Barcode Checkbox", "AddBarcodeCheckbox");
        AdditionalOptionsUserEvent actions = this.actions;
        actions.getUpdateCheckedStateScanBarCode().invoke(checkedValue);
        // The form flag is written before the validation call, so the form passed to
        // validatePackageId already holds the new checked value.
        form.setCheckedScanBarCode(checked);
        // Re-validates the current package ID with the new barcode setting.
        PackageIdScreenKt.validatePackageId(form.getPackageIDValue().getValue(), form, actions);
        return (Object) Unit.INSTANCE;
    }
}
