package com.zalviria.sdk.customviews;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A chronometer that can stop itself after a given time and report it.
 */
public class ChronometerView extends Chronometer {
    public ChronometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts from zero; once limitMillis have passed it stops and calls onLimit.
     */
    public void startWithLimit(final long limitMillis, final Function0<Unit> onLimit) {
        setBase(SystemClock.elapsedRealtime());
        setOnChronometerTickListener(new OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                if (SystemClock.elapsedRealtime() - getBase() >= limitMillis) {
                    stop();
                    setOnChronometerTickListener(null);
                    onLimit.invoke();
                }
            }
        });
        start();
    }
}
