/*
 * Shows a TooltipView for the ChatHeadsLocator target and hides it after ten seconds or on the
 * first touch. Both routes tell the target the tooltip is hidden and dismiss the view; the touch
 * route also cancels the pending timer. onPause hides the event source, informs the optional
 * dismiss listener and runs a script in the inner browser, while onResume makes the source visible
 * and shows the view again.
 */
package com.zalviria.sdk.task;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.zalviria.sdk.ActivityHost;
import com.zalviria.sdk.AppInfo;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.ResourceModel;
import com.zalviria.sdk.SdkEvent;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.chatheads.ChatHeadsLocator;
import com.zalviria.sdk.coordinator.ActivityCoordinator;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.task.tooltip.TooltipView;

import dagger.Lazy;

public class TooltipActivity extends Activity {

	private TooltipView tooltipView;
	
	/**
	 * Returns false so the touch is not consumed after the dismissal starts.
	 */
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// dismiss the tooltip
			TooltipActivity.this.onBackPressed();
			return false;
		}
	};
	
	private DismissListener dismissListener;
	/**
	 * Auto-dismiss delay in milliseconds.
	 */
	private final int timeoutMs = 10000;
	private Handler handler;
	private Runnable dismissRunnable;
	
	private void setupView(){
		tooltipView = new TooltipView(this, session, density, target, bridge);
		setContentView(tooltipView);
	}
	
	@Override
    public void onBackPressed() {
    	// dismiss the tooltip
		handler.removeCallbacks(dismissRunnable);
		// The timer is removed first so it cannot report the tooltip hidden and dismiss it a
		// second time.
		target.onTooltipHidden();
		tooltipView.dismiss(true);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		final ActivityHost host = ActivityCoordinator.activityHost;
        if(host!=null)
        	host.attach(this);
        else{
        	finish();
        	return;
        }

		// Tooltip data is optional; without it no dismiss listener is called on pause.
		if (tooltipData != null) {
			dismissListener = tooltipData.dismissListener;
		}
		
		setupView();
		target.onTooltipShown();
		tooltipView.setOnTouchListener(touchListener);
		
		// dismiss the tooltip automatically after 10 seconds
		handler = new Handler(Looper.getMainLooper());
		// Posted on the main looper so the timed dismissal runs on the UI thread after timeoutMs.
		dismissRunnable = new Runnable(){
            @Override
            public void run(){
            	target.onTooltipHidden();
        		tooltipView.dismiss(true);
            }
        };
        handler.postDelayed(dismissRunnable, timeoutMs);
	}
	
	@Override
    protected void onDestroy() {
        // handler is null when onCreate returned early; removing the callback stops a dismissal
        // after destruction.
        if (handler != null) {
            handler.removeCallbacks(dismissRunnable);
        }
        super.onDestroy();
    }
	
	@Override
	protected void onPause() {
		super.onPause();

		listenerRegistry.get().setVisible(false);

		if (dismissListener != null) {
			dismissListener.onDismissed();
		}
		
        
		// Runs on every pause, not only when the tooltip is finally dismissed.
		javaScriptBridge.runScript("javascript:UZ.bridge.sdk.on_tooltip_disappear()");
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		listenerRegistry.get().setVisible(true);
		
		tooltipView.show();
	}
	
	@Override
    protected void onStart() {
        super.onStart();
        logger.logInfo( TooltipActivity.class.getSimpleName(), "L02E006","Presenting tooltip...");
    }
       
    @Override
    protected void onStop() {
        super.onStop();
        logger.logInfo(TooltipActivity.class.getSimpleName(), "L02E007", "Dismissing tooltip...");
    }
    
	ResourceModel session;
	DeviceUtils density;
	Logger logger;
	
	ChatHeadsLocator target;
	Lazy<SdkEvent> listenerRegistry;
	AppInfo bridge;
	TooltipData tooltipData;
	InnerBrowserManager javaScriptBridge;
}
