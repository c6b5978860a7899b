/*
 * Zero-argument action with the same shape as the error task. It launches shareFormsEventSender
 * for the events object and user data preference in the held scope. It then passes the context,
 * name and handler to invokeWithFilesDirTyped with the events object's onFormShare callback when
 * that object is a TorroTorCreatedPageUserEvents or a GetLabelUserEvents. Any Exception is caught
 * and reported to Logger2 first and to the debug log second.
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

public final class UserDataSaveTask implements Function0 {
    public final CoroutineScope scope;
    public final Object events;
    public final Context context;
    public final String name;
    public final Function3 handler;
    public final UserDataPreference userDataPreference;

    public UserDataSaveTask(CoroutineScope coroutineScope, Object obj, Context context, String str, Function3 function3, UserDataPreference userDataPreference) {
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
            // The lambda forwards its continuation to the suspending sender, so the sender runs as
            // the body of the launched coroutine.
            CoroutineLauncher.launch(this.scope, null, null, (scope, continuation) -> ShareFormsEventSenderKt.shareFormsEventSender(this.events, this.userDataPreference, (kotlin.coroutines.Continuation) continuation), 3);
            Object obj = this.events;
            // Only these two event types get the file step; any other object, or null, ends the
            // call after the launch.
            if (obj instanceof TorroTorCreatedPageUserEvents) {
                // A null name becomes an empty string, so the downstream call never receives null
                // for it.
                ShareFormsAndDocsUi.invokeWithFilesDirTyped(this.context, this.name == null ? "" : this.name, ((TorroTorCreatedPageUserEvents) obj).getOnFormShare(), this.handler);
            } else if (obj instanceof GetLabelUserEvents) {
                ShareFormsAndDocsUi.invokeWithFilesDirTyped(this.context, this.name == null ? "" : this.name, ((GetLabelUserEvents) obj).getOnFormShare(), this.handler);
            }
        } catch (Exception e) {
            Logger2.log(AppUtilsKt.getTruncatedClassName(e), e);
            LogUtils.debug(ShareFormsAndDocsUi.getTAG() + " - " + ErrorMessages.messageOf(e));
        }
        return Unit.INSTANCE;
    }
}
