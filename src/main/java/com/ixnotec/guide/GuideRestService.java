/*
 * Loads a guide definition, a JSON object, into a RenderingEngine in one of two ways: a Volley GET
 * to the tag server whose body is parsed on an AsyncTask, or a JSON string parsed at once on the
 * calling thread. Both paths reach parseGuideJson, which streams the top-level object, writes its
 * scalar settings into the engine's GuideInfo and hands the constants, nodes and transitions
 * arrays to dedicated parsers. Transitions descend further into targets, guards, engage events and
 * custom actions. All parsers share one JsonReader, so each must leave it just past the value it
 * was handed. The volatile inProgress flag is shared between the fetching thread and the parse
 * task and makes a fetch fail fast while a parse runs.
 */
package com.ixnotec.guide;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.interfaces.GetRequest;
import com.ixnotec.richengine.GuideInfo;
import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.event.CustomActionEvent;
import com.ixnotec.richengine.event.EngageChatEvent;
import com.ixnotec.richengine.event.EngageEvent;
import com.ixnotec.richengine.store.ConstantStore;
import com.ixnotec.richengine.store.StoreFactory;
import com.ixnotec.richengine.store.nodestore.Node;
import com.ixnotec.richengine.store.transitionstore.Guard;
import com.ixnotec.richengine.store.transitionstore.To;
import com.ixnotec.richengine.store.transitionstore.Transition;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

public class GuideRestService extends GetRequest {

    private final static String TAG = "GuideRestService";
    /**
     * Appended directly to the tag server URL string; the automatonID query parameter is added
     * after it.
     */
    static final String GUIDEPATH = "/tagserver/v1/getNativeAutomaton";

    /**
     * Written on the parse task's background thread and read on the thread calling
     * getGuideConfigs; volatile makes each write visible across the two threads.
     */
    private volatile boolean inProgress = false;


    /**
     * Adds nothing; the only query parameter, automatonID, is appended in getGuideConfigs.
     */
    @Override
    protected void appendQueryParam(Uri.Builder builder) {
    }

