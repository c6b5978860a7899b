/*
 * Decides, when the user leaves a chat, whether to show a post-chat survey and where its address
 * comes from, then either swaps a survey fragment into the given container or ends the engagement
 * and closes the screen. openSurvey is the entry point. A first call may ask for confirmation in a
 * dialog or go straight to the survey, reusing an address stored on the messaging object or
 * fetching one over the network. Once surveyDisplayed is set, the next call closes everything.
 * surveyDisplayed, callFromCallScreen and postChatSurvey carry that state between calls, and
 * saveSurveyFragment/onSurveyFragmentRestored keep the fragment across activity recreation.
 * destroy sets activity and nuanMessaging to null, and most methods dereference those fields.
 */
package com.ixnotec.chat.components;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.Responses.SurveyUrlResponse;
import com.ixnotec.chat.SurveyURLAPI;
import com.ixnotec.util.Util;

public class PostChatSurveyManager {

    private AppCompatActivity activity;
    private NuanceMessagingFragment.NuanceMessagingFragmentActionListener nuanceMessagingFragmentActionListener;
    private NuanMessaging nuanMessaging;
    private PostChatSurveyFragment postChatSurvey;
    /**
     * Layout id of the view whose fragments the survey replaces.
     */
    private int container;
    private PostChatSurveyListener postChatSurveyListener;
    /**
     * Set by the caller so that openSurvey offers the survey even with no stored address and no
     * chat in progress; reset to false each time a survey is shown.
     */
    private boolean callFromCallScreen;
    /**
     * Set as soon as the survey is requested, before any address arrives, and cleared only by
     * destroy.
     */
    private boolean surveyDisplayed;


    public PostChatSurveyManager(AppCompatActivity activity, NuanMessaging nuanMessaging, int container) {
        this.activity = activity;
        this.nuanMessaging = nuanMessaging;
        this.container = container;
    }

    /**
     * The stored address is cleared after one use, so the next request fetches a new one.
     */
    private void openPostChatSurveyFromSavedUrl() {
        showPostChatSurvey(nuanMessaging.getSurveyURL());
        nuanMessaging.setSurveyURL(null);
    }

