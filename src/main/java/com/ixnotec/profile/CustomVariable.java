package com.ixnotec.profile;

import com.ixnotec.chat.interfaces.NuanChatInstance;

import java.util.ArrayList;

/**
 * Holds the dcapi custom variables produced by the builder; viewId here is never set by the shown
 * constructor and stays null.
 */
public class CustomVariable extends NuanChatInstance {
    /**
     * Get the built custom variables.
     * @return
     */
    public ArrayList<com.ixnotec.profile.dcapi.CustomVariable> getCustomVariables() {
        return customVariables;
    }

    //Built custom variables.
    ArrayList<com.ixnotec.profile.dcapi.CustomVariable> customVariables;
    String viewId;

    /**
     * enum Action(append, set, remove) to indicate the session attribute must behave according to the provided name.
     */
    public enum Action {
        APPEND("append"),
        SET("set"),
        REMOVE("remove");

        private String action;

        Action(String action) {
            this.action = action;
        }

        public String getAction() {
            return action;
        }
    }

    /**
     * enum PersistenceState(persistent, volatile) indicate the scope of a variable. The scope of volatile
     * is inside session.
     */
    public enum State {
        VOLATILE("volatile"),
        PERSISTENT("persistent");

        private String state;

        State(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }
    }

    /**
     * A static factory method to start the builder pattern
     *
     * @return
     */
    public static VariableName builder() {
        return new CustomVariableBuilder();
    }

    CustomVariable(CustomVariableBuilder builder) {
        // Shares the builder's list, so variables added to the builder after build() also appear
        // in this instance.
        this.customVariables = builder.newCustomVars;
    }

    //--------------------------------- Custom Variable API ----------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------

    /**
     * VariableName interface. Name a custom variable as part of building a custom var.
     */
    public interface VariableName {
        CustomVariable.VariableValue addName(String name);
    }

    /**
     * VariableValue interface. Value a custom variable as part of building a custom var.
     */
    public interface VariableValue {
        CustomVariable.VariableAction addValue(String value);
    }

    /**
     * VariableAction interface. Provide an action to perform on a custom variable.
     */
    public interface VariableAction {
        /**
         * The last mandatory step returns the full builder, exposing addPersistenceState and
         * build() only once name, value and action are given.
         */
        CustomVariableBuilder addAction(Action action);
    }


    /**
     * A builder class to build multiple custom variables.
     */
    public static class CustomVariableBuilder implements VariableName, VariableValue, VariableAction {

        /**
         * An array to hold list of CustomVariable objects before building the dc.
         */
        ArrayList<com.ixnotec.profile.dcapi.CustomVariable> newCustomVars = new ArrayList<>();

        private String viewId;

        private CustomVariableBuilder() {
        }

        /**
         * A method for providing the name for a custom variable.
         *
         * @param name
         * @return VariableValue reference that allows the method to add value for custom variable.
         */
        public VariableValue addName(String name) {
            com.ixnotec.profile.dcapi.CustomVariable customVariable = new com.ixnotec.profile.dcapi.CustomVariable();
            customVariable.setName(name);
            // Every name starts a new variable; the following value, action and persistence calls
            // all apply to this newest entry.
            newCustomVars.add(customVariable);
            return this;
        }

        /**
         * A method for providing the value of the custom variable.
         *
         * @param value
         * @return VariableAction that allows adding action for custom variable.
         */
        public CustomVariableBuilder addValue(String value) {
            // Writes to the last variable added; reached through builder() the list already holds
            // at least one entry, since addName must come first.
            newCustomVars.get(newCustomVars.size() -1).setValue(value);
            return this;
        }

        /**
         * A method for providing the action to perform on a custom variable.
         *
         * @param action
         * @return CustomVariableBuilder reference.
         */
        public CustomVariableBuilder addAction(Action action) {
            newCustomVars.get(newCustomVars.size() -1).setAction(action.getAction());
            return this;
        }

        /**
         * A method for providing variable persistent state for a custom variable
         *
         * @param state
         * @return CustomVariableBuilder reference.
         */
        public CustomVariableBuilder addPersistenceState(State state) {
            // Optional, so variables built without it carry no persistence value; passing a null
            // state throws NullPointerException.
            newCustomVars.get(newCustomVars.size() -1).setPersistence(state.getState());
            return this;
        }

        /**
         * A build method to build Custom Variable objects.
         * @return
         */
        public CustomVariable build() {
            return new CustomVariable(this);
        }
    }
}
