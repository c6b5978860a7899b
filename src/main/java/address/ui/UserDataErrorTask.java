/*
 * Zero-argument action that first launches ButtonComposables2 for the events object and user data
 * preference in the held coroutine scope. It then hands the context, name and handler, with that
 * type's filesDirHandler, to invokeWithFilesDir, depending on the events type. Any Exception
 * thrown in either step is caught and written to the debug log with the tag and message. It is
 * also passed to Logger2 with the exception's truncated class name, and invoke then returns Unit.
 */
package address.ui;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.label.ui.TorroTorCreatedPageUserEvents;
import label.ui.GetLabelUserEvents;

import app.nav.Logger2;
import app.support.AppUtilsKt;
import app.support.ErrorMessages;
import unnamed.LogUtils;

public final class UserDataErrorTask implements Function0 {
    public final CoroutineScope scope;
    public final Object events;
    public final Context context;
    public final String name;
    public final Function3 handler;
    public final UserDataPreference userDataPreference;

    public UserDataErrorTask(CoroutineScope coroutineScope, Object obj, Context context, String str, Function3 function3, UserDataPreference userDataPreference) {
        this.scope = coroutineScope;
        this.events = obj;
        this.context = context;
        this.name = str;
        this.handler = function3;
        this.userDataPreference = userDataPreference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            // The launch happens before the file step, so a failure in the file step does not undo
            // it; if launching throws, the file step is skipped.
            CoroutineLauncher.launch(this.scope, null, null, new ButtonComposables2(this.events, this.userDataPreference, null), 3);
            Object obj = this.events;
            // Events of any other type, including null, skip the file step after the launch.
            if (obj instanceof TorroTorCreatedPageUserEvents) {
                // A null name is passed on as an empty string.
                ShareFormsAndDocsUi.invokeWithFilesDir(this.context, this.name == null ? "" : this.name, ((TorroTorCreatedPageUserEvents) obj).filesDirHandler, this.handler);
            } else if (obj instanceof GetLabelUserEvents) {
                ShareFormsAndDocsUi.invokeWithFilesDir(this.context, this.name == null ? "" : this.name, ((GetLabelUserEvents) obj).filesDirHandler, this.handler);
            }
        } catch (Exception e) {
            LogUtils.debug(ShareFormsAndDocsUi.getTAG() + " - " + ErrorMessages.messageOf(e));
            Logger2.log(AppUtilsKt.getTruncatedClassName(e), e);
        }
        return Unit.INSTANCE;
    }
}
