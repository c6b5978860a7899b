package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.store.nodestore.controls.InputProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.utils.Enabled;

public class GuideEditText extends AppCompatEditText implements View.OnFocusChangeListener, EnableStateHandler.OnEnabledStateListener {

    InputProps inputProps;
    private int inputType;
    private String id;
    Enabled enabled;
    private OnEditTextChange onEditTextChange;
    private boolean isDateActionType;
    private volatile char[] date;
    private boolean needTextChangeEvent = false;
    private int firstDateValueCheck= 31;
    private int secondDateValueCheck= 12;

    private final TextWatcher textWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("@@@ %i",s+" "+start+" "+before+" "+count);
                if(GuideEditText.this.isDateActionType) {
                    processDate(s,start,count);
                }
            }

            public void processDate(CharSequence s, int start, int count) {
                if (start >= 10) return;
                if (count == 1) {
                    char item = s.charAt(start);
                    if(!Character.isDigit(item) && item != '/') {
                        return;
                    }

                    date[start] = item;
                    if(date[0] == '/') {
                        date[start] = '\u0000';
                    }

                    if(date[1] == '/') {
                        date[1] = date[0] == '0' ? '1' : (date[0]);
                        date[0] = '0';
                        date[2] = '/';
                    }
                    if(Character.isDigit(date[0]) && Character.isDigit(date[1])){
                        int firstPart = Integer.valueOf(date[0]+""+date[1]);
                        if(firstPart == 0 || firstPart > firstDateValueCheck) {
                            date[0] = '0';
                            date[1] = '1';
                        }
                        date[2] = '/';
                    }

                    if(date[3] == '/') {
                        date[start] = '\u0000';
                    }
                    if(date[4] == '/') {
                        date[4] = date[3] == '0' ? '1' : (date[3]);
                        date[3] = '0';
                        date[5] = '/';
                    }
                    if(Character.isDigit(date[3]) && Character.isDigit(date[4])){
                        int secPart = Integer.valueOf(date[3]+""+date[4]);
                        if(secPart == 0 || secPart > secondDateValueCheck) {
                            date[3] = '0';
                            date[4] = '1';
                        }
                        date[5] = '/';
                    }

                    if(start >= 6 && s.charAt(start) == '/') {
                        date[start] = '\u0000';
                    }
                }

                if(count == 0) {
                    if(date[start] != '/')
                        date[start] = '\u0000';
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(onEditTextChange != null) {
                    onEditTextChange.onChange();
                }
                if(GuideEditText.this.isDateActionType) {
                    GuideEditText.this.removeTextChangedListener(this);
                    s.replace(0, s.length(), dateArrayToString());
                    GuideEditText.this.addTextChangedListener(this);
                }

                inputProps.setText(s.toString());

                if(needTextChangeEvent)
                    GlobalBus.fireEvent(inputProps.getEvent(),inputProps.getEngine());
            }
        };

    public GuideEditText(Context context, AttributeSet attrs, int defStyleAttr, PropsBase props) {
        super(context, attrs, R.attr.GuideEditStyle);
        this.inputProps = (InputProps) props;
        this.id = props.getId();
        setFocusableInTouchMode(true);
        setFocusable(true);
        setType(inputProps.getActionType());
        setOnFocusChangeListener(this);

        if(inputProps.getText() != null) {
            setText(inputProps.getText());
        }
        setHint(inputProps.getPlaceHolder());

        boolean isForceDisable = inputProps.isForceDisable();
        if(isForceDisable) {
            setEnabledState(false);
        }
        else {
            this.enabled = inputProps.getEnabled();

            if(enabled != null) {
                boolean isEnabled = checkEnabledCondition(enabled.getGuard());
                setEnabledState(isEnabled);
                props.getEngine().getEnableStateHandler().setOnEnabledStateListener(enabled.getTrigger(),this);
            }
            else {
                props.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
            }
        }

        this.setIndexForDateFormatOnDataActionType(inputProps.getActionType(),inputProps.getDateFormat());
        GuideEditText.this.addTextChangedListener(textWatcher);

        needTextChangeEvent = ( (inputProps.getEvent()!= null && inputProps.getEvent().getWhen() ==null)
                                || (inputProps.getEvent()!= null && inputProps.getEvent().getWhen().equals(GlobalBus.TYPE.ON_TEXT_CHANGED))
        );

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                GuideEditText.this.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    // Re-request focus after 10 ms if the field no longer has it.
                    v.postDelayed(new Runnable() {
                        public void run() {
                            if (!v.hasFocus())
                                v.requestFocus();
                        }
                    }, 10);
                }
            }
        });
    }

    public GuideEditText(Context context, PropsBase props) {
        this(context, null,props);
    }

    public GuideEditText(Context context, AttributeSet attrs, PropsBase props) {
        this(context, attrs, 0,props);
    }

    private void setIndexForDateFormatOnDataActionType(String actionType, String format) {
        if (actionType != null && actionType.equals("date"))
        {
            date = new char[10];
            isDateActionType = true;
            if(format!= null && (format.startsWith("m"))) {
               this.firstDateValueCheck = 12;
               this.secondDateValueCheck = 31;
            }
        }
    }

    public void shouldFormatDate(boolean shouldFormat) {
        this.isDateActionType = shouldFormat;
    }

    private String dateArrayToString() {
        String date = String.copyValueOf(this.date).replace("\u0000", "");
        if(date.endsWith("//")) {
            return date.subSequence(0,date.length()-1).toString();
        }
        return date;
    }

    private void clearDateArray() {
        for(int i=0;i<date.length;i++) {
            date[i] = '\u0000';
        }
    }

    public void setInlineError(String errorMessage) {
        setError(errorMessage);
    }

    public void removeInlineError() {
        setError(null);
    }

    private void setType(String type) {
        this.inputType = InputType.TYPE_CLASS_TEXT;

        if(type != null) {
            switch (type) {
                case "date":
                    inputType = InputType.TYPE_CLASS_DATETIME;
                    break;
                case "number":
                    inputType = InputType.TYPE_CLASS_NUMBER;
                    break;
                case "phone":
                    inputType = InputType.TYPE_CLASS_PHONE;
                    break;
                case "email":
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                    break;
                default:
                    break;
            }
        }
        this.setInputType(this.inputType);
    }

    private void setEnabledState(boolean isEnabled) {
        setEnabled(isEnabled);
    }

    private boolean checkEnabledCondition(String guard) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard,inputProps.getEngine());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(!hasFocus) {
            GlobalBus.fireEventWhenPresent(inputProps, GlobalBus.TYPE.ON_TEXT_FOCUS_OUT,inputProps.getEngine());
            if(v != null) {
                v.clearFocus();
            }
            InputMethodManager inputMethodManager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(v!= null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_ENTER) {
            GlobalBus.fireEventWhenPresent(inputProps, GlobalBus.TYPE.ON_KEY_ENTER, inputProps.getEngine());
        }
        else {
            return super.onKeyUp(keyCode, event);
        }
        return false;
    }

    @Override
    public void onEnabledState() {
        boolean enabled = checkEnabledCondition(this.enabled.getGuard());
        setEnabledState(enabled);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if(visibility == GONE) {
           if(inputProps.getText() != null && !inputProps.getText().isEmpty()) {
               inputProps.reset();
               if(date != null) {
                   clearDateArray();
               }
               setText("");
               if(needTextChangeEvent)
                  GlobalBus.fireInVisible(inputProps.getEvent(),inputProps.getEngine());
           }
        }
    }

    @Override
    public void onForceDisable() {
        setEnabledState(false);
        inputProps.setForceDisable(true);
    }

    public void setOnEditTextChange(OnEditTextChange onEditTextChange) {
        this.onEditTextChange = onEditTextChange;
    }

    public interface OnEditTextChange {
        void onChange();
    }
}
