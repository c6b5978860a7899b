/*
 * Represents one message as a type plus a free-form property map. getMessageText reads the
 * "messageText" property and runs it through two regex passes. The passes rewrite the quoted
 * values of data-nuance-datapass and then data-nuance-message-data attributes. Each match is cut
 * after its last closing brace and stripped of backslashes and single quotes.
 */
package com.ixnotec.chat.Responses;

import com.ixnotec.chat.constants.MessageTypes;
import com.ixnotec.logger.NLog;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetMessageResponse  extends Response
{
    private MessageTypes messageType;
    /**
     * Keys are arbitrary strings, and putting an existing key replaces its value.
     */
    private HashMap<String,Object>  additionalProperties= new HashMap<String,Object>();;

    public MessageTypes getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageTypes messageType) {
        this.messageType = messageType;
    }

    public void addAdditionalProperty(String key, Object value)
    {
        additionalProperties.put(key, value);
    }

    public HashMap<String,Object> getAllAdditionalProperties()
    {
        return additionalProperties;
    }

    public Object getProperty(String key)
    {
        return additionalProperties.get(key);
    }

    public boolean hasProperty(String key) {
        return additionalProperties.containsKey(key);
    }


    // message preprocessor

    public String getMessageText() {
        // A missing messageText property makes the matchers throw NullPointerException.
        String messageText = (String) getProperty("messageText");
        NLog.i("getMessageText before: " + messageText);
        messageText = replaceDataPassValue(messageText);
        messageText = replaceDataNuanceMessageData(messageText);
        NLog.i("getMessageText after: " + messageText);
        return messageText;
    }

    public static  String replaceDataNuanceMessageData(String messageText) {
        String out=null;
        // The lazy group stops at the first double quote, so an attribute value containing one is
        // cut short there.
        Pattern pattern= Pattern.compile("data-nuance-message-data=\"(.*?)\"");
        Matcher m = pattern.matcher(messageText);
        out = getMatchedString(m,messageText);
        return out;
    }

    public static String replaceDataPassValue(String messageText) {
        String out=null;
        Pattern pattern= Pattern.compile("data-nuance-datapass=\"(.*?)\"");
        Matcher m = pattern.matcher(messageText);
        out = getMatchedString(m,messageText);
        return out;
    }

    /**
     * Each match is trimmed after its last '}', so {'a':1}xyz becomes {a:1}. Groups without '}'
     * stay unchanged. replaceFirst works on the whole text, so an identical earlier occurrence is
     * the one rewritten.
     */
    private static String getMatchedString(Matcher m, String messageText) {
        String out =messageText;
        while (m.find()){
            String str = m.group(1);
            int last = str.lastIndexOf('}');
            if(last != -1) {
                str = str.substring(0,last + 1);
                str = str.replace("\\", "");
                str = str.replaceAll("\'","");
                out= out.replaceFirst(Pattern.quote(m.group(1)),Matcher.quoteReplacement(str));
            }
        }
        return out;
    }

    @Override
    public String toString() {
        return "GetMessageResponse{" +
                "messageType=" + messageType +
                ", additionalProperties=" + additionalProperties.toString() +
                '}';
    }
}
