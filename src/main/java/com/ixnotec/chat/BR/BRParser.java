/*
 * Parses a business-rules JSON document on a background thread with a streaming JsonReader and
 * reports the outcome on the main thread. doInBackground walks the top-level object and descends
 * only into "business". There, "constants" goes through parseConstants and getConstant into the
 * Constants store, and each "rules" → "business-rule" object goes through parseRules, which calls
 * parseEvent, getEvent, parseAbstractCondition, getDatum and getData. Unknown keys are skipped at
 * every level so the reader stays aligned with the JSON structure. onPostExecute sends a Response
 * with status 200 to the success listener or 500 to the error listener, and the results are read
 * back through getConstants and getRules.
 */
package com.ixnotec.chat.BR;

import android.os.AsyncTask;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.BR.BRPojo.AbstractCondition;
import com.ixnotec.chat.BR.BRPojo.AbstractEventType;
import com.ixnotec.chat.BR.BRPojo.Action;
import com.ixnotec.chat.BR.BRPojo.BusinessRuleType;
import com.ixnotec.chat.BR.BRPojo.ConditionType;
import com.ixnotec.chat.BR.BRPojo.Constants;
import com.ixnotec.chat.BR.BRPojo.CustomEvent;
import com.ixnotec.chat.BR.BRPojo.Event;
import com.ixnotec.chat.BR.BRPojo.Events;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.logger.NLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BRParser extends AsyncTask<InputStream, Void, Boolean> {

    /**
     * One entry is appended per parsed rule object; the list is never cleared, so rules parsed
     * before a failure stay in it.
     */
    List<BusinessRuleType> rules = new ArrayList<>();
    Constants constants = new Constants();
    /**
     * Weak references keep the task from holding the listeners alive; if a listener has been
     * collected by the time onPostExecute runs, that outcome is silently dropped.
     */
    WeakReference<OnSuccessListener<Response>> successRef;
    WeakReference<OnErrorListener> errorRef;

    public BRParser(OnSuccessListener<Response> onSuccessListener, OnErrorListener onErrorListener) {
        errorRef = new WeakReference<OnErrorListener>(onErrorListener) ;
        successRef = new WeakReference<OnSuccessListener<Response>>(onSuccessListener);
    }

    @Override
    protected Boolean doInBackground(InputStream... BRJson) {
        // Only the first stream is read; any further arguments are ignored.
        InputStream BRJsonStream = BRJson[0];
        JsonReader reader = null;
        try {
            // The stream is decoded as UTF-8, and closing the reader in the finally block also
            // closes the underlying stream.
            reader = new JsonReader(new InputStreamReader(BRJsonStream, "UTF-8"));
            reader.beginObject();//Message start

            while (reader.hasNext()) {
                // nextName consumes the key, so every non-matching key needs its value skipped to
                // keep hasNext and the next nextName call in step.
                if (reader.nextName().equals("business")) {
                    reader.beginObject();// Business Start
                    while (reader.hasNext()) {
                        String name=reader.nextName();
                        if (name.equals("constants")) {
                            parseConstants(reader);

                        } else if (name.equals("rules")) {
                            reader.beginObject();//Rules Start
                            while (reader.hasNext()) {
                                if (reader.nextName().equals("business-rule")) {
                                    // "business-rule" may be a single rule object or an array of
                                    // them; both shapes end up calling parseRules once per rule
                                    // object.
                                    if(reader.peek() == JsonToken.BEGIN_ARRAY){
                                        reader.beginArray();// business rule Start
                                        while (reader.hasNext()){
                                            parseRules(reader);
                                        }
                                        reader.endArray();
                                    }else {
                                        parseRules(reader);
                                    }
                                } else reader.skipValue();
                            }
                            reader.endObject();//Rules End

                        }else reader.skipValue();
                    }
                    reader.endObject();//Business End
                } else reader.skipValue();
            }
            reader.endObject();//Message End
            // True is returned only after the closing brace of the top-level object is consumed,
            // so a truncated or mis-nested document never reports success.
            return true;
        } catch (IOException e) {
            // Malformed JSON surfaces here, since JsonReader reports syntax errors as IOException
            // subclasses.
            NLog.e(e.getMessage());

        } catch (IllegalStateException e) {
            // JsonReader throws this when the next token is not the expected type, for example
            // beginObject on a string or nextBoolean on a number.
            NLog.e(e.getMessage());
        } catch (NumberFormatException e) {
            // Raised by Integer.parseInt or Double.parseDouble in parseRules, or by nextInt in
            // getConstant, when a value is not numeric.
            NLog.e(e.getMessage());
        } finally {
            try {
                if (reader != null)
                    reader.close();
            } catch (IOException e) {
                NLog.e(e.getMessage());
            }
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        // The Boolean from doInBackground is the only signal passed on; the Response carries just
        // a status code, not the parsed rules.
        if(aBoolean){
            Response response = new Response();
            response.setStatusCode(200);
           if(successRef.get() != null){
               successRef.get().onResponse(response);
           }
        }else {
            Response response = new Response();
            response.setStatusCode(500);
            OnErrorListener errorListener =errorRef.get();
            if(errorListener != null){
                errorListener.onErrorResponse(response);
            }
        }
    }

    /**
     * Each key of the constants object names a group, and getConstant uses that name to decide how
     * to read each content value.
     */
    private void parseConstants(JsonReader reader) throws IOException {
        //Constants start
        reader.beginObject();
        while (reader.hasNext()) {
            String name=reader.nextName();
            getConstant(name,reader);
        }
        reader.endObject();
        //Constants end
    }

    /**
     * Recursive: an array is flattened so every element is read under the same group name, an
     * object is read as one name/content pair, and any other token is skipped. For example, group
     * "number-constants" holding [{"name":"max","content":5}] stores "max" with the Integer 5.
     */
    private void getConstant(String constantName, JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext())
                getConstant(constantName,reader);
            reader.endArray();
        }else if(reader.peek() == JsonToken.BEGIN_OBJECT){
            reader.beginObject();
            // Missing "name" or "content" keys leave these initial values, and the pair is still
            // stored.
            String name = "";
            Object content = "";
            while (reader.hasNext()) {
               String constantName1 = reader.nextName();
               if(constantName1.equals("name")){
                   name = reader.nextString();
               }else if(constantName1.equals("content")){
                   // "boolean" is tested before "number", so a group name containing both reads
                   // its content with nextBoolean.
                   if(constantName.contains("boolean")){
                       content = reader.nextBoolean();
                   }else if(constantName.contains("number")){
                       content = reader.nextInt();
                   }else content = reader.nextString();
               } else reader.skipValue();
            }
            constants.setConstants(name,content);
            reader.endObject();
        } else reader.skipValue();

    }

    /**
     * Builds one BusinessRuleType from one rule object and appends it to rules only after the
     * rule's closing brace has been consumed.
     */
    public void parseRules(JsonReader reader) throws IOException {
        reader.beginObject();   //business rule start
        BusinessRuleType ruleType = new BusinessRuleType();
        while (reader.hasNext()) {
            String name=reader.nextName();
            if (name.equals("id")) {
                // id and priority are expected as numeric strings; Integer.parseInt throws
                // NumberFormatException on anything else, which doInBackground reports as a failure.
                ruleType.setId(Integer.parseInt(reader.nextString()));
            } else if (name.equals("active")) {
                ruleType.setActive(reader.nextBoolean());
            } else if (name.equals("priority")) {
                ruleType.setPriority(Integer.parseInt(reader.nextString()));
            } else if(name.equals("q-threshold")){
                // The threshold arrives as a string, so "0.75" is parsed to 0.75.
                ruleType.setQThreshold(Double.parseDouble(reader.nextString()));
            }else if (name.equals("condition")) {
                // Inside "condition", "when" becomes the event trigger, "always" is ignored, and
                // any other key becomes an AbstractCondition whose type is the key name.
                reader.beginObject();//Condition start
                ConditionType conditionType = new ConditionType();
                while (reader.hasNext()){
                    String name1 = reader.nextName();
                    if(name1.equals("when")){
                        ConditionType.When when = parseEvent(reader);
                        conditionType.setWhen(when);
                    }else if(name1.equals("always")){
                        reader.skipValue();
                    }else {
                        AbstractCondition abstractCondition = new AbstractCondition();
                        abstractCondition.setType(name1);
                        // parseAbstractCondition returns null without consuming anything when the
                        // value is a scalar, so the scalar is read here instead, with booleans
                        // stored as "true" or "false".
                        List<Object> conditions = parseAbstractCondition(reader);
                        if (conditions == null) abstractCondition.setValue(reader.peek() == JsonToken.BOOLEAN ? String.valueOf(reader.nextBoolean()) : reader.nextString());
                        else abstractCondition.setConditions(conditions);
                        conditionType.setAbstractCondition(abstractCondition);
                    }
                }
                ruleType.setCondition(conditionType);
                reader.endObject();//Condition end
            } else if (name.equals("actions")) {
                // Only "provide-recommendation" is turned into an Action; other action keys are
                // skipped.
                reader.beginObject();//Actions start
                while (reader.hasNext()){
                    String action = reader.nextName();
                    if (action.equals("provide-recommendation")) {
                        reader.beginObject();//provide-recommendation start
                        Action actionType = new Action();
                        while (reader.hasNext()) {
                            String recommendation = reader.nextName();
                            if (recommendation.equals("recommendedActionName")) {
                                actionType.setName(reader.nextString());
                            } else if (recommendation.equals("data")) {
                                reader.beginObject();//Data Start
                                // getDatum reads or skips every key inside "data", which the
                                // following endObject needs to succeed.
                                actionType.setDatum(getDatum(reader));
                                reader.endObject();//Data end
                            } else reader.skipValue();
                        }
                        ruleType.setAction(actionType);
                        reader.endObject();//provide-recommendation End

                    }else reader.skipValue();
                }
                reader.endObject();//Actions end
            } else reader.skipValue();
        }
        reader.endObject(); //business rule end
        rules.add(ruleType);
    }

    /**
     * Reads a "when" object: each value under "or" is one event object or an array of them, all
     * appended to the Or's list, while "event" holds a single event.
     */
    public ConditionType.When parseEvent(JsonReader reader) throws IOException {
        //when start
        reader.beginObject();
        ConditionType.When when = new ConditionType.When();
        while (reader.hasNext()) {
            String event = reader.nextName();
            if (event.equals("or")) {
                //or start
                reader.beginObject();
                ConditionType.When.Or or = new ConditionType.When.Or();
                while (reader.hasNext()){
                    // Key names inside "or" are discarded; only their values matter.
                    reader.nextName();
                    if(reader.peek() == JsonToken.BEGIN_ARRAY){
                        //event start
                        reader.beginArray();
                        while (reader.hasNext()) {
                            or.getAbstractEvent().add(getEvent(reader));
                        }
                        reader.endArray();
                        //event end
                    }else or.getAbstractEvent().add(getEvent(reader));
                }
                when.setOr(or);
                //or end
                reader.endObject();
            } else if(event.equals("event")){
                when.setAbstractEvent(getEvent(reader));
            } else reader.skipValue();
        }
        //when end
        reader.endObject();
        return when;
    }

    /**
     * Every key replaces the result, so the last key wins: "event-type" gives an Event through
     * Events.fromValue, and any other key gives a CustomEvent holding its string value. An empty
     * object returns null.
     */
    public AbstractEventType getEvent(JsonReader reader) throws IOException {
        //event start
        reader.beginObject();
        AbstractEventType abstractEventType = null;
        while (reader.hasNext()) {
            if(reader.nextName().equals("event-type")) {
                abstractEventType = new Event();
                ((Event)abstractEventType).setEventType(Events.fromValue(reader.nextString()));
            } else {
                abstractEventType = new CustomEvent();
                ((CustomEvent) abstractEventType).setEvent(reader.nextString());

            }
        }
        //event end
        reader.endObject();
        return abstractEventType;
    }

    /**
     * Recursively converts a condition value. An object becomes a list of AbstractCondition, each
     * typed by its key and holding either a scalar value or nested conditions, while an array
     * becomes a list of strings or nested lists. Any other token returns null and is left
     * unconsumed for the caller to read. For example, {"a":"x","b":["p","q"]} yields [type a with
     * value x, type b with conditions [p, q]].
     */
    public List<Object> parseAbstractCondition(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.BEGIN_OBJECT){
            reader.beginObject();
            List<Object> conditions = new ArrayList<>();
            while (reader.hasNext()){
                AbstractCondition abstractCondition = new AbstractCondition();
                abstractCondition.setType(reader.nextName());
                List<Object> newObject = parseAbstractCondition(reader);
                if(newObject ==null){
                  if(reader.peek() ==JsonToken.BOOLEAN)  abstractCondition.setValue(String.valueOf(reader.nextBoolean()));
                  else abstractCondition.setValue(reader.nextString());
                }else abstractCondition.setConditions(newObject);
                conditions.add(abstractCondition);
            }
            reader.endObject();
            return conditions;
        }
        else if(reader.peek() == JsonToken.STRING){
            return null;
        }
        else if(reader.peek() == JsonToken.BEGIN_ARRAY){
            reader.beginArray();
            List<Object> conditions = new ArrayList<>();
            while (reader.hasNext()){
                List<Object> newObject = parseAbstractCondition(reader);
                // A scalar element is read with nextString, so a boolean element throws
                // IllegalStateException and fails the whole parse.
                if(newObject ==null) conditions.add(reader.nextString());
                else conditions.add(newObject);
            }
            reader.endArray();
            return conditions;
        }
        return null;
    }

    private HashMap<String, String> getDatum(JsonReader reader) throws IOException {
        HashMap<String, String> map = new HashMap<>();
        // Expects datum as the first key of data; any other first key has its value skipped, and
        // the remaining keys are skipped as well.
        if (reader.nextName().equals("datum")) {
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                // Each element is one pair object, either {"name":N, key:V}, which maps N to
                // getData(V), or {key:V, "name":N}, which maps N to the value. For example,
                // {"constant":{"name":"greeting"},"name":"hello"} stores "hello" →
                // "Constant:greeting".
                while (reader.hasNext()) {
                    reader.beginObject();
                    // An IllegalStateException while reading the pair is swallowed, and the
                    // element then adds no entry.
                    try {
                        String name = reader.nextName();
                        if (name.equals("name")) {
                            String name1 = reader.nextString();
                            String value = reader.nextName();
                            String name2 = getData(reader, value);
                            map.put(name1, name2);
                        } else {
                            String value = getData(reader, name);
                            String name1 = reader.nextName();
                            String name2 = getData(reader, name1);
                            map.put(name2, value);
                        }
                    } catch (IllegalStateException e) {

                    }
                    reader.endObject();
                }
                reader.endArray();
            } else {
                reader.beginObject();
                try {
                    String name = reader.nextName();
                    // Here the test is contains rather than equals, so a first key such as
                    // "displayName" also takes the name-first path.
                    if (name.contains("name")) {
                        String name1 = reader.nextString();
                        String value = reader.nextName();
                        String name2 = getData(reader, value);
                        map.put(name1, name2);
                    } else {
                        String value = getData(reader, name);
                        String name1 = reader.nextName();
                        String name2 = getData(reader, name1);
                        map.put(name2, value);
                    }
                } catch (IllegalStateException e) {

                }
                reader.endObject();
            }
        } else reader.skipValue();
        // Drains any keys left in "data" so the caller's endObject finds the closing brace.
        while (reader.hasNext()) {
            reader.nextName();
            reader.skipValue();
        }
        return map;
    }

    /**
     * Turns a datum value into text according to its key. "name" returns the plain string,
     * "visitor-profile-field" returns a prefixed string such as "visitor-profile-field:email", and
     * a nested object returns "Constant:" followed by its first value resolved the same way. Any
     * other scalar is returned as is, or replaced by the key itself when the string is empty.
     */
    private String getData(JsonReader reader,String name) throws IOException {
        if(name.equals("name")) return reader.nextString();
        else if(name.equals("visitor-profile-field")) return name +":"+reader.nextString();
        else{
            StringBuilder value1 = new StringBuilder();
            if(reader.peek()==JsonToken.BEGIN_OBJECT){
                reader.beginObject();
                value1.append("Constant").append(":").append(getData(reader, reader.nextName()));
                reader.endObject();
            }
            else {
                value1.append(reader.nextString());
                if (value1.toString().isEmpty()) value1.append(name);
            }
            return value1.toString();
        }
    }

    /**
     * Returns the parser's own instance; it is filled during doInBackground, so it is complete
     * only after a successful run.
     */
    public Constants getConstants() {
        return constants;
    }

    public List<BusinessRuleType> getRules() {
        return rules;
    }
}
