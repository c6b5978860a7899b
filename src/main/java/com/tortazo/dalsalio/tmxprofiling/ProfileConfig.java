package com.tortazo.dalsalio.tmxprofiling;

import android.content.Context;

/**
 * What the collectors read of the profiling settings: the app's context.
 */
public class ProfileConfig {
    public Context context;
}
