package com.valnevo.ulc.community.lookuptextfield.application;

import com.ulcjava.base.application.ULCTextField;
import com.ulcjava.base.application.util.Color;
import com.ulcjava.base.application.util.ULCIcon;
import com.ulcjava.base.server.IDispatcher;
import com.valnevo.ulc.community.lookuptextfield.shared.Constants;
import com.valnevo.ulc.community.lookuptextfield.shared.EventConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Server half of a text field that looks up its value: once the user stops typing, the client asks
 * for the lookup values that start with the text (ignoring case) and shows them in a list below
 * the field. At most {@link #MAX_CHOICES} are shown, followed by "..." when there are more. The
 * value that the user accepts becomes the selected value and goes to the selection listeners.
 */
@SuppressWarnings("serial")
public class ULCLookupTextField extends ULCTextField {

    /**
     * Beyond this many matches the list ends with a single ellipsis, so it holds at most
     * MAX_CHOICES + 1 entries.
     */
    public static final int MAX_CHOICES = 100;

    private List<String> fLookupValues = new ArrayList<String>();
    private String fSelectedValue;
    /**
     * Must stay equal to the client's starting value of 8 used in uploadStateUI.
     */
    private int fVisibleLookupRowCount = 8;
    private int fLazyLookupIdleTime = 300;
    private boolean fForcedSelection;
    private Color fErrorForeground = new Color(255, 0, 0);
    private ULCIcon fIndicatorIcon;
    private int fIndicatorIconGap;

    public ULCLookupTextField(int columns) {
        super(columns);
    }

    public void setLookupValues(Collection<String> values) {
        // Copied, so later changes to the caller's collection do not affect lookups; a null
        // element would make lookup fail.
        fLookupValues = new ArrayList<String>(values);
    }

    public String getSelectedValue() {
        return fSelectedValue;
    }

    /**
     * Sets the value and shows it as the text.
     */
    public void setSelectedValue(String selectedValue) {
        // Sets the text first and then the selected value; both reach the client.
        setText(selectedValue);
        fSelectedValue = (String) setStateUI("selectedValue", fSelectedValue, selectedValue);
    }

    public void setVisibleLookupRowCount(int rowCount) {
        fVisibleLookupRowCount = setStateUI("visibleLookupRowCount", fVisibleLookupRowCount, rowCount);
    }

    /**
     * @param idleTime milliseconds, at least 10, that the user must stop typing before the lookup
     */
    public void setLazyLookupIdleTime(int idleTime) {
        fLazyLookupIdleTime = setStateUI("lazyLookupIdleTime", fLazyLookupIdleTime, idleTime);
    }

    /**
     * With forced selection only a listed value can be accepted, and text that matches none is shown
     * in the error foreground.
     */
    public void setForcedSelection(boolean forcedSelection) {
        fForcedSelection = setStateUI("forcedSelection", fForcedSelection, forcedSelection);
    }

    public void setErrorForeground(Color color) {
        fErrorForeground = (Color) setStateUI("errorForeground", fErrorForeground, color);
    }

    public void setIndicatorIcon(ULCIcon icon) {
        fIndicatorIcon = (ULCIcon) setStateUI("indicatorIcon", fIndicatorIcon, icon);
    }

    public void setIndicatorIconGap(int gap) {
        fIndicatorIconGap = setStateUI("indicatorIconGap", fIndicatorIconGap, gap);
    }

    public void addLookupTextFieldSelectionListener(ILookupTextFieldSelectionListener listener) {
        addListener(EventConstants.LOOKUP_TEXT_FIELD_SELECTION_EVENT_CATEGORY, listener);
    }

    /**
     * The choices for the typed text.
     */
    protected List<String> lookup(String typedText) {
        // Null text is treated as empty and matches every value.
        String prefix = typedText == null ? "" : typedText.toLowerCase();
        List<String> choices = new ArrayList<String>();
        for (String value : fLookupValues) {
            // Both sides are lower-cased in the default locale, so the prefix match ignores case.
            if (value.toLowerCase().startsWith(prefix)) {
                // The check comes before adding, so the ellipsis appears only when a further match
                // exists: 101 matches give 100 values and then "...".
                if (choices.size() == MAX_CHOICES) {
                    choices.add(Constants.ELLIPSIS);
                    break;
                }
                choices.add(value);
            }
        }
        return choices;
    }

    @Override
    protected String typeString() {
        return "com.valnevo.ulc.community.lookuptextfield.client.UILookupTextField";
    }

    @Override
    protected void uploadStateUI() {
        super.uploadStateUI();
        // The client's idle time starts at 0, with which it would never look up, so it is always sent.
        setStateUI("lazyLookupIdleTime", 0, fLazyLookupIdleTime);
        // Each value is sent only when it differs from the client's starting value given here.
        setStateUI("visibleLookupRowCount", 8, fVisibleLookupRowCount);
        setStateUI("forcedSelection", false, fForcedSelection);
        setStateUI("errorForeground", null, fErrorForeground);
        setStateUI("indicatorIcon", null, fIndicatorIcon);
        setStateUI("indicatorIconGap", 0, fIndicatorIconGap);
        setStateUI("selectedValue", null, fSelectedValue);
    }

    @Override
    protected IDispatcher createDispatcher() {
        return new ULCLookupTextFieldDispatcher(this);
    }

    public static class ULCLookupTextFieldDispatcher extends ULCTextFieldDispatcher {
        private final ULCLookupTextField fField;

        public ULCLookupTextFieldDispatcher(ULCLookupTextField field) {
            super(field);
            fField = field;
        }

        public void updateTypedText(String typedText) {
            // Copied into a new ArrayList so that the client gets a plain list, whatever list an
            // override of lookup returns.
            fField.invokeUI("setChoicesVisible", new Object[] { new ArrayList<String>(fField.lookup(typedText)) });
        }

        public void updateSelectedValueFromClient(String selectedValue) {
            // Stored directly, without setStateUI, because the value came from the client and
            // needs no echo.
            fField.fSelectedValue = selectedValue;
        }

        /**
         * Builds the event for the selection category with the value sent by the client.
         */
        public LookupTextFieldSelectionEvent createLookupTextFieldSelectionEvent(String selectedValue) {
            return new LookupTextFieldSelectionEvent(fField, selectedValue);
        }
    }
}