    /**
     * The positive button goes on to the survey; the negative button skips it and ends the chat
     * through closeUtil.
     */
    private void showChatCloseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.NuanceAlertDialogTheme_AlertDialogTheme);
        builder.setPositiveButton(Util.getStringResource(activity, "dlg_chat_close_positive", R.string.dlg_chat_close_positive), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                openPostChatSurveyFragment();
            }
        });

        builder.setNegativeButton(Util.getStringResource(activity, "dlg_chat_close_neagtive", R.string.dlg_chat_close_neagtive), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                closeUtil();
            }
        });

        AlertDialog alert11 = builder.create();
        alert11.setTitle(Util.getStringResource(activity, "dlg_chat_close_title", R.string.dlg_chat_close_title));
        alert11.setMessage(Util.getStringResource(activity, "dlg_chat_close_message", R.string.dlg_chat_close_message));
        alert11.show();
    }


    private void openPostChatSurveyFragment() {
        // Set before the address is known, so an openSurvey call during the fetch takes the close
        // path instead of starting a second fetch.
        surveyDisplayed = true;
        if (nuanMessaging.getSurveyURL() != null) {
            openPostChatSurveyFromSavedUrl();
        } else {
            openPostChatSurveyFragmentAsync();
        }
    }

    private void openPostChatSurveyFragmentAsync() {
        SurveyURLAPI surveyURLAPI = new SurveyURLAPI();
        surveyURLAPI.getSurveyData(new OnSuccessListener<SurveyUrlResponse>() {
            @Override
            public void onResponse(SurveyUrlResponse response) {
                if (nuanMessaging != null) {
                    // The address is the survey URL and its launch data joined by '?': base "u"
                    // and data "d" give "u?d". The engagement is closed only after the survey is
                    // shown, and the null check skips both steps if destroy ran before the reply.
                    showPostChatSurvey(response.getSurveyUrl() + "?" + response.getSurveyLaunchData());
                    nuanMessaging.closeEngagement();
                }
            }
        }, new OnErrorListener() {
            @Override
            public void onErrorResponse(Response error) {
                // On failure there is no survey, so the status code is only logged and the chat is
                // closed.
                Log.d("Nuan Messaging:Survey", "" + error.getStatusCode());
                if (nuanMessaging != null)
                    closeUtil();
            }
        });

    }


    private void showPostChatSurvey(String surveyUrl) {
        postChatSurvey = new PostChatSurveyFragment();
        Bundle bundle = new Bundle();
        // Stored in the fragment's arguments as a Serializable under the key "url".
        bundle.putSerializable("url", surveyUrl);
        postChatSurvey.setArguments(bundle);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes the fragments already in the container, so the survey takes their place.
        transaction.replace(container, postChatSurvey);
        transaction.commit();
        callFromCallScreen = false;
        // Notifies the listener given to the most recent openSurvey, if one was given.
        if (postChatSurveyListener != null)
            postChatSurveyListener.onVisible();
    }

    public boolean isSurveyDisplayed() {
        return surveyDisplayed;
    }

    /**
     * Returns true when it acted (started the survey, showed the dialog or closed the chat) and
     * false when there is nothing to survey, so the caller can act on its own. The
     * showPostChatDialog boolean resource chooses between asking first and going straight to the
     * survey.
     */
    public boolean openSurvey(PostChatSurveyListener listener) {
        postChatSurveyListener = listener;
        // A second call while a survey is up closes the survey's layer and ends the chat.
        if (surveyDisplayed) {
            if (postChatSurvey != null)
                postChatSurvey.closeCILayer();
            closeUtil();
        } else if (callFromCallScreen || nuanMessaging.getSurveyURL() != null || nuanMessaging.isChatInProgress()) {
            if (activity.getResources().getBoolean(R.bool.showPostChatDialog)) {
                showChatCloseDialog();
            } else {
                openPostChatSurveyFragment();
            }
        } else
            return false;
        return true;
    }


    /**
     * Returns whether a fragment was saved. The key "surveyFrag" must match the one read by
     * onSurveyFragmentRestored.
     */
    public boolean saveSurveyFragment(@NonNull Bundle outState) {
        if (postChatSurvey != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager.putFragment(outState, "surveyFrag", postChatSurvey);
            return true;
        }
        return false;
    }

    /**
     * A restored fragment marks the survey as displayed, so the next openSurvey closes it instead
     * of opening another.
     */
    public boolean onSurveyFragmentRestored(@NonNull Bundle savedInstanceState) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        postChatSurvey =  (PostChatSurveyFragment) fragmentManager.getFragment(savedInstanceState, "surveyFrag");
        if (postChatSurvey != null){
            surveyDisplayed = true;
            return true;
        }
        return false;
    }

    public void setCallFromCallScreen(boolean callFromCallScreen) {
        this.callFromCallScreen = callFromCallScreen;
    }

    public void setNuanceMessagingFragmentActionListener(NuanceMessagingFragment.NuanceMessagingFragmentActionListener nuanceMessagingFragmentActionListener) {
        this.nuanceMessagingFragmentActionListener = nuanceMessagingFragmentActionListener;
    }

    public void destroy(){
        postChatSurvey = null;
        activity = null;
        nuanMessaging = null;
        surveyDisplayed = false;
        postChatSurveyListener =null;
    }


    /**
     * The window-state listener hears onClosed, and also onEngagementEnded if a chat was still in
     * progress; that check runs before closeEngagement. Finishing then goes to the fragment action
     * listener when one is set, and otherwise the activity finishes itself.
     */
    private void closeUtil() {
        if (nuanMessaging.getWindowStateListener() != null) {
            nuanMessaging.getWindowStateListener().onClosed();
            if (nuanMessaging.isChatInProgress())
                nuanMessaging.getWindowStateListener().onEngagementEnded();
        }
        nuanMessaging.closeEngagement();
        if (nuanceMessagingFragmentActionListener != null)
            nuanceMessagingFragmentActionListener.onFinish();
        else
            activity.finish();
    }

    /**
     * Called each time a survey fragment is committed.
     */
    public interface PostChatSurveyListener {
        void onVisible();
    }
}
