/*
 * Draws the address template form by forwarding twenty-four captured values to
 * AddressFormScreen.TemplateForm, along with the Composer passed to invoke. Those values are the
 * template, the navigation controller, text values, their change callbacks, optional Integer
 * limits and resources, the required flag and an Android context. The constructor and the call
 * list these values in the same order. Only the final constructor int is adjusted, and everything
 * else passes through unchanged.
 */
package createclaim.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.editaddress.domain.models.TemplateDetail;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

public final class TemplateFieldContent implements Function2 {
    public final Context context;
    public final TemplateDetail template;
    public final String title;
    public final NavController navigator;
    public final Function1 onTitleChange;
    public final int changedFlags;
    public final String errorText;
    public final Function1 onValueChange;
    public final Integer maxLength;
    public final String subtitle;
    public final String helperText;
    public final Integer minLines;
    public final String hint;
    public final Function1 onError;
    public final String placeholder;
    public final Function1 onHintChange;
    public final Function1 onHelperChange;
    public final Integer iconRes;
    public final boolean required;
    public final Function1 onLabelChange;
    public final Integer maxLines;
    public final String fieldLabel;
    public final Function1 onInput;
    public final String value;
    public final Integer titleRes;

    /**
     * Arguments are stored by position, and invoke reads them back in this same order. Inserting
     * or moving a parameter means changing the assignments and the TemplateForm call together.
     * Otherwise values of matching types, such as neighbouring Strings, shift into the wrong slots
     * without any compile error.
     */
    public TemplateFieldContent(TemplateDetail templateDetail, String str, NavController navController, String str2, Function1 function1, Integer num, String str3, Function1 function12, String str4, Function1 function13, String str5, Function1 function14, Integer num2, String str6, Function1 function15, boolean z, String str7, Function1 function16, Integer num3, Integer num4, String str8, Function1 function17, Integer num5, Context context, int i) {
        this.template = templateDetail;
        this.title = str;
        this.navigator = navController;
        this.subtitle = str2;
        this.onTitleChange = function1;
        this.titleRes = num;
        this.hint = str3;
        this.onHintChange = function12;
        this.placeholder = str4;
        this.onValueChange = function13;
        this.value = str5;
        this.onInput = function14;
        this.maxLength = num2;
        this.errorText = str6;
        this.onError = function15;
        // required is the only primitive here. The Integer fields are boxed, so they can carry
        // null through to TemplateForm unchanged.
        this.required = z;
        this.fieldLabel = str7;
        this.onLabelChange = function16;
        this.minLines = num3;
        this.maxLines = num4;
        this.helperText = str8;
        this.onHelperChange = function17;
        this.iconRes = num5;
        this.context = context;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The last constructor int is the only flag input. OR with 1 sets its lowest bit first, so
        // 8 becomes 9 before updateChangedFlags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AddressFormScreen.TemplateForm(this.template, title, this.navigator, subtitle, onTitleChange, titleRes, hint, onHintChange, placeholder, onValueChange, value, onInput, maxLength, errorText, this.onError, required, fieldLabel, onLabelChange, minLines, maxLines, helperText, onHelperChange, iconRes, context, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
