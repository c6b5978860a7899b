/*
 * Decides whether the damage-details step can proceed and returns a boxed Boolean from invoke.
 * Each of five answers in the state is run through its own mapper, and every result must be
 * ValidationResult.None. A sealing method or packing material set to Other also needs non-blank
 * free text. The step is blocked while submitting, or while a package-contents issue is flagged
 * but not resolved. All three checks must pass for true.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.DamageDetailsState;
import com.galberio.mobile.android.claims.createclaim.model.PackageContentsOption;
import com.galberio.mobile.android.claims.createclaim.model.PackageSealingMethod;
import com.galberio.mobile.android.claims.createclaim.model.PackingMaterial;
import com.galberio.mobile.android.claims.createclaim.model.YesNoAnswer;

import java.util.Collection;
import java.util.Iterator;

import app.ui.delivery.TextSemanticsOrSourceCallback;
import kotlin.collections.ArraysKt;
import strings.StringUtils2;

import kotlin.jvm.functions.Function0;

public final class DamageDetailsValidator implements Function0 {
    public final DamageDetailsState damageDetails;
    public final boolean hasPackageContentsIssue;
    public final boolean isResolved;
    public final boolean isSubmitting;
    public final TextSemanticsOrSourceCallback itemsMissingMapper;
    public final TextSemanticsOrSourceCallback packageContainsMapper;
    public final TextSemanticsOrSourceCallback packageSealableMapper;
    public final TextSemanticsOrSourceCallback packingMaterialMapper;
    public final TextSemanticsOrSourceCallback sealingMethodMapper;

    public DamageDetailsValidator(TextSemanticsOrSourceCallback textSemanticsOrSourceCallback, DamageDetailsState damageDetailsState, TextSemanticsOrSourceCallback textSemanticsOrSourceCallback2, TextSemanticsOrSourceCallback textSemanticsOrSourceCallback3, TextSemanticsOrSourceCallback textSemanticsOrSourceCallback4, TextSemanticsOrSourceCallback textSemanticsOrSourceCallback5, boolean z, boolean z2, boolean z3) {
        this.itemsMissingMapper = textSemanticsOrSourceCallback;
        this.damageDetails = damageDetailsState;
        this.packageContainsMapper = textSemanticsOrSourceCallback2;
        this.packageSealableMapper = textSemanticsOrSourceCallback3;
        this.sealingMethodMapper = textSemanticsOrSourceCallback4;
        this.packingMaterialMapper = textSemanticsOrSourceCallback5;
        this.hasPackageContentsIssue = z;
        this.isResolved = z2;
        this.isSubmitting = z3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DamageDetailsState damageDetailsState = this.damageDetails;
        Object[] results = new ValidationResult[5];
        YesNoAnswer itemsMissing = damageDetailsState.getItemsMissing();
        results[0] = this.itemsMissingMapper.invoke(itemsMissing);
        PackageContentsOption packageContains = damageDetailsState.getPackageContains();
        results[1] = this.packageContainsMapper.invoke(packageContains);
        YesNoAnswer packageSealable = damageDetailsState.getPackageSealable();
        results[2] = this.packageSealableMapper.invoke(packageSealable);
        PackageSealingMethod sealingMethod = damageDetailsState.getSealingMethod();
        results[3] = this.sealingMethodMapper.invoke(sealingMethod);
        PackingMaterial packingMaterial = damageDetailsState.getPackingMaterial();
        results[4] = this.packingMaterialMapper.invoke(packingMaterial);
        Iterable iterable = (Iterable) ArraysKt.asList(results);

        // Every answer must map to ValidationResult.None
        boolean allValid = true;
        // The array always has five entries, so the loop always runs; it stops at the first result
        // that is not None.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                if (!((ValidationResult) iterator.next() instanceof ValidationResult.None)) {
                    allValid = false;
                    break;
                }
            }
        }

        // An "Other" choice needs its free-text description
        boolean otherDetailsValid = !(damageDetailsState.getSealingMethod() == PackageSealingMethod.Other && StringUtils2.isBlank(damageDetailsState.getSealingMethodOther())
                || damageDetailsState.getPackingMaterial() == PackingMaterial.Other && StringUtils2.isBlank(damageDetailsState.getPackingMaterialOther()));
        // Example: hasPackageContentsIssue true with isResolved false gives false. With no issue
        // flagged but isSubmitting true it is also false. Only no flagged issue, or a resolved
        // one, while not submitting, gives true.
        boolean resolutionValid = !(this.hasPackageContentsIssue && !this.isResolved || this.isSubmitting);
        // Example: sealing method Other with blank sealing text makes the result false even when
        // all five mapped answers are None. A packing material other than Other ignores its free
        // text.
        return allValid && otherDetailsValid && resolutionValid;
    }
}
