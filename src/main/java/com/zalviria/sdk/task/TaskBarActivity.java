/*
 * Shows a floating task bar over a full-screen root, with a message, a success button and, outside
 * the complete strategy, an abandon button, all styled from TaskBarConfig. onCreate builds the
 * views and wires clicks so that each user choice reaches the TaskBarCallback taken from the
 * config. Most choices then run dismissAnimated, which shrinks the bar back toward the
 * ChatHeadsLocator anchor and finishes only after both the bar and root animations end. Entry
 * plays the same translation in reverse on the first pre-draw. onStart, onResume and onStop handle
 * registration with the event recorder and the connectivity monitor, whose updates can finish the
 * activity or show an alert.
 */
package com.zalviria.sdk.task;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.sdk.ActivityHost;
import com.zalviria.sdk.AppInfo;
import com.zalviria.sdk.ConfirmDialog;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.ResourceModel;
import com.zalviria.sdk.SdkEvent;
import com.zalviria.sdk.chatheads.ChatHeadsLocator;
import com.zalviria.sdk.connectivity.ConnectivityMonitor;
import com.zalviria.sdk.coordinator.ActivityCoordinator;
import com.zalviria.sdk.log.Logger;

import java.util.Observable;
import java.util.Observer;

import dagger.Lazy;

public class TaskBarActivity extends Activity implements Observer{
	private ViewGroup rootLayout;
	
	private TaskBarCallback callback;
	
	private Button abandonButton;
	private Button successButton;
	private TextView messageView;
	private TaskBarView taskBarView;
	
	/**
	 * Tapping the root outside the bar starts the exit animation first and then reports a cancel;
	 * the callback may be absent, so it is checked.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			dismissAnimated();
			if(callback!=null)
				callback.onCancel();
		}
	};
	
	/**
	 * Handed to the config in onCreate so code holding the config can close this activity with the
	 * same exit animation; onDestroy clears it again.
	 */
	private ActivityListener listener = new ActivityListener() {
		@Override
		public void onDismiss() {
			dismissAnimated();
		}
	};

