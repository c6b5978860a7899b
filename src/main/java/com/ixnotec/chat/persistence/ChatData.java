/*
 * Keeps chat state in static fields for the whole process, split into two kinds. The VA flag, the
 * agent sound preference, the last viewed positions and arbitrary string keys are stored in one
 * private SharedPreferences file opened by init. The customer ID, the parameter maps, the async
 * and mix flags and the async responses live only in memory. init has to run before any stored
 * value can be read or written, and every write uses commit(), so it finishes before the call
 * returns.
 */
package com.ixnotec.chat.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnotec.chat.Responses.ConversationResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class ChatData
{

    private static boolean isVA;
    /**
     * This is the preferences file name; changing it makes every value saved under the old name
     * unreachable.
     */
    private static final String SHARED_PREFERENCE_REPO_NAME = "com.ixnotec.nuan_chat";
    private static SharedPreferences sharedPrefs;
    private static final String AGENT_INCOMING_MESSAGE_SOUND_PREFERENCE = "AGENT_INCOMING_MESSAGE_SOUND_PREFERENCE";
    private static String initialCustID;
    private static HashMap<String, String> dataPass;
    private static boolean isAsyncActive;
    private static ArrayList<ConversationResponse> asyncResponse;
    private static final String LAST_VIEWED_CHAT_POSITION = "com.ixnotec.chat.persistence.LAST_VIEWED_CHAT_POSITION";
    private static final String LAST_VIEWED_CONVERSATION_POSITION = "com.ixnotec.chat.persistence.LAST_VIEWED_CONVERSATION_POSITION";
    private static HashMap<String, String> engagementParameters;
    private static HashMap<String, String> agentAttributes;
    private static boolean isMixActive;

    /**
     * Writes under the key "va". If init has not run, the value is dropped without any error.
     */
    public static void setIsVA(boolean isVa)
    {
        if (sharedPrefs != null)
        {
            sharedPrefs.edit().putBoolean("va", isVa).commit();
        }
    }

    /**
     * Returns false when nothing has been saved yet. It reads sharedPrefs without a null check, so
     * init must have run first.
     */
    public static boolean isIsVA()
    {
        return sharedPrefs.getBoolean("va", false);
    }

    /**
     * Must be called before the stored accessors. MODE_PRIVATE keeps the file readable by this app
     * only.
     */
    public static void init(Context context)
    {
        sharedPrefs = context.getSharedPreferences(SHARED_PREFERENCE_REPO_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Keys share one file with "va", the sound key and the position keys, so passing one of those
     * names overwrites that value.
     */
    public static void persistToShared(String key, String value)
    {
        if (sharedPrefs != null)
        {
            sharedPrefs.edit().putString(key, value).commit();
        }
    }

    /**
     * Returns null both when init has not run and when the key was never stored.
     */
    public static String getPersistedData(String key)
    {
        if (sharedPrefs != null)
        {
           return sharedPrefs.getString(key, null);
        }

        return null;
    }

    public static String getPersistedData(String key, String defaultVal)
    {
        if (sharedPrefs != null)
        {
            return sharedPrefs.getString(key, defaultVal);
        }
        return defaultVal;
    }

    /**
     * Sound stays on until toggleAgentSoundPreference(false) succeeds, and it also reports on
     * before init.
     */
    public static boolean shouldPlaySoundForAgent()
    {
        if (sharedPrefs != null)
        {
            return sharedPrefs.getBoolean(AGENT_INCOMING_MESSAGE_SOUND_PREFERENCE, true);
        }

        return true;
    }

    /**
     * Returns the result of the synchronous commit(), or false when init has not run and nothing
     * was written.
     */
    public static boolean toggleAgentSoundPreference(boolean isEnabled)
    {
        if (sharedPrefs != null)
        {
            return sharedPrefs.edit().putBoolean(AGENT_INCOMING_MESSAGE_SOUND_PREFERENCE, isEnabled).commit();
        }

        return false;
    }

    /**
     * Kept in memory only, so it is lost when the process ends.
     */
    public static void setInitialCustID(String custID)
    {
        initialCustID = custID;
    }

    public static String getInitialCustID()
    {
        return initialCustID;
    }

    /**
     * Keeps the caller's map itself, so later edits by the caller show up through getDataPass.
     */
    public static void setDataPass(HashMap<String, String> dataPas)
    {
        dataPass = dataPas;
    }

    public static HashMap<String, String> getDataPass()
    {
        return dataPass;
    }

    public static void setAsyncActive(boolean asyncActive)
    {
        isAsyncActive = asyncActive;
    }

    public static boolean getAsyncActive()
    {
        return isAsyncActive;
    }

    /**
     * Like the getter below, this uses sharedPrefs directly and requires init to have run.
     */
    public static void saveLastViewedChatPosition(int position)
    {
        sharedPrefs.edit().putInt(LAST_VIEWED_CHAT_POSITION, position).commit();
    }

    /**
     * -1 means no position has been saved.
     */
    public static int getLastViewedChatPostion()
    {
       return sharedPrefs.getInt(LAST_VIEWED_CHAT_POSITION, -1);
    }

    public static void saveLastViewedConversationPosition(int position)
    {
        sharedPrefs.edit().putInt(LAST_VIEWED_CONVERSATION_POSITION, position).commit();
    }


    public static int getLastViewedConversationPostion()
    {
        return sharedPrefs.getInt(LAST_VIEWED_CONVERSATION_POSITION, -1);
    }

    public static ArrayList<ConversationResponse> getAsyncResponse()
    {
        return asyncResponse;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public static void setAsyncResponse(ArrayList<ConversationResponse> asyncResponses)
    {
        asyncResponse = asyncResponses;
    }

    public static void setEngagementParameters(HashMap<String, String> engagementParameters)
    {
        ChatData.engagementParameters = engagementParameters;
    }

    public static HashMap<String, String> getEngagementParameters()
    {
        return engagementParameters;
    }

    public static void setAgentAttributes(HashMap<String, String> agentAttributes)
    {
        ChatData.agentAttributes = agentAttributes;
    }

    public static HashMap<String, String> getAgentAttributes()
    {
        return agentAttributes;
    }

    public static boolean isMixActive() {
        return isMixActive;
    }

    public static void setIsMixActive(boolean isMixActive) {
        ChatData.isMixActive = isMixActive;
    }
}
