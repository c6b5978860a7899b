/*
 * Drives navigation through a guide: a GuideEvent's name selects a transition from the transition
 * store, and the transition runs only when its source is the node now rendered and the current
 * form validates. Each target is resolved through guards whose conditions GuideManager evaluates,
 * giving a node name to switch to, an EngageChatEvent or a CustomActionEvent. Validation walks the
 * node's controls recursively and collects output text into validatedAns, which goes with the next
 * view change or chat engagement and is then reset. Engaging chat may first query agent
 * availability and choose a node from hours of operation and agent status. View changes, field
 * errors and the end of the guide reach the UI through the listener given to
 * setOnViewChangeListener.
 */
package com.ixnotec.guide;

import android.util.Log;

import androidx.annotation.Nullable;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.AgentStatusAPI;
import com.ixnotec.chat.Responses.AgentStatusResponse;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.richengine.event.CustomActionEvent;
import com.ixnotec.richengine.event.EngageChatEvent;
import com.ixnotec.richengine.event.ErrorEvent;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.event.GuideCancelEvent;
import com.ixnotec.richengine.event.GuideEndEvent;
import com.ixnotec.richengine.event.GuideEvent;
import com.ixnotec.richengine.event.GuideResetEvent;
import com.ixnotec.richengine.jexpp.ValueMapper;
import com.ixnotec.richengine.render.util.TransitionHandler;
import com.ixnotec.richengine.store.StoreFactory;
import com.ixnotec.richengine.store.TransitionStore;
import com.ixnotec.richengine.store.nodestore.Control;
import com.ixnotec.richengine.store.nodestore.Node;
import com.ixnotec.richengine.store.nodestore.controls.BoxProps;
import com.ixnotec.richengine.store.nodestore.controls.CalendarProps;
import com.ixnotec.richengine.store.nodestore.controls.ColumnProps;
import com.ixnotec.richengine.store.nodestore.controls.ColumnSetProps;
import com.ixnotec.richengine.store.nodestore.controls.ItemsProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.RowProps;
import com.ixnotec.richengine.store.nodestore.controls.RowSetProps;
import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;
import com.ixnotec.richengine.store.transitionstore.Guard;
import com.ixnotec.richengine.store.transitionstore.To;
import com.ixnotec.richengine.store.transitionstore.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NuanceTransitionHandler extends TransitionHandler  {

    /**
     * Comma-joined output text of visible controls from the last successful validation, with a
     * trailing comma: outputs "A" and "B" give "A,B,". Null after a target is processed, after
     * clear(), or before any validation.
     */
    private String validatedAns;
    /**
     * Null until setOnViewChangeListener is called and again after clear().
     */
    private OnViewChangeListener onViewChangeListener;
    private TransitionStore transitionStore;

    /**
     * The transition store is obtained from StoreFactory with type TS and kept for the handler's
     * lifetime.
     */
    public NuanceTransitionHandler() {
         transitionStore = (TransitionStore) StoreFactory.getStoreInstanceFromFactory(StoreFactory.Type.TS);
    }

    @Override
    public void onEvent(GuideEvent event) {
        // Transitions are keyed by event name; a null result means the event has no transition and
        // is ignored.
        Transition transition = (Transition) transitionStore.getFromStore(event.getName());
        if (transition != null) {
            String currentNode = getRenderingEngine().currentNode();
            // A transition fires only from the node it was defined for, so an event that arrives
            // while another node is shown does nothing.
            if (transition.getFrom().equals(currentNode)) {
                // A failed validation stops the transition here; the field errors have already
                // been reported as ErrorEvents by executeValidate.
                if (validateForm(event, currentNode)) {
                    transitionView(transition, currentNode);
                }
            }
        }
    }

    public boolean hasKey(String key){
        // Matches exactly "displayText" or "selectedDate"; a null key throws NullPointerException.
        return  key.equals("displayText") || key.equals("selectedDate");
    }

    @Override
    public void onEvent(GuideResetEvent event) {
        // Without a listener a reset does nothing. Otherwise the current node's stored data is
        // cleared and the same node is shown again with a null answer.
        if(onViewChangeListener != null){
            String currentNode = getRenderingEngine().currentNode();
            getRenderingEngine().getNodeStore().clearNode(currentNode);
            onViewChangeListener.onViewChange(currentNode, null);
        }
    }

    @Override
    public void onEvent(GuideCancelEvent event) {
        //clear data
        getRenderingEngine().getNodeStore().clearNode(getRenderingEngine().currentNode());
        // Runs as an ordinary guide event after clearing. validateForm skips validation for
        // GuideCancelEvent, so cancel moves on even with invalid fields and leaves validatedAns as
        // it was.
        onEvent((GuideEvent)event);
    }

    @Override
    public void onEvent(GuideEndEvent event) {
        // Ends the guide with the last validated answer, marked as not a control event, before
        // notifying the listener.
        fireEndedEvent(validatedAns, false, true);
        onViewChangeListener.onEnd();
    }

    private void transitionView(Transition transition, String currentNode) {
        // A single target takes priority over the list. With a list, each target is resolved in
        // order and null results are skipped; because processEvent resets validatedAns, only the
        // first target handled receives the answer and later ones get null.
        To t = transition.getTo();
        if(t != null){
            Object process = processTo(t , currentNode);
            // The result may be null here; processEvent then only resets validatedAns.
            processEvent(process, currentNode);
        }else if(transition.getTos() != null){
            for(To to: transition.getTos()) {
                Object result = processTo(to, currentNode);
                if (result != null) {
                    processEvent(result, currentNode);
                }
            }
        }
    }

    /**
     * Guards are checked in order. The first true guard with a single onTrue decides the result. A
     * true guard with several onTrues dispatches each one at once and moves on to the next guard.
     * A false guard with onFalse decides the result, and a false guard without one falls through.
     * Without guards, custom takes precedence over the plain target. Returns null when no guard
     * decides.
     */
    private Object processTo(To to, String currentNode){
        if(to.getGuard() != null){
            for(Guard guard: to.getGuard()){
                boolean success = checkCondition(guard.getCondition());
                if(success){
                    Guard.OnTrue onTrue = guard.getOnTrue();
                    if(onTrue != null){
                        return processOnTrue(onTrue);
                    }else if(guard.getOnTrues() != null){
                        for(Guard.OnTrue onTrues: guard.getOnTrues()) {
                            processEvent(processOnTrue(onTrues) , currentNode);
                        }
                    }
                }else if(guard.getOnFalse() != null){
                    Guard.OnFalse onFalse = guard.getOnFalse();
                    // Error text is shown only when a listener exists and stops the transition
                    // with null; otherwise the onFalse value is used as the target.
                    if(onFalse.getErrorText() != null && onViewChangeListener != null){
                        onViewChangeListener.onViewChangeError(onFalse.getErrorText());
                        return null;
                    }
                    return onFalse.getOnFalse();
                }
            }
        }else if(to.getCustom() != null){
            return to.getCustom();
        }else{
            return to.getTo();
        }
        return null;
    }

    private Object processOnTrue(Guard.OnTrue onTrue){
        // Precedence is event, then custom, then the plain onTrue value.
        if(onTrue.getEvent() != null){
            return onTrue.getEvent();
        }else if(onTrue.getCustom() != null){
            return onTrue.getCustom();
        }else {
            return onTrue.getOnTrue();
        }
    }

    /**
     * Dispatches by type: chat engagement, custom action, or any other non-null value converted to
     * a node name with String.valueOf.
     */
    private void processEvent(Object process, String currentNode){
        if(process instanceof EngageChatEvent) {
            startEngagement((EngageChatEvent) process, validatedAns, currentNode);
        }else if(process instanceof CustomActionEvent) {
            // replace ${value} variables inside constants with values, then fire the custom action event.
            HashMap<String, String> parsedValues = new HashMap<String, String>();
            CustomActionEvent event = (CustomActionEvent)process;
            for (Map.Entry<String, String> entry : event.getCustomValues().entrySet()) {
                // The "constants" value must be a JSON array of objects with "name" and "value";
                // each value is run through ValueMapper in place and the array is serialized
                // again.
                if(entry.getKey().equals("constants")) {
                    String value = entry.getValue();
                    try {
                        JSONArray jsonArray = new JSONArray(value);
                        for (int i=0; i< jsonArray.length(); i++){
                            // An element that is not a JSONObject throws ClassCastException, which
                            // this catch does not handle.
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            Log.i("@@@ name", jsonObject.getString("name"));
                            Log.i("@@@ value", jsonObject.getString("value"));
                            jsonObject.put("value",ValueMapper.getValue(jsonObject.getString("value"), getRenderingEngine()));
                            Log.i("@@@ new value", jsonObject.getString("value"));
                        }
                        parsedValues.put(entry.getKey(), jsonArray.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else{
                    String value = ValueMapper.getValue(entry.getValue(), getRenderingEngine());
                    parsedValues.put(entry.getKey(), value);
                    // The mapped displayText also becomes the event's display message.
                    if(entry.getKey().equals("displayText")){
                        event.setDisplayMessage(value);
                    }
                }
            }
            event.setParsedValues(parsedValues);
            GlobalBus.fireCustomActionEvent(event, getRenderingEngine());
            // The rendering engine is told to submit after the custom action has been fired.
            getRenderingEngine().onSubmit();
        } else if(process != null) {
            String nextView = String.valueOf(process);
            // A target equal to the current node returns early: no view change happens and
            // validatedAns is not reset.
            if (nextView.equals(currentNode)) {
                return;
            } else {
                if (onViewChangeListener != null) {
                    onViewChangeListener.onViewChange(nextView, validatedAns);
                }
            }
        }
        // Resets the answer so it is passed with only one view change or engagement.
        validatedAns = null;
    }

    private boolean checkCondition(String condition){
        //return true to move next, else false
        return GuideManager.getInstance().checkCondition(condition, getRenderingEngine());
    }

    private void startEngagement(final EngageChatEvent event, final String ans, final String currentNode){
        // replacing datapass variables with values
        HashMap<String, String> dataPass = event.getDatapass();
        if (dataPass != null) {
            // Entry.setValue writes through to the event's own datapass map, so the event is fired
            // with the mapped values.
            for (Map.Entry<String, String> entry : dataPass.entrySet()) {
                String value = ValueMapper.getValue(entry.getValue(), getRenderingEngine());
                entry.setValue(value);
            }
        }

        // fetching agentAttributes and saving in event
        HashMap<String, String> eData = event.getEventData();
        HashMap<String, String> agentAttrubutes;
        if (eData != null && eData.get("agentAttributes") != null){
            agentAttrubutes = new HashMap<>();
            // The expected format is "key,value" pairs joined by ";". For example
            // "tier,gold;x;lang,en" gives {tier=gold, lang=en}, and "x" is dropped because it does
            // not split into exactly two parts.
            String[] list = eData.get("agentAttributes").split(";");
            String[] tuple;
            for(int i=0; i<list.length; i++){
                tuple = list[i].split(",");
                if(tuple.length == 2)
                    agentAttrubutes.put(tuple[0], tuple[1]);
            }
            // Attributes are set only when at least one pair was parsed, so an empty parse leaves
            // the event's existing attributes untouched.
            if(agentAttrubutes.size() > 0){
                event.setAgentAttributes(agentAttrubutes);
            }
        }

        if(event.getCheckAgent()) {
            final String agID = eData.get("agID");
            final String buID = eData.get("buID");
            // When agID or buID is missing or empty, the availability check is skipped and chat
            // opens directly.
            if (agID == null || agID.isEmpty() || buID == null || buID.isEmpty()) {
                //open chat
                GlobalBus.fireEngageChatEvent(event);
                fireEndedEvent(ans, true, true);
            }else {
                AgentStatusAPI.AgentAvailabilityBuilder builder = AgentStatusAPI.builder()
                        .siteID(GuideManager.getInstance().getSiteID())
                        .businessUnitID(buID)
                        .agentGroupID(agID);

                if (eData.get("qt") != null) {
                    String qt = eData.get("qt");
                    builder.queueThreshold(Double.valueOf(qt));
                }
                if (event.getAgentAttributes() != null) {
                    builder.agentAttributes(event.getAgentAttributes());
                }

                // Outside hours of operation the isNotHop node is shown. Inside them, "online"
                // opens chat and ends the guide, while "busy" and "offline" show their own nodes;
                // any other status does nothing.
                builder.setSuccessListener(new OnSuccessListener<AgentStatusResponse>() {
                    @Override
                    public void onResponse(AgentStatusResponse agentStatusResponse) {
                        String statusV = agentStatusResponse.getStatus();
                        OnViewChangeListener listener = onViewChangeListener;
                        if (!agentStatusResponse.isInHOP())
                            listener.onViewChange(event.getIsNotHop(), ans);
                        else {
                            if (statusV.equals("online")) {
                                GlobalBus.fireEngageChatEvent(event);
                                fireEndedEvent(ans, true, true);
                            } else if (statusV.equals("busy")) {
                                listener.onViewChange(event.getBuzy(), ans);
                            } else if (statusV.equals("offline")) {
                                listener.onViewChange(event.getOffline(), ans);
                            }
                        }
                    }
                });

                // Any failed availability request is treated like offline.
                builder.setErrorListener(new OnErrorListener() {
                    @Override
                    public void onErrorResponse(Response response) {
                        onViewChangeListener.onViewChange(event.getOffline(), ans);
                    }
                });

                // If building or sending the request throws, the exception is only logged and no
                // view change or engagement follows.
                try {
                    final AgentStatusAPI agentStatusAPI = builder.build();
                    agentStatusAPI.getAgentAvailabilityStatus();
                } catch (Exception e) {
                    Log.d("Nuan Messaging Guide", "Guide Agent availbility: " + e.getMessage());
                }
            }
        } else{
            //open chat
            GlobalBus.fireEngageChatEvent(event);
            // Opening chat ends the guide as a control event, carrying the validated answer.
            fireEndedEvent(ans, true, true);
        }
    }

    /**
     * Every top-level control is validated, with no stop at the first failure, so each invalid
     * control raises its own ErrorEvent. A failure returns false and keeps the previous
     * validatedAns; success replaces it with the newly collected text.
     */
    private boolean validateForm(GuideEvent event, String currentView){
        if(!(event instanceof GuideCancelEvent)) {
            Node node = (Node) getRenderingEngine().getNodeStore().getFromStore(currentView);
            StringBuilder output = new StringBuilder();
            ArrayList<Boolean> result = new ArrayList<>();
            Boolean valid;
            for (Control control : node.getControls()) {
                valid = validatePropBase(output, control.getProperty());
                if (valid != null && !valid) {
                    result.add(false);
                }
            }
            if (result.size() > 0) {
                return false;
            }
            validatedAns = output.toString();
        }
        return true;
    }

    /**
     * Returns false when a control is invalid and null when it is valid or hidden; it never
     * returns true. Containers recurse into their children in order and return the first false
     * they meet. Visible valid controls append their output text, each followed by a comma.
     */
    @Nullable
    private Boolean validatePropBase(StringBuilder output, PropsBase property){
        if (property instanceof CalendarProps){
            Control control = ((CalendarProps) property).getControl();
            // A calendar without a child control adds nothing and counts as valid.
            if(control != null) {
                ArrayList<PropsBase> childControls = control.getProperties();
                Boolean valid;
                for (PropsBase childControl : childControls) {
                    valid = validatePropBase(output, childControl);
                    if (valid != null && !valid) {
                        return valid;
                    }
                }
            }
        } else if (property instanceof ItemsProps){
            Control control = ((ItemsProps) property).getControl();
            ArrayList<PropsBase> childControls = control.getProperties();
            Boolean valid;
            for (PropsBase property1:childControls) {
                valid = validatePropBase(output, property1);
                if (valid != null && !valid) {
                    return valid;
                }
            }
        } else if (property instanceof ColumnSetProps){
            List<ColumnProps> columns = ((ColumnSetProps) property).getColumns();
            Boolean valid;
            for(ColumnProps column : columns){
                ArrayList<PropsBase> childControls = column.getControl().getProperties();
                for (PropsBase child : childControls) {
                    valid = validatePropBase(output, child);
                    if (valid != null && !valid) {
                        return valid;
                    }
                }
            }
        } else if (property instanceof RowSetProps){
            List<RowProps> rows = ((RowSetProps) property).getRows();
            Boolean valid;
            for(RowProps row : rows){
                ArrayList<PropsBase> childControls = row.getControl().getProperties();
                for (PropsBase child : childControls) {
                    valid = validatePropBase(output, child);
                    if (valid != null && !valid) {
                        return valid;
                    }
                }
            }
        } else if (property instanceof BoxProps){
            // A box is judged by the item it wraps, not by its own properties.
            PropsBase item = ((BoxProps) property).getItem();
            // A hidden control is neither validated nor included in the output.
            if(item.getVisible() != null && !item.getVisible().isVisible()){
                return null;
            }
            if(!executeValidate(item)){
                return false;
            }
            if(item.getOutputText() != null) {
                output.append(item.getOutputText());
                output.append(",");
            }
        } else if (property != null){
            // A null property counts as valid and adds nothing; a hidden one is skipped like a
            // hidden box item.
            if(property.getVisible() != null && !property.getVisible().isVisible()){
                return null;
            }
            if(!executeValidate(property)){
                return false;
            }
            if(property.getOutputText() != null) {
                output.append(property.getOutputText());
                output.append(",");
            }
        }
        return null;
    }

    public boolean executeValidate(PropsBase property){
        // Only an explicit false result is an error; a null ValidationResult or a null result
        // counts as valid. An error is reported as an ErrorEvent carrying the control's id and
        // error text.
        ValidationResult vr = property.executeValidation();
        if (vr != null) {
            if(vr.getResult() != null && !vr.getResult()){ //error
                ErrorEvent ee = new ErrorEvent();
                ee.setControlID(property.getId());
                ee.setErrorText(vr.getErrorText());
                GlobalBus.fireErrorEvent(ee, getRenderingEngine());
                return false;
            }
        }
        return true;
    }

    @Override
    public void setOnViewChangeListener(OnViewChangeListener listener) {
        this.onViewChangeListener = listener;
    }

    @Override
    public void clear() {
        validatedAns = null;
        onViewChangeListener = null;
        transitionStore.clearValues();
    }

    private void fireEndedEvent(String ans, boolean isControlEvent, boolean intentSupported){
        // The rendering engine records the end state with the answer and both flags.
        getRenderingEngine().setGuideStateEnded(ans, isControlEvent, intentSupported);
    }

    @Override
    public TransitionStore getTransitionStore(){
        return transitionStore;
    }

}
