package de.meldalio.pde.codelibrary.ui.components.inputfields;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.meldalio.pde.codelibrary.ui.buildingunits.PDEBuildingUnits;

/**
 * Stand-in for the PDE UI library's input field (outside code, written from its callers): an
 * editable text field with a clear button in a coloured frame.
 * <p>
 * Listeners are registered as (target, method name, action pattern); the method is looked up by
 * name and called with a {@link PDEInputFieldEvent} of type {@link #ACTION_AFTER_TEXT_CHANGED}
 * after every text change, or {@link #ACTION_DID_CLEAR_TEXT} when the clear button empties the
 * field. A pattern ending in "*" matches every type with that prefix.
 * <p>
 * States ("default" and any other name) carry parameters set with {@link #mergeParameter}; the
 * "color" parameter names a colour resource that {@link #setMainState} gives the frame.
 */
public class PDEInputField extends LinearLayout {

    private static final String ACTION_AFTER_TEXT_CHANGED = "PDEInputField.action.afterTextChanged";
    private static final String ACTION_DID_CLEAR_TEXT = "PDEInputField.action.didClearText";

    private static final int DEFAULT_FRAME_COLOR = Color.GRAY;
    /** android:text, android:hint, android:inputType (ascending, as obtainStyledAttributes needs). */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint, android.R.attr.inputType};

    private final EditText editText;
    private final TextView clearButton;
    private final GradientDrawable frame = new GradientDrawable();
    private final List<Listener> listeners = new ArrayList<Listener>();
    private final Map<String, Map<String, String>> stateParameters = new HashMap<String, Map<String, String>>();

    public PDEInputField(Context context) {
        this(context, null);
    }

    public PDEInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        frame.setCornerRadius(PDEBuildingUnits.pixelFromBU(0.25f));
        frame.setColor(Color.WHITE);
        frame.setStroke(Math.max(1, PDEBuildingUnits.pixelFromBU(0.0625f)), DEFAULT_FRAME_COLOR);
        setBackground(frame);

        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setBackground(null);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));

        clearButton = new TextView(context);
        clearButton.setText("\u00D7");
        clearButton.setTextSize(20);
        int padding = PDEBuildingUnits.pixelFromBU(0.5f);
        clearButton.setPadding(padding, 0, padding, 0);
        clearButton.setVisibility(GONE);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                sendEvent(ACTION_DID_CLEAR_TEXT);
            }
        });
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
            CharSequence text = array.getText(0);
            if (text != null) {
                editText.setText(text);
            }
            editText.setHint(array.getText(1));
            if (array.hasValue(2)) {
                editText.setInputType(array.getInt(2, 0));
            }
            array.recycle();
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(s.length() > 0 && isEnabled() ? VISIBLE : GONE);
                sendEvent(ACTION_AFTER_TEXT_CHANGED);
            }
        });
    }

    public void addListener(Object target, String methodName, String actionPattern) {
        listeners.add(new Listener(target, methodName, actionPattern));
    }

    /**
     * Sets one parameter of a state, e.g. ("color", "DTFunctionalRed", "invalid").
     */
    public void mergeParameter(String parameter, String value, String state) {
        Map<String, String> parameters = stateParameters.get(state);
        if (parameters == null) {
            parameters = new HashMap<String, String>();
            stateParameters.put(state, parameters);
        }
        parameters.put(parameter, value);
    }

    public void setMainState(String state) {
        int color = DEFAULT_FRAME_COLOR;
        Map<String, String> parameters = stateParameters.get(state);
        if (parameters != null && parameters.get("color") != null) {
            int id = getResources().getIdentifier(parameters.get("color"), "color", getContext().getPackageName());
            if (id != 0) {
                color = getResources().getColor(id);
            }
        }
        frame.setStroke(Math.max(1, PDEBuildingUnits.pixelFromBU(0.0625f)), color);
        invalidate();
    }

    public CharSequence getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
        clearButton.setVisibility(enabled && editText.length() > 0 ? VISIBLE : GONE);
    }

    private void sendEvent(String type) {
        PDEInputFieldEvent event = new PDEInputFieldEvent(type, editText.getText().toString());
        for (Listener listener : new ArrayList<Listener>(listeners)) {
            if (listener.matches(type)) {
                listener.call(event);
            }
        }
    }

    private static final class Listener {
        final Object target;
        final String methodName;
        final String actionPattern;

        Listener(Object target, String methodName, String actionPattern) {
            this.target = target;
            this.methodName = methodName;
            this.actionPattern = actionPattern;
        }

        boolean matches(String type) {
            if (actionPattern.endsWith("*")) {
                return type.startsWith(actionPattern.substring(0, actionPattern.length() - 1));
            }
            return actionPattern.equals(type);
        }

        void call(PDEInputFieldEvent event) {
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Class<?>[] parameters = method.getParameterTypes();
                    if (method.getName().equals(methodName) && parameters.length == 1
                            && parameters[0].isInstance(event)) {
                        try {
                            method.setAccessible(true);
                            method.invoke(target, event);
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        } catch (InvocationTargetException e) {
                            throw new RuntimeException(e.getCause());
                        }
                        return;
                    }
                }
            }
            throw new IllegalArgumentException("No method " + methodName + "(PDEEvent) in " + target.getClass());
        }
    }
}