    /**
     * Fetches the guide identified by messageId and parses it asynchronously. After a successful
     * parse, listener gets a Response with status 200. A transport failure, a parse failure or a
     * busy parser reaches error with status 500. A null tag URL, or a null or empty body, calls
     * neither listener.
     */
    public void getGuideConfigs(RenderingEngine engine, String messageId,
                                OnSuccessListener<Response> listener, OnErrorListener error) {
        Log.d(TAG, "Coming into getGuideConfigs");

        String tagUrl = getNuanInst().getTagServerURL().toString();

        // While a parse task is running the request is not sent and the error listener is
        // called instead. The flag is only raised inside
        // doInBackground, so it stays false until the background work actually starts.
        if (this.inProgress) {
            // The busy case uses the same 500 status as transport and parse failures, so the
            // caller cannot tell them apart by status code.
            Response busy = new Response();
            busy.setStatusCode(500);
            if (error != null)
                error.onErrorResponse(busy);
            return;
        }

        //prepare URI
        if (tagUrl != null) {
            Log.d(TAG, "tagURL = " + tagUrl);

            // The resulting URI is the tag server URL, then GUIDEPATH, then the query
            // automatonID=messageId, with the id encoded by Uri.Builder.
            Uri.Builder uriBuilder = Uri.parse(tagUrl + GUIDEPATH).buildUpon();
            uriBuilder.appendQueryParameter("automatonID", messageId);
            Log.d(TAG, "url: " + uriBuilder.toString());
            //do the request
            StringRequest request = new StringRequest(Request.Method.GET, uriBuilder.toString(),
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d(TAG, "Coming into onResponse");

                            // An empty or null body starts no parse, so neither listener is ever
                            // called for it.
                            if (response != null && !response.isEmpty()) {
                                // A new task is created for every response, because an AsyncTask
                                // instance can be executed only once.
                                GuideParserTask parser = new GuideParserTask(listener, error, engine);
                                // The task takes InputStreams, so the string body is wrapped as
                                // bytes; parseGuideJson decodes these bytes as UTF-8.
                                parser.execute(new ByteArrayInputStream(
                                        response.getBytes(Charset.defaultCharset())));
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError err) {
                            Log.d(TAG, "Coming into errorListener");
                            // The VolleyError details are not passed on; the caller only sees
                            // status 500.
                            Response response = new Response();
                            response.setStatusCode(500);
                            if (error != null)
                                error.onErrorResponse(response);
                        }
                    }
            );
            // Volley performs the request off the main thread and later delivers one of the two
            // callbacks on the main thread; this method returns right after queueing.
            getNuanInst().getRequestQueue().add(request);
        }
    }

    // Overload that parses guide json passed in directly instead of fetching it from a server
    public void getGuideConfigs(RenderingEngine engine, String messageId,
                                OnSuccessListener<Response> listener, OnErrorListener error, Boolean reloading, Boolean restoring) {
        // In this overload messageId carries the JSON text itself, not an id; a null messageId
        // throws before any parsing starts.
        InputStream inputStream = new ByteArrayInputStream(
                messageId.getBytes(Charset.defaultCharset()));

        try {
            // Runs synchronously on the caller's thread. reloading and restoring become
            // isReloading and isNewQuestion, which decide whether nodes and transitions are read.
            // Both are unboxed here, so passing null for either one throws a NullPointerException.
            parseGuideJson(engine, reloading, restoring, inputStream);
            // On success the listener receives null rather than a Response, unlike the fetched
            // path, which sends status 200.
            if (listener != null)
                listener.onResponse(null);

        } catch (IOException e) {
            Log.e("Nuance Guide", e.getMessage());
            if (error != null)
                error.onErrorResponse(null);
        } catch (IllegalStateException ie) {
            Log.e("Nuance Guide", ie.getMessage());
            if (error != null)
                error.onErrorResponse(null);
        }

    }

    /**
     * Parses a fetched body off the main thread and reports the outcome from onPostExecute. Engine
     * and listeners are held weakly, so a pending task does not keep them from being collected; a
     * collected listener is simply not called.
     */
    class GuideParserTask extends AsyncTask<InputStream, Void, Boolean> {
        WeakReference<OnSuccessListener<Response>> weakSuccess;
        WeakReference<OnErrorListener> weakError;
        WeakReference<RenderingEngine> engine;

        GuideParserTask(OnSuccessListener<Response> success, OnErrorListener error, RenderingEngine eng) {
            weakSuccess = new WeakReference<>(success);
            weakError = new WeakReference<>(error);
            engine = new WeakReference<>(eng);
        }

        @Override
        protected Boolean doInBackground(InputStream... inputStreams) {
            Log.d(TAG, "Coming into GuideParserTask.doInBackground");
            inProgress = true;
            try {
                // A fetched guide is always treated as a new question and not a reload, so both
                // nodes and transitions are parsed. A parse error is logged, and the task
                // returns false.
                parseGuideJson(engine.get(), false, true, inputStreams);
            } catch (IOException e) {
                Log.e("Nuance Guide", e.getMessage());
                return false;
            } catch (IllegalStateException e) {
                Log.e("Nuance Guide", e.getMessage());
                return false;
            } catch (RuntimeException e) {
                Log.e("Nuance Guide", "Guide parsing failed", e);
                return false;
            } finally {
                // The flag is cleared on every exit, including the false returns, so a failed
                // parse does not block later fetches.
                inProgress = false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean status) {
            Log.d(TAG, "Coming into GuideParserTask.onPostExecute");
            super.onPostExecute(status);
            Response response = new Response();
            // doInBackground returns true only when parsing completed without error.
            if (status) {
                // If the success listener was collected in the meantime, the result is dropped
                // without notice.
                OnSuccessListener<Response> temp = weakSuccess.get();
                Log.d(TAG, "Coming into GuideParserTask.onPostExecute.OnSuccessListener");
                if (temp != null) {
                    response.setStatusCode(200);
                    temp.onResponse(response);
                }
            } else {
                response.setStatusCode(500);
                OnErrorListener temp = weakError.get();
                if (temp != null)
                    temp.onErrorResponse(response);
            }
        }

    }

    /**
     * Reads each stream as one JSON object and applies it to the engine's GuideInfo and stores.
     * Keys are handled in the order they appear. The node and transition gates read GuideInfo at
     * the moment their key is reached, so displayInRestore and lockView only affect them when they
     * come earlier in the object; otherwise whatever GuideInfo held before applies. Unknown keys
     * are skipped, and so are gated keys whose condition fails.
     */
    private void parseGuideJson(RenderingEngine engine, boolean isReloading, boolean isNewQuestion, InputStream... inputStreams)
            throws IOException, IllegalStateException {
        for (InputStream inputStream : inputStreams) {
            JsonReader reader = new JsonReader(new InputStreamReader(inputStream, "UTF-8"));
            //parse json
            reader.beginObject();
            GuideInfo guideInfo = engine.getInfo();
            // Set before any key is read; a lockView of false further down clears it again.
            guideInfo.setReloading(isReloading);
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Set basic variables
                if (name.equals("widgetName")) {
                    guideInfo.setName(reader.nextString());
                } else if (name.equals("widgetID")) {
                    guideInfo.setId(reader.nextString());
                } else if (name.equals("widgetType")) {
                    String widgetType = reader.nextString();
                    guideInfo.setType(widgetType);
                    // The same string feeds both the type and the widget type.
                    guideInfo.setWidgetType(widgetType);
                } else if (name.equals("displayInRestore")) {
                    guideInfo.setDisplayRestore(reader.nextBoolean());
                } else if (name.equals("showMessageText")) {
                    guideInfo.setShowMsgText(reader.nextBoolean());
                } else if (name.equals("showMessageTextInRestore")) {
                    guideInfo.setShowMsgTextInRestore(reader.nextBoolean());
                } else if (name.equals("lockView")) {
                    guideInfo.setLockView(reader.nextBoolean());
                    // If lockview is set to false then allow for rendering in the body of a
                    // previous question if this isn't the most recent question
                    if (!guideInfo.getLockView()) {
                        guideInfo.setReloading(false);
                    }

                } else if (name.equals("constants")) {
                    parseConstants(engine, reader);
                } else if (name.equals("widgetAction")) {
                    guideInfo.setWidgetAction(reader.nextString());
                } else if (name.equals("widgetView")) {
                    guideInfo.setWidgetView(reader.nextString());
                } else if (name.equals("nodes") && (isNewQuestion || (isReloading && guideInfo.getDisplayRestore()))) {
                    parseNodes(engine, reader);
                } else if (name.equals("initialState")) {
                    guideInfo.setInitialState(reader.nextString());
                } else if (name.equals("transitions") && (
                        isNewQuestion || (isReloading && guideInfo.getDisplayRestore() && !guideInfo.getLockView())
                )) {
                    // On a reload this branch is reached only when displayInRestore is true and
                    // lockView is false. Otherwise the transitions array is skipped and the
                    // transition store is left untouched.
                    parseTransitions(engine, reader);
                    // Preserve the initial state of variables envolving the lockView and displayHidden settings
                } else if (name.equals("historicHidden")) {
                    guideInfo.setHistoricHidden(reader.nextBoolean());
                } else if (name.equals("historicLockView")) {
                    guideInfo.setHistoricLockView(reader.nextBoolean());
                } else {
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the next nextName stays aligned.
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
    }

    /**
     * Reads an array of objects with name, type and value keys into the ConstantStore taken from
     * the factory, then gives that store to the engine. A constant without a value key is stored
     * with null. One without a name is stored under the empty string.
     */
    private void parseConstants(RenderingEngine engine, JsonReader reader) throws IOException {
        Log.d(TAG, "Coming into GuideParserTask.parseConstants");
        ConstantStore cs = (ConstantStore) StoreFactory.getStoreInstanceFromFactory(StoreFactory.Type.CS);
        reader.beginArray();
        // These values are reset for each constant. The raw value is kept until the whole
        // object is read and then decoded with that constant's type.
        String name = "";
        String type = "";
        Object value = null;
        while (reader.hasNext()) {
            reader.beginObject();
            name = "";
            type = "";
            value = null;
            JsonToken rawToken = null;
            String rawValue = null;
            while (reader.hasNext()) {
                String item = reader.nextName();
                if (item.equals("name")) {
                    name = reader.nextString();
                } else if (item.equals("type")) {
                    type = reader.nextString();
                } else if (item.equals("value")) {
                    // peek decides how the value is read. Booleans go through nextBoolean and are
                    // turned into text; anything else goes through nextString, which also returns
                    // numbers in their text form. The token kind is kept so that toConstantValue
                    // can check it against the declared type.
                    rawToken = reader.peek();
                    rawValue = rawToken == JsonToken.BOOLEAN
                            ? String.valueOf(reader.nextBoolean()) : reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            // Decoding waits until the whole object is read, so a type key placed after the value
            // key still applies.
            if (rawToken != null) {
                value = toConstantValue(type, rawToken, rawValue);
            }
            cs.addToStore(name, value, engine);
            reader.endObject();
        }
        reader.endArray();
        engine.setConstantStore(cs);
    }

    /**
     * Converts a constant's raw text according to its declared type. Example: type integer with
     * raw 7 gives the Integer 7, type double with raw 2.5 gives the Double 2.5, and type boolean
     * with raw true gives Boolean.TRUE.
     */
    private static Object toConstantValue(String type, JsonToken token, String raw) throws IOException {
        // A mismatch in either direction fails: type boolean with a string or number token, or a
        // boolean token under any other type.
        if (type.equals("boolean") != (token == JsonToken.BOOLEAN)) {
            throw new IllegalStateException("Constant value " + raw + " does not match type " + type);
        }
        try {
            if (type.equals("boolean")) {
                return Boolean.valueOf(raw);
            } else if (type.equals("integer")) {
                // The text is parsed as a double first, so 3.0 is accepted as the integer 3. The
                // value 3.5 fails the check below because (int) 3.5 is 3.
                double asDouble = Double.parseDouble(raw);
                // Values outside the int range also fail here, because the cast saturates: 3e10
                // becomes 2147483647, which differs from 3e10.
                if ((int) asDouble != asDouble) {
                    throw new IOException("Constant value " + raw + " is not an integer");
                }
                return (int) asDouble;
            } else if (type.equals("double")) {
                return Double.parseDouble(raw);
            }
        } catch (NumberFormatException e) {
            throw new IOException("Constant value " + raw + " is not a number");
        }
        // Any other type, including an empty or unrecognised type string, keeps the raw text
        // unchanged.
        return raw;
    }

    /**
     * Builds one Node per object in the array and adds it to the engine's node store. Unknown keys
     * are skipped.
     */
    private void parseNodes(RenderingEngine engine, JsonReader reader) throws IOException {
        Node node;
        Log.d(TAG, "Coming into GuideParserTask.parseNodes");
        reader.beginArray();
        while (reader.hasNext()) {
            reader.beginObject();
            node = new Node();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "id":
                    // Both key spellings set the id; if an object has both, the one that comes
                    // later wins.
                    case "node.name":
                        node.setId(reader.nextString());
                        break;
                    case "context":
                        // Node reads the context value directly from the reader and must consume
                        // all of it.
                        node.setContext(reader);
                        break;
                    case "form-controls":
                    case "controls":
                        // Both key spellings go to the node store's parser, which reads the
                        // controls into this node using the shared reader.
                        engine.getNodeStore().parseNodeJson(reader, node, engine);
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            // The node is stored only after its whole object is read, keyed by the id set last. An
            // object with neither id key is stored under whatever id a new Node starts with.
            engine.getNodeStore().addToStore(node.getId(), node, engine);
        }
        reader.endArray();
    }

    /**
     * Variant that builds no Node. On an id key it passes the id and the reader itself to the node
     * store, with the reader positioned just after the id string. Whatever the store consumes is
     * not seen by this loop, and remaining keys are skipped.
     */
    private void parseNodes1(RenderingEngine engine, JsonReader reader) throws IOException {
        Log.d(TAG, "Coming into GuideParserTask.parseNodes");
        reader.beginArray();
        while (reader.hasNext()) {
            reader.beginObject();
            while (reader.hasNext()) {
                String nodeName = reader.nextName();
                if (nodeName.equals("node.name") || nodeName.equals("id")) {
                    engine.getNodeStore().addToStore(reader.nextString(), reader, engine);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        reader.endArray();
    }

    /**
     * Reads an array of transition objects, each with a name, a from state, a trigger and a to
     * target. The transitions reach the engine only through the trigger key.
     */
    private void parseTransitions(RenderingEngine engine, JsonReader reader) throws IOException {
        Transition transition;
        Log.d(TAG, "Coming into GuideParserTask.parseTransitions");
        reader.beginArray();
        while (reader.hasNext()) {
            reader.beginObject();
            transition = new Transition();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("name")) {
                    transition.setName(reader.nextString());
                } else if (name.equals("from")) {
                    transition.setFrom(reader.nextString());
                } else if (name.equals("trigger")) {
                    // The transition is handed to the store when its trigger key is read. Fields
                    // that follow in the JSON are set on the same object after that call. An
                    // object without a trigger key is never passed to the store.
                    engine.getTransitionHandler().getTransitionStore().addToStore(reader.nextString(), transition, engine);
                } else if (name.equals("to")) {
                    // The target has three shapes: an object parsed by parseTo, an array of such
                    // objects or bare state names that form parallel targets, or a bare state
                    // name.
                    if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                        transition.setTo(parseTo(reader));
                    } else if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                        reader.beginArray();
                        ArrayList<To> toArr = new ArrayList<>();
                        while (reader.hasNext()) {
                            //check for parallel to
                            if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                                toArr.add(parseTo(reader));
                            } else {
                                // Bare names inside the array are wrapped in a To with no guard or
                                // event.
                                To target = new To();
                                target.setTo(reader.nextString());
                                toArr.add(target);
                            }
                        }
                        // An array goes to setTos while the other two shapes use setTo, so one
                        // transition usually carries only one of the two forms.
                        transition.setTos(toArr);
                        reader.endArray();
                    } else {
                        To target = new To();
                        target.setTo(reader.nextString());
                        transition.setTo(target);
                    }

                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        reader.endArray();
    }

    /**
     * Reads a target object. guard holds one guard or an array of guards, engage holds an engage
     * event, and any other key is treated as a custom action.
     */
    private To parseTo(JsonReader reader) throws IOException {
        To target = new To();
        reader.beginObject();
        while (reader.hasNext()) {
            String item = reader.nextName();
            if (item.equals("guard")) {
                // A repeated guard key replaces the list with a fresh one, which drops any earlier
                // guards.
                target.setGuard(new ArrayList<Guard>());
                if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        target.getGuard().add(parseGuard(reader));
                    }
                    reader.endArray();
                } else {
                    target.getGuard().add(parseGuard(reader));
                }
            } else if (item.equals("engage")) {
                // Only one event and one custom action are kept; a second key of either kind
                // overwrites the first.
                target.setEvent(parseEngage(reader));
            } else {
                // Any other key is treated as a custom action
                target.setCustom(parseCustomAction(reader, item));
            }
        }
        reader.endObject();
        return target;
    }

    /**
     * Reads a guard: a condition string, an onTrue outcome and an onFalse outcome. Unknown keys
     * are skipped.
     */
    private Guard parseGuard(JsonReader reader) throws IOException {
        Log.d(TAG, "Coming into GuideParserTask.parseGuard");
        Guard guard = new Guard();
        reader.beginObject();
        while (reader.hasNext()) {
            String item = reader.nextName();
            if (item.equals("condition")) {
                guard.setCondition(reader.nextString());
            } else if (item.equals("onTrue")) {
                // onTrue takes the same three shapes as a transition target: an object with an
                // engage event or a custom action, an array of such objects and names, or a bare
                // name.
                if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                    Guard.OnTrue onTrue = guard.new OnTrue();
                    parseOnTrue(reader, onTrue);
                    guard.setOnTrue(onTrue);
                } else if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                    reader.beginArray();
                    ArrayList<Guard.OnTrue> onTrues = new ArrayList<>();
                    while (reader.hasNext()) {
                        // check for array of onTrue items
                        Guard.OnTrue onTrue = guard.new OnTrue();
                        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                            parseOnTrue(reader, onTrue);
                        } else {
                            // Bare strings in the array become OnTrue entries that hold only a
                            // name.
                            onTrue.setOnTrue(reader.nextString());
                        }
                        onTrues.add(onTrue);
                    }
                    guard.setOnTrues(onTrues);
                    reader.endArray();
                } else {
                    Guard.OnTrue onTrue = guard.new OnTrue();
                    onTrue.setOnTrue(reader.nextString());
                    guard.setOnTrue(onTrue);
                }
            } else if (item.equals("onFalse")) {
                // As an object, onFalse uses only its error key as the error text. As a string, it
                // is stored as the onFalse value.
                Guard.OnFalse onFalse = guard.new OnFalse();
                if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String onFalseItem = reader.nextName();
                        if (onFalseItem.equals("error")) {
                            onFalse.setErrorText(reader.nextString());
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                } else {
                    onFalse.setOnFalse(reader.nextString());
                }
                guard.setOnFalse(onFalse);
            } else {
                reader.skipValue();
            }

        }
        reader.endObject();

        return guard;
    }

    /**
     * Uses the same key rule as parseTo without the guard key: engage becomes the event and any
     * other key becomes a custom action, with later keys overwriting earlier ones.
     */
    private void parseOnTrue(JsonReader reader, Guard.OnTrue onTrue) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String trueOption = reader.nextName();
            if (trueOption.equals("engage")) {
                onTrue.setEvent(parseEngage(reader));
            } else {
                onTrue.setCustom(parseCustomAction(reader, trueOption));
            }
        }
        reader.endObject();
    }

    /**
     * Returns null unless type is chat. The data, datapass and checkAgent values are still read
     * and consumed in that case, but then thrown away.
     */
    private EngageEvent parseEngage(JsonReader reader) throws IOException {
        reader.beginObject();
        EngageEvent engage = null;
        HashMap<String, String> data = null;
        HashMap<String, String> datapass = null;
        // Defaults apply when a key is missing: no agent check and empty strings for the three
        // checkAgent options.
        Boolean checkAgent = false;
        String buzy = "";
        String offline = "";
        String isNotHop = "";
        while (reader.hasNext()) {
            String item = reader.nextName();
            if (item.equals("type")) {
                String type = reader.nextString();
                // Any other type string leaves engage null.
                if (type.equals("chat"))
                    engage = new EngageChatEvent();
            } else if (item.equals("data")) {
                data = new HashMap<>();
                reader.beginObject();
                //get data
                while (reader.hasNext()) {
                    // The map values are read with nextString, so each data value must be a JSON
                    // string or number.
                    data.put(reader.nextName(), reader.nextString());
                }
                reader.endObject();
            } else if (item.equals("datapass")) {
                datapass = new HashMap<>();
                reader.beginObject();
                //get data
                while (reader.hasNext()) {
                    datapass.put(reader.nextName(), reader.nextString());
                }
                reader.endObject();
            } else if (item.equals("checkAgent")) {
                // The key's presence alone sets checkAgent to true, even when its object is empty.
                checkAgent = true;
                reader.beginObject();
                while (reader.hasNext()) {
                    String option = reader.nextName();
                    if (option.equals("buzy")) {
                        buzy = reader.nextString();
                    } else if (option.equals("offline")) {
                        offline = reader.nextString();
                    } else if (option.equals("isNotHop")) {
                        isNotHop = reader.nextString();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();

            } else {
                reader.skipValue();
            }
        }
        // Fields are applied only after the whole object is read, so type may come after data or
        // checkAgent in the JSON.
        if (engage != null) {
            engage.setEventData(data);
            engage.setDatapass(datapass);
            engage.setCheckAgent(checkAgent);
            engage.setBuzy(buzy);
            engage.setOffline(offline);
            engage.setIsNotHop(isNotHop);
        }
        reader.endObject();

        return engage;
    }

    /**
     * The JSON key becomes the action's name, and CustomActionEvent reads the value directly from
     * the shared reader, so it must consume all of it.
     */
    private CustomActionEvent parseCustomAction(JsonReader reader, String item) throws IOException {
        CustomActionEvent custom = new CustomActionEvent();
        custom.setCustomObjectName(item);
        custom.setCustomValues(reader);
        return custom;
    }
}
