/*
 * Keeps the Context passed at construction and returns it unchanged. The constructor throws on a
 * null context.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class ContextHolder {

    private Context context;

    public ContextHolder(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }
}
