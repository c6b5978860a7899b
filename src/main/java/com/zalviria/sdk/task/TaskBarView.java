package com.zalviria.sdk.task;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.sdk.AppInfo;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.ResourceModel;

/**
 * The card of TaskBarActivity: a header with the task bar title, a skip and a close button, over
 * the container that the activity fills with the message and its buttons.
 */
@SuppressLint("ViewConstructor")
public class TaskBarView extends LinearLayout {

    public interface TaskBarListener {
        void onCancel();

        void onSkip();
    }

    private final LinearLayout contentContainer;
    private TaskBarListener listener;

    public TaskBarView(Activity activity, TaskBarConfig config, ResourceModel session, DeviceUtils density, AppInfo bridge) {
        super(activity);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Taps inside the card stay here instead of reaching the background, which cancels.
        setClickable(true);
        int padding = density.dpToPx(16);
        setPadding(padding, padding, padding, padding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(padding, padding, padding, padding);
        setLayoutParams(params);

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(activity);
        title.setText(session.getTaskBarTitle());
        title.setTextColor(Color.BLACK);
        header.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button skip = new Button(activity);
        skip.setText("Skip");
        skip.setOnClickListener(v -> {
            if (listener != null && isEnabled()) {
                listener.onSkip();
            }
        });
        header.addView(skip, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            if (listener != null && isEnabled()) {
                listener.onCancel();
            }
        });
        header.addView(close, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header);

        contentContainer = new LinearLayout(activity);
        contentContainer.setOrientation(VERTICAL);
        addView(contentContainer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(TaskBarListener listener) {
        this.listener = listener;
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    /** Left, top, width and height of the card in its parent. */
    public int[] getBounds() {
        return new int[]{getLeft(), getTop(), getWidth(), getHeight()};
    }

    /** The buttons answer only while the screen is in front. */
    public void resume() {
        setEnabled(true);
    }

    public void pause() {
        setEnabled(false);
    }

    public void release() {
        listener = null;
    }
}
