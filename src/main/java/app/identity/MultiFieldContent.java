/*
 * Composable content lambda that re-renders the add-phone success effect using every value
 * captured at construction: a content lambda, a navigation controller, a view model and five
 * strings.
 */
package app.identity;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import phoneverify.PhoneNumberViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiFieldContent implements Function2 {

    public final Function3 content;

    public final NavHostController navController;

    /**
     * The five strings are passed by position and share one type, so their constructor order must
     * match SuccessEffect's parameter order; a swap would still compile.
     */
    public final String firstText;

    public final String secondText;

    public final PhoneNumberViewModel viewModel;

    public final String thirdText;

    public final String fourthText;

    public final String fifthText;

    /**
     * Caller change flags; invoke ORs in 1, so 0 becomes 1 and 2 becomes 3.
     */
    public final int changed;

    public MultiFieldContent(Function3 function3, NavHostController navController2, String str, String str2, PhoneNumberViewModel phoneNumberViewModel, String str3, String str4, String str5, int i) {
        this.content = function3;
        this.navController = navController2;
        this.firstText = str;
        this.secondText = str2;
        this.viewModel = phoneNumberViewModel;
        this.thirdText = str3;
        this.fourthText = str4;
        this.fifthText = str5;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String str = this.firstText;
        AddPhoneNumberScreenKt.SuccessEffect(this.content, this.navController, str, this.secondText, this.viewModel, this.thirdText, this.fourthText, this.fifthText, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