    /**
     * The pressed state is added before the enabled state because a StateListDrawable uses the
     * first matching entry, and a pressed button is also enabled; in the reverse order the darker
     * pressed colour would never show.
     */
    private Drawable createButtonBackground(int color){
        ColorDrawable normal = new ColorDrawable(color);
        ColorDrawable pressed = new ColorDrawable(darkenColor(color));

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, normal);
        return stateListDrawable;
    }

    /**
     * Works in HSV so only the value channel changes while hue and saturation stay put; for
     * example a value of 1.0 becomes 0.8, and 0.5 becomes 0.4.
     */
    private int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f; // reduce brightness by 20%
        return Color.HSVToColor(hsv);
    }
	
	/**
	 * Appends the message, a space, the policy link text and a trailing space, then marks only the
	 * policy text clickable. With message "Hi" and policy "Terms" the text is "Hi Terms " of
	 * length 9, so the span runs from 9 - 5 - 1 = 3 to 8, covering exactly "Terms" and not the
	 * trailing space.
	 */
	private void showMessage(){
        SpannableStringBuilder sb = new SpannableStringBuilder();
        Spanned description = config.isHtmlEnabled() ? Html.fromHtml(config.getMessage()) : new SpannableString(config.getMessage());
        String policy = session.getPolicyLinkText();

        sb.append(description);
        sb.append(" ");
        sb.append(policy);
        sb.append(" ");

        ClickableSpan clickPolicy = new ClickableSpan() {
            public void onClick(View textView) {
                callback.onPolicyClicked();
            }
        };
        sb.setSpan(clickPolicy, sb.length() -  policy.length() - 1, sb.length() -1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageView.setText(sb);
        // The clickable span needs LinkMovementMethod to receive taps; it replaces the
        // ScrollingMovementMethod set in createMessageView, and since it extends
        // ScrollingMovementMethod the text can still scroll.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
	}	
	
	/**
	 * Returns empty text for a null label so setText never receives null; otherwise the whole
	 * label is made bold.
	 */
	private SpannableString boldText(String label){
		if(label == null)
			return new SpannableString("");
		SpannableString str = new SpannableString(label);
		str.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), 0);
		return str;
	}
	
	private TextView createMessageView(){
		// An anonymous subclass whose instance initializer runs inside the constructor, so View's
		// hidden scrollbar initializer can be invoked on the new view with an empty
		// styled-attribute array. The method name depends on whether the device runs below
		// Lollipop, and any reflection failure is swallowed so creation still succeeds.
		TextView v = new TextView(this){{
			setVerticalScrollBarEnabled(true);
			setMovementMethod(ScrollingMovementMethod.getInstance());

			// initialize scrollbars through reflection
			TypedArray a = getContext().getTheme().obtainStyledAttributes(new int[] {});
			try {
				int ver = Build.VERSION.SDK_INT;
				if (ver < Build.VERSION_CODES.LOLLIPOP) {
					View.class.getDeclaredMethod("initializeScrollbars", TypedArray.class). invoke(this, a);
				} else {
					View.class.getDeclaredMethod("initializeScrollbarsInternal", TypedArray.class). invoke(this, a);
				}
			}
			catch(Exception e){
					// ignore
			}
			// Recycled whether or not the reflection call succeeded, returning the array to the
			// theme.
			a.recycle();
		}};
		return v;
	}
	
	/**
	 * Starts the exit animation, then reports success; notifyAbandon follows the same order for
	 * the abandon result.
	 */
	private void notifySuccess(){
		dismissAnimated();
		if(callback!=null)
			callback.onSuccess();
	}
	
	private void notifyAbandon(){
		dismissAnimated();
		if(callback!=null)
			callback.onAbandon();
	}

    /**
     * Adds half of 60 dp to the anchor position, giving the centre of a 60 dp square there, then
     * subtracts the bar's on-screen y; x is left as is. Example: position (100, 200) with
     * dpToPx(60) = 120 gives (160, 260), and if the bar's screen y is 50 the result is (160, 210).
     */
    private Point computeAnchorPoint(){
        float startX  = anchor.getPosition().x + density.dpToPx(60)/2;
        float startY = anchor.getPosition().y + density.dpToPx(60)/2;
       
        int[] pos =  new int[2];
        taskBarView.getLocationOnScreen(pos);
        startY -= pos[1]; // make anchor coords relative to the root view of this activity
        return new Point((int)startX,(int)startY);
    }

	/**
	 * Defers the setup to the first pre-draw, when layout has run and computeTranslation can read
	 * real bounds and screen location. The bar is moved onto the anchor at scale zero with the
	 * root transparent, then both animate back to identity, so the bar grows out of the anchor
	 * while the root fades in.
	 */
	private void animateEntry(){
        taskBarView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                int[] translate = computeTranslation();
                int translateX = translate[0];
                int translateY = translate[1];

                taskBarView.setTranslationX(translateX);
                taskBarView.setTranslationY(translateY);
                taskBarView.setScaleX(0);
                taskBarView.setScaleY(0);
                rootLayout.setAlpha(0.0f);

                taskBarView.animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f);
                rootLayout.animate().alpha(1f);

                // The listener removes itself so the jump to the anchor happens only once rather
                // than on every later frame; returning true lets this frame draw.
                taskBarView.getViewTreeObserver().removeOnPreDrawListener(this);

                return true;
            }
        });
	}

    /**
     * Returns the offset that moves the bar's centre onto the anchor point, treating bounds
     * entries 0 and 1 as origin and 2 and 3 as extents. With anchor (160, 210) and bounds {20,
     * 100, 400, 300} the centre is (220, 250) and the result is {-60, -40}.
     */
    private int [] computeTranslation(){
        Point start = computeAnchorPoint();

        // offset by the center of the task bar to align it with the anchor
        int [] taskBarBox = taskBarView.getBounds();
        int centerX = taskBarBox[0] + taskBarBox[2]/2;
        int centerY = taskBarBox[1] + taskBarBox[3]/2;

        int translateX = start.x - centerX;
        int translateY = start.y - centerY;

        return new int [] { translateX, translateY};
    }
	
    /**
     * Builds a vertical, centred root holding the TaskBarView, and puts the message, the success
     * button and, outside the complete strategy, the abandon button into the bar's content
     * container in that order. The message has weight 1 and the 45 dp buttons weight 0, so the
     * buttons keep their height and the message takes the remaining space. The view fields are
     * assigned here, and onCreate reads them right after this returns.
     */
    private void buildLayout(){
    	boolean completeStrategy = config.isCompleteStrategy();
		
		final Context ctx = this;
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams lprsFull = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lprsFull.gravity = Gravity.CENTER;
        root.setLayoutParams(lprsFull);
        root.setGravity(Gravity.CENTER);
        rootLayout = root;

        // init taskbar view
        TaskBarView customView = new TaskBarView(this, config, session, density, bridge);
        customView.setListener(new TaskBarView.TaskBarListener(){
            @Override
            public void onCancel(){
                if(callback!=null) // user cancelled a task
                    callback.onCancel();

                dismissAnimated(); // ensure dismissal
            }
            @Override
            public void onSkip(){ // user skipped a task
		        // Skip goes through a confirmation and then calls finish directly, so unlike the
		        // cancel path it closes without the exit animation.
		        confirmDialog.confirmSkip(TaskBarActivity.this, new Runnable() {
		        	@Override
		        	public void run() {
		        		if(callback!=null) // skip confirmed
		                    callback.onSkip();
		        		
		        		finish(); // ensure dismissal
		        	}
		        });
            }
        });
        
        // create button view
        Button abandonBtnView = new Button(this);

        LinearLayout.LayoutParams lprsAbandonButton = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, density.dpToPx(45));
        lprsAbandonButton.setMargins(0, density.dpToPx(10), 0, density.dpToPx(10));
        lprsAbandonButton.weight = 0.0f;
        abandonBtnView.setLayoutParams(lprsAbandonButton);
        abandonBtnView.setText(config.getAbandonText());
        abandonBtnView.setId(2);

        Button successBtnView = new Button(this);

        LinearLayout.LayoutParams lprsSuccessButton = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, density.dpToPx(45));
        // This value becomes the bottom margin: 16 dp when the success button is the last view,
        // and 0 otherwise, where the abandon button with its own 10 dp top margin follows.
        int topMargin = completeStrategy ? 16 : 0;
        lprsSuccessButton.setMargins(0, density.dpToPx(16), 0, density.dpToPx(topMargin));
        lprsSuccessButton.weight = 0.0f;
        successBtnView.setLayoutParams(lprsSuccessButton);
        // Plain text here; onCreate later replaces it with a bold version.
        successBtnView.setText(!completeStrategy ? config.getSuccessText() : config.getCompleteText());
        successBtnView.setId(3);

		TextView content = createMessageView();
        LinearLayout.LayoutParams lprsContentView= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lprsContentView.setMargins(0, density.dpToPx(10), 0, 0);
        lprsContentView.weight = 1.0f;
        content.setLayoutParams(lprsContentView);
        content.setPadding(0,0,density.dpToPx(5),0);

        abandonButton = abandonBtnView;
        successButton = successBtnView;
        messageView = content;
        taskBarView = customView;
        
        rootLayout.addView(customView);
        customView.getContentContainer().addView(content);
        customView.getContentContainer().addView(successBtnView);

        if(!config.isCompleteStrategy()) // the abandon button is only shown outside the complete strategy
        	customView.getContentContainer().addView(abandonBtnView);
        
        setContentView(rootLayout);
    }

    /**
     * Plays the entry motion in reverse, toward the anchor, and gives both the bar and root
     * animations one shared listener so that finish runs once both have ended.
     */
    private void dismissAnimated(){
        final Animator.AnimatorListener dismissListener = createDismissListener();

        final int[] translation = computeTranslation();
        final int translateX = translation[0];
        final int translateY = translation[1];

        if(taskBarView != null)
            taskBarView.animate().translationX(translateX).translationY(translateY).scaleX(0f).scaleY(0f).setListener(dismissListener);
        if(rootLayout != null)
            rootLayout.animate().alpha(0.0f).setListener(dismissListener);
    }

    /**
     * count starts at 2, one for each animation started in dismissAnimated; end and cancel both
     * decrement, so a cancelled animation still lets the activity finish. decrement is
     * synchronized so the two callbacks cannot lose an update.
     */
    private Animator.AnimatorListener createDismissListener(){
        return new Animator.AnimatorListener() {
            int count = 2;

            private synchronized void decrement(){
                count --;
                finishIfDone();
            }

            private void finishIfDone(){
                if(count<=0)
                    finish();
            }

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                decrement();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                decrement();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        };
    }
    
    @Override
    public void onBackPressed() {
    	// As on the other cancel paths, the callback is only called when present.
    	if(callback!=null)
    		callback.onCancel();
    	dismissAnimated();
    }
	private Drawable createAbandonBackground() {

		return createButtonBackground(config.getAbandonButtonColor());
	}
	
	private Drawable createDefaultBackground() {

		return createButtonBackground(config.getSuccessButtonColor());
	}
	
	private Drawable createAlternateBackground() {
		return createButtonBackground(config.getSuccessButtonColor());
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Without a host the activity finishes before touching any other field. The fields read
        // below are assigned outside this class and are used as soon as attach returns.
        final ActivityHost host = ActivityCoordinator.activityHost;
        if(host!=null)
        	host.attach(this);
        else{
        	finish();
        	return;
        }
        
        // Publishes the dismiss hook on the config and copies its callback, which every click path
        // checks for null before use.
        config.activityListener = listener;
        this.callback = config.callback;
        buildLayout();
        rootLayout.setBackgroundColor(config.getBackgroundColor());
        rootLayout.setOnClickListener(clickListener);
        
        // set background drawables
        abandonButton.setBackground(createAbandonBackground());
        // Both branches build the drawable from the success button colour, so the strategy does
        // not change the background here.
        if(!config.isCompleteStrategy())
        	successButton.setBackground(createDefaultBackground());
        else
        	successButton.setBackground(createAlternateBackground());
        
        // set label contents
        
        // abandon button
        abandonButton.setTextColor(config.getAbandonTextColor());
        abandonButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.getAbandonTextSize());
        // boldText turns a null label into empty text, replacing the plain label set in
        // buildLayout.
        abandonButton.setText(boldText(config.getAbandonText()));
        abandonButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				logger.logInfo( TaskBarActivity.this.getClass().getSimpleName(), "L02E011","Abandon button pressed");
				
				// A confirmation appears only when both HTML and confirmation are enabled, and
				// notifyAbandon runs only on confirm; otherwise abandon is reported at once.
				if(config.isHtmlEnabled() && config.isConfirmationEnabled()){
					ConfirmDialog.show(TaskBarActivity.this, session.getCancelMessage(), session.getConfirmText(), session.getCancelCancel(), new Runnable() {
						@Override
						public void run() {
							notifyAbandon(); // test aborted definitively
						}
					});
				}
				else
					notifyAbandon(); // test aborted definitively
				
			}
		});
        
        // success button
        successButton.setTextColor(config.getSuccessTextColor());
        successButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.getSuccessTextSize());
        if(!config.isCompleteStrategy())
        	successButton.setText(boldText(config.getSuccessText()));
        else
        	successButton.setText(boldText(config.getCompleteText()));
        successButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				logger.logInfo(TaskBarActivity.this.getClass().getSimpleName(), "L02E010", "Success button pressed");
				
				// Picks the confirmation text by strategy, matching the button label chosen above.
				final String skipTaskConfirmationMessage = config.isCompleteStrategy() ? config.getCompleteConfirmation() : config.getSuccessConfirmation();
				
				if(config.isHtmlEnabled() && config.isConfirmationEnabled()){
					ConfirmDialog.show(TaskBarActivity.this, skipTaskConfirmationMessage, session.getConfirmText(), session.getCancelCancel(), new Runnable() {
						@Override
						public void run() {
							notifySuccess();
						}
					});
				}
				else
					notifySuccess();
				
			}
		});

        // With a policy link the message gets an appended clickable link; otherwise it is set as
        // HTML or plain text depending on the config.
        if(session.isPolicyLinkEnabled())
            showMessage();
        else {
            messageView.setText(config.isHtmlEnabled() ? Html.fromHtml(config.getMessage()) : config.getMessage());
        }
        messageView.setTextColor(config.getMessageTextColor());
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.getMessageTextSize());
		
        // The entry animation runs only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null){
			animateEntry();
		}
        
    }
	
    @Override
    public void onDestroy() {
    	// Both are null-checked because onCreate can finish early, before the listener is set or
    	// any view is built.
    	if(config!=null)
    		config.activityListener = null;
    	
    	if(taskBarView!=null)
    		taskBarView.release();
    	
    	super.onDestroy();
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		// java.util.Observable ignores an observer it already holds, so repeated resumes do not
		// register twice; onStop removes it.
		connectivity.addObserver(this);
		
		if(taskBarView!=null)
    		taskBarView.resume();
	}
    
	@Override
    protected void onStart() {
        super.onStart();
        logger.logInfo( TaskBarActivity.class.getSimpleName(), "L02E008", "Presenting floating taskbar...");
        
		// With recording off, the event source is made visible only while this activity is
		// started; with recording on and not paused, both views are registered for touch events
		// instead. onStop undoes each step under the same conditions.
		if (!session.isRecordingEnabled())
			eventSource.get().setVisible(true);
		
        if (session.isRecordingEnabled() && !session.isRecordingPaused()) {
			eventSource.get().registerView(taskBarView); // subscribe recorder to touch events if needed
			eventSource.get().registerView(rootLayout);
		}
    }
       
    @Override
    protected void onStop() {
        super.onStop();
        logger.logInfo( TaskBarActivity.class.getSimpleName(), "L02E009", "Dismissing floating taskbar...");
        
        if(taskBarView!=null)
    		taskBarView.pause();
        
		if (session.isRecordingEnabled() && !session.isRecordingPaused()) {
			eventSource.get().unregisterView(taskBarView);
			eventSource.get().unregisterView(rootLayout);
		}
		
		connectivity.deleteObserver(this);

		if (!session.isRecordingEnabled())
			eventSource.get().setVisible(false);
    }
    
	@Override
	public void update(Observable observable, Object data) {
		// Data from the monitor is cast to its state; null is ignored, a finish request takes
		// precedence, and only otherwise does a lost connection show an alert.
		final ConnectivityMonitor.ConnectivityState state = (ConnectivityMonitor.ConnectivityState)data;
		
		if(state == null)
			return;

		if(state.shouldFinish()){
			finish();
		}
		else
			if(!state.isConnected()){
				connectivity.showAlert(this);
			}
	}
    
	ResourceModel session;
	DeviceUtils density;
	TaskBarConfig config;
	Logger logger;
	Lazy<SdkEvent> eventSource;
	ConfirmDialog confirmDialog;
	AppInfo bridge;
	ConnectivityMonitor connectivity;

	ChatHeadsLocator anchor;
}
