/*
 * Shows a rich widget as a dialog-style fragment whose content a RenderingEngine draws into the
 * inflated container. The engine is built from the payload string in the arguments, and its
 * transition handler reports view changes back here; each change clears the container and renders
 * the next view. The fragment registers on the global event bus in onCreate and unregisters in
 * onDestroy. It closes itself when the close button is tapped, when the flow ends or when any
 * CustomActionEvent arrives. Closing removes the fragment by TAG, clears the engine and tells
 * GuideManager the view is gone.
 */
package com.ixnotec.chat.components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixnotec.chat.R;
import com.ixnotec.guide.GuideManager;
import com.ixnotec.guide.NuanceTransitionHandler;
import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.event.CustomActionEvent;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.TransitionHandler;
import com.ixnotec.richengine.store.WidgetData;
import com.ixnotec.util.Util;

import org.greenrobot.eventbus.Subscribe;

public class RichViewFragment extends Fragment implements TransitionHandler.OnViewChangeListener {

    /**
     * closeFragment looks the fragment up by this tag, so it must be added under TAG for any of
     * the close paths to remove it.
     */
    public static final String TAG = RichViewFragment.class.getName();
    /**
     * Argument key whose value decides the close button: only the exact string "optional" shows
     * it.
     */
    public static final String WIDGET_ACTION = RichViewFragment.class.getName() + ".WIDGET_ACTION";
    /**
     * Argument key for the payload: drawWidget reads it as a String, drawWidget1 reads it as a
     * parcelable WidgetData.
     */
    public static final String GUIDE_VIEW_PAYLOAD = RichViewFragment.class.getName() + ".GUIDE_VIEW_PAYLOAD";
    /**
     * Stays null until a draw succeeds, and closeFragment sets it back to null, so every later use
     * checks for null first.
     */
    RenderingEngine engine;

    public RichViewFragment() {
    }

    public static RichViewFragment newInstance(Bundle params) {
        RichViewFragment fragment = new RichViewFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated onCreate from failing.
        if (!GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_rich_view_dialog, container, false);
        View close = view.findViewById(R.id.img_close);
        // showClose has already hidden the button when an action is mandatory, so the listener is
        // only attached to a visible button.
        if (showClose(close)) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeFragment();
                }
            });
        }
        // With no saved state, or in a new instance that holds no engine yet, the widget is built
        // from the payload. Otherwise the engine this instance still holds is attached to the
        // freshly inflated container.
        if (getArguments() != null) {
            if (savedInstanceState == null || engine == null) {
                drawWidget(view);
            } else {
                if(engine != null) {
                    engine.initRendering(getContext(), (LinearLayout) view.findViewById(R.id.rich_view_container));
                    view.invalidate();
                }
            }
        }
        return view;
    }

    private boolean showClose(View view) {
        boolean status = false;
        // For example, WIDGET_ACTION "required" hides the button and returns false, while
        // "optional" keeps it visible and returns true.
        if(isWidgetActionMandatory()) {
            view.setVisibility(View.GONE);
        }else {
            status = true;
        }
        return status;
    }

    private boolean isWidgetActionMandatory() {
        if (!getArguments().getString(WIDGET_ACTION).equals("optional")) {
            return true;
        }
        return false;
    }

    public void drawWidget(View view) {
        String payload = getArguments().getString(GUIDE_VIEW_PAYLOAD);
        if(payload != null) {
            // Each draw builds a new engine; the listener is set before initRendering so that
            // transitions from the first rendered view already reach onViewChange.
            engine = new RenderingEngine(new NuanceTransitionHandler());
            GuideManager.getInstance().getGuideConfigs(engine, payload, null, null, false, true );
            engine.getTransitionHandler().setOnViewChangeListener(this);
            engine.initRendering(getContext(), (LinearLayout) view.findViewById(R.id.rich_view_container));
            view.invalidate();
        }
    }

    public void drawWidget1(View view) {
        // Unlike drawWidget, this takes an engine that the parcelable WidgetData already carries
        // instead of building one from a string.
        WidgetData widget = getArguments().getParcelable(GUIDE_VIEW_PAYLOAD);
        if (widget != null) {
            engine = widget.getEngine();
            engine.getTransitionHandler().setOnViewChangeListener(this);
            engine.initRendering(getContext(), (LinearLayout) view.findViewById(R.id.rich_view_container));
            view.invalidate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (engine != null) {
            // The engine is only cleared here; GuideManager.onViewRemoved is called from
            // closeFragment and onViewChange, not from this method.
            engine.clear();
        }
        GlobalBus.getBus().unregister(this);
    }

    private void closeFragment() {
        // When the fragment is detached, getActivity is null and f stays null, so only the engine
        // cleanup below runs.
        Fragment f = getActivity() == null ? null : getActivity().getSupportFragmentManager().findFragmentByTag(TAG);
        if (f != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where commit would throw.
            getActivity().getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
        }
        if (engine != null) {
            engine.clear();
            GuideManager.getInstance().onViewRemoved(engine);
            // Nulling the engine keeps onDestroy and any repeated close from clearing it a second
            // time.
            engine = null;
        }
    }

    @Override
    public void onViewChangeError(String toViewName) {

    }

    @Override
    public void onEnd() {
        closeFragment();
    }

    @Subscribe()
    public void onEvent(CustomActionEvent customActionEvent) {
        // The event's content is not read: any CustomActionEvent posted on the global bus closes
        // every registered instance.
        this.closeFragment();
    }

    @Override
    public void onViewChange(String fromViewName, String toViewName) {
        // Order matters: GuideManager drops the old view, the container is emptied, and only then
        // does the engine render the new view into it.
        GuideManager.getInstance().onViewRemoved(engine);
        ViewGroup list = (ViewGroup) getView().findViewById(R.id.rich_view_container);
        // removeAllViewsInLayout does not request a layout pass, which is why the container is
        // invalidated at the end.
        list.removeAllViewsInLayout();
        engine.renderViewByName(fromViewName, toViewName);

        if(getActivity() != null) {
            Util.hideKeyboard(getActivity().getCurrentFocus(), getContext());
        }
        //force refresh container
        list.invalidate();
    }
}
