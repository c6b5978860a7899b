/*
 * No-argument callback that first launches a coroutine in the captured scope to run a
 * DangerousGoodsLinkEvent for the user preference, then calls ExternalLinkOpener.open with the
 * captured context and string.
 */
package app.shipping3;

import android.content.Context;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.support.ExternalLinkOpener;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Context launch action - opens external link
 */
public final class ContextLaunchAction implements Function0 
{
    public final CoroutineScope session;
    /**
     * Forwarded as it stands as the second argument of ExternalLinkOpener.open.
     */
    public final String message;
    public final Context context;
    public final UserDataPreference userPreference;

    public ContextLaunchAction(Context context, UserDataPreference userPreference, CoroutineScope session, String message) 
    {
        this.session = session;
        this.message = message;
        this.context = context;
        this.userPreference = userPreference;
    }

    @Override
    public final Object invoke() 
    {
        // The coroutine body ignores its scope parameter and hands only the continuation to the
        // event's invoke.
        CoroutineLauncher.launch(session, null, null, (scope1, continuation) -> new DangerousGoodsLinkEvent(userPreference).invoke(continuation), 3);
        ExternalLinkOpener.open(context, message);
        return Unit.INSTANCE;
    }
}
