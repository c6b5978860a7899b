package com.ixnotec.chat.components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.guide.GuideManager;
import com.ixnotec.guide.NuanceTransitionHandler;
import com.ixnotec.logger.NLog;
import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.render.util.TransitionHandler;

/**
 * Shows a guide on the whole chat screen: fetches it by the "guideID" argument and moves through
 * its views until it ends.
 */
public class MessagingGuideFragment extends Fragment implements TransitionHandler.OnViewChangeListener {
    public static final String TAG = MessagingGuideFragment.class.getSimpleName();

    private RenderingEngine engine;
    private LinearLayout container;
    private LinkClickListener linkClickListener;

    /**
     * The screen that hosts the guide, which the chat's links go back to.
     */
    public interface LinkClickListener {
    }

    public static MessagingGuideFragment getInstance(Bundle args) {
        MessagingGuideFragment fragment = new MessagingGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setLinkClickListener(LinkClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        container = new LinearLayout(inflater.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(container);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String guideId = getArguments() != null ? getArguments().getString("guideID") : null;
        if (guideId == null) {
            return;
        }
        engine = new RenderingEngine(new NuanceTransitionHandler());
        engine.getTransitionHandler().setOnViewChangeListener(this);
        GuideManager.getInstance().getGuideConfigs(engine, guideId, new OnSuccessListener<Response>() {
            @Override
            public void onResponse(Response response) {
                if (isAdded() && container != null) {
                    engine.initRendering(requireActivity(), container);
                }
            }
        }, new OnErrorListener() {
            @Override
            public void onErrorResponse(Response response) {
                NLog.e("guide not loaded: " + (response != null ? response.getStatusCode() : ""));
                onEnd();
            }
        });
    }

    @Override
    public void onViewChange(String screen, String modal) {
        GuideManager.getInstance().onViewRemoved(engine);
        engine.renderViewByName(screen, modal);
    }

    @Override
    public void onViewChangeError(String error) {
        NLog.e(error);
    }

    @Override
    public void onEnd() {
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        if (engine != null) {
            engine.clear();
        }
        container = null;
        super.onDestroyView();
    }
}
