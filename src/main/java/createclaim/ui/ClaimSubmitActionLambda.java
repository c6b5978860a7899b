/*
 * A single Function0 whose behaviour depends on switchingField. Case 0 handles the proceed choice
 * on the auto-approval prompt: it tracks it, closes the prompt and asks for the claims to be
 * submitted. Any other value returns the serial descriptor for an enum, taken from the serializer
 * info or built from its constants. The two wrapped objects change type with the case, so the
 * constructor arguments must match the chosen branch.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.claims.tracking.ClaimsSubmissionAnalyticsUtil;
import app.claims3.AnalyticsEvent;
import androidx.compose.runtime.MutableState;
import serializer.EnumSerialDescriptor;
import serializer.EnumSerializerInfo;
import serializer.PluginGeneratedSerialDescriptor;

public final class ClaimSubmitActionLambda implements Function0 {
    public final int switchingField;
    public final Object wrapped;
    public final Object wrapped2;

    public ClaimSubmitActionLambda(int i, Object obj, Object obj2) {
        this.switchingField = i;
        this.wrapped = obj;
        this.wrapped2 = obj2;
    }

    @Override
    public final Object invoke() {
        PluginGeneratedSerialDescriptor descriptorResult = null;
        // The casts below depend on this value. A wrapped object of the wrong type for its branch
        // throws ClassCastException.
        switch (this.switchingField) {
            case 0:
                Function1 function1 = (Function1) this.wrapped;
                MutableState mutableState2 = (MutableState) this.wrapped2;
                // The order is track, then close the prompt, then send the event. The prompt is
                // therefore already hidden when SubmitClaims is handled.
                ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(AnalyticsEvent.E8_18_4_21_CLAIM_SUBMISSION_AUTO_APPROVAL_PROCEED_CTA, null, null);
                mutableState2.setValue(Boolean.FALSE);
                // The true flag marks this submission as the one that came from the auto-approval
                // proceed path.
                function1.invoke(new CreateClaimEvent.SubmitClaims(true));
                return Unit.INSTANCE;
            default:
                EnumSerializerInfo enumSerializerInfo = (EnumSerializerInfo) this.wrapped;
                String str = (String) this.wrapped2;
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = enumSerializerInfo.descriptor;
                // A descriptor already held by the serializer info wins. Building happens only
                // when that descriptor is null.
                if (pluginGeneratedSerialDescriptor != null) {
                    descriptorResult = pluginGeneratedSerialDescriptor;
                } else {
                    // Builds a descriptor with one element per enum constant name
                    Enum[] enumArr = enumSerializerInfo.values;
                    // The name is the second wrapped object. The size is the constant count, so an
                    // enum with constants A and B gives a descriptor of size 2 with elements "A"
                    // and "B", and an empty values array gives zero elements.
                    EnumSerialDescriptor enumSerialDescriptor = new EnumSerialDescriptor(str, enumArr.length);
                    int length = enumArr.length;
                    for (int i = 0; i < length; i++) {
                        enumSerialDescriptor.addElement(enumArr[i].name(), false);
                    }
                    // The built descriptor is returned but not written back to enumSerializerInfo,
                    // so every call made while that field is null builds a new one.
                    descriptorResult = enumSerialDescriptor;
                }
                return descriptorResult;
        }
    }
}
