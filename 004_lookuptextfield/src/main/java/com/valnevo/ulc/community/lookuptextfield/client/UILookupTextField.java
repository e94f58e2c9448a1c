/*
 * Turns a Swing text field into a server-backed lookup field that shows a popup list of
 * completions for the typed text. Typing starts a background countdown thread, and when typing
 * pauses the current text goes to the server through updateTypedText. The server answers through
 * setChoicesVisible, which fills the list, recolours the text and opens the popup under the field.
 * Keyboard bindings on the field and the list move the selection, and Enter, Tab, double-click or
 * focus loss accept a value. An accepted value is stored in fLastSelectedValue, fired as a
 * valueChanged event and later flushed to the server by a dirty-data owner.
 */
package com.valnevo.ulc.community.lookuptextfield.client;

import com.ulcjava.base.client.IDirtyDataOwner;
import com.ulcjava.base.client.UIIcon;
import com.ulcjava.base.client.UITextField;
import com.ulcjava.base.shared.logging.LogManager;
import com.ulcjava.base.shared.logging.Logger;

import java.awt.Color;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.FocusManager;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JWindow;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * Provides a text field with lookup capabilities, like a database query. This component is able to communicate with an
 * ULC server side component and request completion values for a given user input.
 * 
 */
public class UILookupTextField extends UITextField {
    /**
     * Created lazily by getLookupWindow, so every access must go through that getter rather than
     * this field.
     */
    private JWindow fLookupWindow;
    private JList fLookupList;
    /**
     * Width the popup was last sized to; -1 means unknown and forces the next resize, because
     * minimumLookupListWidth never returns a negative value.
     */
    private int fCurrentLookupListWidth;

    /**
     * Original border and foreground of the text field, captured before any change so the
     * indicator border and the error colour can be undone.
     */
    private Border fBorder;
    private Color fForeground;
    private Color fErrorForeground;
    private Image fIndicatorIcon;
    private int fIndicatorIconGap;

    /**
     * Last value accepted by the user or set by the server; setForeground compares it with the
     * text to decide on the error colour.
     */
    private String fLastSelectedValue;
    /**
     * Registered with the session after every accepted change so the selected value is sent to the
     * server on the next flush.
     */
    private IDirtyDataOwner fDirtyDataOwner;
    /**
     * Kept in a field so setText can detach and reattach exactly this listener.
     */
    private DocumentListener fTextFieldDocumentListener;
    /**
     * Idle time in milliseconds; the countdown thread turns it into a number of 10 ms ticks.
     */
    private int fLazyLookupTextChangeEventIdleTime;
    /**
     * Set by the countdown thread when the field lost focus with text that differs from the
     * selected value; checked and cleared by the next setChoicesVisible.
     */
    private boolean fForceToRestoreConsistency = false;
    private Logger fLogger = LogManager.getLogger("com.valnevo.ulc.community.lookuptextfield.client");
    /**
     * In forced-selection mode only list values are accepted: the first entry is preselected,
     * unmatched text gets the error colour and Escape restores the last value.
     */
    private boolean fForcedSelection;
    /**
     * Copy of the last choices from the server, null until the first call of setChoicesVisible.
     */
    private Vector<String> fChoicesListEntries;

    /**
     * Returning true from the Swing isManagingFocus hook makes the field receive plain Tab and
     * Shift-Tab as key events, so the accept-value-tab bindings can run instead of normal focus
     * traversal.
     */
    protected Object createBasicObject(Object[] arguments) {
        return new BasicTextField(this) {
            public boolean isManagingFocus() {
                return true;
            }
        };
    }

    @Override
    protected void setText(String text) {
        fLogger.finest("setText: " + text);

        Document d = getBasicTextComponent().getDocument();
        // The listener is removed while the text is set programmatically so that server-driven
        // text changes do not start a new lookup countdown.
        d.removeDocumentListener(fTextFieldDocumentListener);
        super.setText(text);
        setForeground();
        d.addDocumentListener(fTextFieldDocumentListener);
    }

    /**
     * Remembers the colour so setForeground can return to it after showing the error colour.
     */
    public void setForegroundColor(Color color) {
        fForeground = color;
        super.setForegroundColor(color);
    }

    /**
     * Builds the list before postInitializeState attaches listeners and key bindings to it.
     */
    protected void preInitializeState() {
        super.preInitializeState();

        fLookupList = new JList() {
            public boolean isManagingFocus() {
                return true;
            }
        };
        fLookupList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        fLookupList.setDoubleBuffered(true);
        fCurrentLookupListWidth = -1;

        // Captured here, before setImageBorderIfNeeded or setForeground touch the component, so
        // these are the field's original values.
        fBorder = getBasicTextComponent().getBorder();
        fForeground = getBasicTextComponent().getForeground();
    }

    @Override
    protected void postInitializeState() {
        super.postInitializeState();
        // The dirty-data owner must exist before any listener can accept a value and register it
        // with the session.
        fDirtyDataOwner = new MyDirtyDataOwner();
        attachListeners();
    }

    /**
     * Both the list and the text field get key bindings; the popup window is never focusable, so
     * in practice the field's bindings handle the keys while the list's mainly cover the rare case
     * where it holds focus.
     */
    private void attachListeners() {
        fLookupList.addMouseListener(new AcceptValueMouseListener());

        addActions(fLookupList);

        fTextFieldDocumentListener = new TextFieldValueChangedListener();
        getBasicTextComponent().getDocument().addDocumentListener(fTextFieldDocumentListener);
        getBasicTextComponent().addMouseListener(new TextFieldMouseDoubleClickListener());
        addActions(getBasicTextComponent());
        getBasicTextComponent().addFocusListener(new TextFieldFocusListener());
    }

    /**
     * The list has no Up or Down binding here, so it keeps the default JList row navigation for
     * those keys.
     */
    private void addActions(JList lookupList) {
        InputMap inputMap = lookupList.getInputMap(JComponent.WHEN_FOCUSED);
        ActionMap actionMap = lookupList.getActionMap();

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0), "list-page-down");
        actionMap.put("list-page-down", new PageDownAction());

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0), "list-page-up");
        actionMap.put("list-page-up", new PageUpAction());

        // own actions
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "accept-value");
        actionMap.put("accept-value", new AcceptValueAction());

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "accept-value-tab-next");
        actionMap.put("accept-value-tab-next", new AcceptValueTabNextAction());

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK), "accept-value-tab-previous");
        actionMap.put("accept-value-tab-previous", new AcceptValueTabPreviousAction());

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "window-hide");
        actionMap.put("window-hide", new HideWindowAction());
    }

    /**
     * Up and Down on the text field move the popup selection while the caret stays in the field;
     * Page keys, Enter, Tab and Escape behave as on the list.
     */
    private void addActions(JTextComponent textField) {
        InputMap inputMap = textField.getInputMap(JComponent.WHEN_FOCUSED);
        ActionMap actionMap = textField.getActionMap();

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "list-row-down");
        actionMap.put("list-row-down", new RowDownAction());

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "list-row-up");
        actionMap.put("list-row-up", new RowUpAction());

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0), "list-page-down");
        actionMap.put("list-page-down", new PageDownAction());

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0), "list-page-up");
        actionMap.put("list-page-up", new PageUpAction());

        // own actions
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "accept-value");
        actionMap.put("accept-value", new AcceptValueAction());

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "accept-value-tab-next");
        actionMap.put("accept-value-tab-next", new AcceptValueTabNextAction());

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK), "accept-value-tab-previous");
        actionMap.put("accept-value-tab-previous", new AcceptValueTabPreviousAction());

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "window-hide");
        actionMap.put("window-hide", new HideWindowAction());
    }

    /**
     * changes number of visible rows of the window
     * 
     */
    public void setVisibleLookupRowCount(int rowCount) {
        fLookupList.setVisibleRowCount(rowCount);
        // Forced so the window is repacked even when the width has not changed, because only the
        // height depends on the row count.
        updateWindowDimension(true);
    }

    /**
     * changes the idle time after which the lazy update (DelayedLazyRequestHandler) is sent to the server.
     * 
     * @param lazyIdleTime
     *            waiting time in ms, counted down in steps of 10 ms.
     */
    public void setLazyLookupIdleTime(int lazyIdleTime) {
        // At least 10 ms is required because the countdown is the time divided by 10; for example
        // 5 ms gives 0 ticks and the countdown thread would never send the request.
        assert lazyIdleTime >= 10 : "Invalid parameter!";
        fLazyLookupTextChangeEventIdleTime = lazyIdleTime;
    }

    protected boolean getForcedSelection() {
        return fForcedSelection;
    }

    public void setForcedSelection(boolean enable) {
        fForcedSelection = enable;
    }

    /**
     * called from server to set the current selected item. Changing the selected item also changes the state of the
     * UITextField. The selected item is handled as string.
     * 
     */
    public void setSelectedValue(String selectedValue) {
        // The text itself is not changed here; only the colour is re-evaluated because the error
        // colour depends on this value.
        fLogger.finest("setSelectedValue(" + selectedValue + ")");
        fLastSelectedValue = selectedValue;
        setForeground();
    }

    /**
     * Sets the foreground color of the text-component when an error occured.
     * 
     * @param color
     */
    public void setErrorForeground(Color color) {
        fErrorForeground = color;
        setForeground();
    }

    /**
     * Sets the icon showed as indicator that this is a UILookupTextField. If this value is null (default), no icon is
     * displayed.
     * 
     * @param indicatorIcon
     */
    public void setIndicatorIcon(UIIcon indicatorIcon) {
        // Only the image of the icon is kept; passing null removes the indicator.
        fIndicatorIcon = indicatorIcon != null ? indicatorIcon.getBasicIcon().getImage() : null;
        setImageBorderIfNeeded();
    }

    /**
     * Sets the with of a gap between the indicatorIcon and the UITextFields border. Default value is 0
     * 
     * @param gap
     */
    public void setIndicatorIconGap(int gap) {
        fIndicatorIconGap = gap;
        setImageBorderIfNeeded();
    }

    /**
     * With an icon, the original border is wrapped in a compound border whose inner part is an
     * ImageBorder built from the icon and gap; without one the original border is restored.
     */
    private void setImageBorderIfNeeded() {
        Border border = fBorder;
        if (fIndicatorIcon != null) {
            ImageBorder imageBorder = new ImageBorder(fIndicatorIcon, fIndicatorIconGap);
            border = BorderFactory.createCompoundBorder(fBorder, imageBorder);
        }
        getBasicTextComponent().setBorder(border);
    }

    /**
     * Called from server to set completion values for the current text field.
     * 
     */
    public void setChoicesVisible(List<String> data) {
        // Order matters: consistency is restored against the new data first, then the list is
        // filled, the first entry is preselected, the colour is chosen from the new list size, and
        // the window is sized before it is shown.
        checkAndRestoreConsistency(data);
        setChoices(data);
        selectFirstListEntry();
        setForeground();
        updateWindowDimension(false);
        showWindowIfNeeded();
    }

    /**
     * Runs only after the countdown thread flagged that the field lost focus with text that
     * differs from the selected value.
     */
    private void checkAndRestoreConsistency(List<?> data) {
        if (fForceToRestoreConsistency) {
            String cacheLastSelectedValue = fLastSelectedValue;
            // No choices clears the selection, and in forced-selection mode a single choice
            // becomes the selection; in other cases the previous value is kept.
            if (data == null || data.size() == 0) {
                fLastSelectedValue = null;
            } else if (fForcedSelection && data.size() == 1) {
                fLastSelectedValue = (data.get(0) == null) ? null : data.get(0).toString();
            }

            // The text is only overwritten while the user is not editing in the field.
            if (fLastSelectedValue != null && !getBasicComponent().hasFocus()) {
                setText(fLastSelectedValue);
                fLastInput = fLastSelectedValue;
            }
            fForceToRestoreConsistency = false;
            // Null-safe change check: for example "Bern" to null or null to "Basel" counts as a
            // change, "Bern" to "Bern" and null to null do not; only a change updates the model,
            // marks dirty data and fires the event.
            if ((cacheLastSelectedValue != null && !cacheLastSelectedValue.equals(fLastSelectedValue))
                    || (cacheLastSelectedValue == null && fLastSelectedValue != null)) {
                updateToModel(true);
                getSession().addDirtyDataOwner(fDirtyDataOwner);
                fireValueChangedULC(fLastSelectedValue);
            }
        }
    }

    private void setChoices(List<String> data) {
        // A new Vector is built from the server's list, so both the JList and fChoicesListEntries
        // use this copy.
        fChoicesListEntries = new Vector<String>(data);
        fLookupList.setListData(fChoicesListEntries);
    }

    protected List<String> getCoichesListEntries() {
        return fChoicesListEntries;
    }

    /**
     * Only in forced-selection mode, so Enter or Tab immediately accepts the best match.
     */
    private void selectFirstListEntry() {
        if (fLookupList.getModel().getSize() > 0 && fForcedSelection) {
            fLookupList.setSelectedIndex(0);
        }
    }

    /**
     * The error colour is used only when the list is empty, selection is forced, the field is not
     * empty and the text differs from the accepted value; for example text "Ber" with no choices
     * and accepted value "Bern" turns red-style, while empty text keeps the normal colour.
     */
    private void setForeground() {
        final Color color;
        if (fLookupList.getModel().getSize() > 0) {
            // matching records exist
            color = fForeground;
        } else {
            if (fForcedSelection && getBasicTextComponent().getText().length() != 0
                    && !getBasicTextComponent().getText().equals(fLastSelectedValue)) {
                // no records found
                color = fErrorForeground;
            } else {
                color = fForeground;
            }
        }
        getBasicTextComponent().setForeground(color);
    }

    private void showWindowIfNeeded() {
        showWindow(true);
    }

    public void hideWindowIfNeeded() {
        showWindow(false);
    }

    /**
     * Synchronized so showing and hiding cannot interleave if called from different threads.
     */
    private synchronized void showWindow(boolean appear) {
        if (appear) {
            // The popup opens only when there are entries and the field has focus, so choices
            // arriving after the user has left the field stay hidden.
            if (fLookupList.getModel().getSize() > 0) {
                if (!getLookupWindow().isVisible() && getBasicComponent().hasFocus()) {
                    updateWindowLocation();
                    updateWindowDimension(false);
                    getLookupWindow().setVisible(true);
                }
            } else {
                if (getLookupWindow().isVisible()) {
                    getLookupWindow().setVisible(false);
                }
                // Reset so the next opening recomputes the window width.
                fCurrentLookupListWidth = -1;
            }
        } else {
            // Hiding clears the list data, so later checks of the list size see an empty model
            // until new choices arrive.
            if (getLookupWindow().isVisible()) {
                fLookupList.setListData(new String[] {});
                getLookupWindow().setVisible(false);
                getLookupWindow().dispose();
                // Without forced selection, the typed text itself becomes the accepted value when
                // the popup closes.
                if (!fForcedSelection) {
                    fLastInput = getBasicTextComponent().getText();
                    fLastSelectedValue = getBasicTextComponent().getText();
                }
            }
            setForeground();
        }
    }

    /**
     * Packing and resizing are skipped when the needed width equals the last one, unless forced.
     */
    private void updateWindowDimension(boolean force) {
        // The window is at least as wide as the text field, for example a 200 pixel field with a
        // 150 pixel list gives a 200 pixel window.
        if (force || minimumLookupListWidth() != fCurrentLookupListWidth) {
            getLookupWindow().pack();
            getLookupWindow().setSize(
                    Math.max(getBasicTextComponent().getWidth(), getLookupWindow().getWidth()),
                    getLookupWindow().getHeight());
            forceRepaint();
            fCurrentLookupListWidth = minimumLookupListWidth();
        }
    }

    /**
     * The larger of the field width and the list's preferred width.
     */
    private int minimumLookupListWidth() {
        int textFieldWidth = getBasicTextComponent().getWidth();
        return Math.max(textFieldWidth, fLookupList.getPreferredSize().width);
    }

    private void updateWindowLocation() {
        Point looukpListLocation = calculateLocationOfLookupList();
        getLookupWindow().setLocation(looukpListLocation.x, looukpListLocation.y);
        forceRepaint();
    }

    /**
     * Places the popup directly under the field in screen coordinates; getLocationOnScreen needs
     * the field to be showing, which holds because showWindow only calls this while the field has
     * focus.
     */
    private Point calculateLocationOfLookupList() {
        JTextComponent basicTextField = getBasicTextComponent();
        int textFieldX = (int) basicTextField.getLocationOnScreen().getX();
        int textFieldY = (int) (basicTextField.getLocationOnScreen().getY() + basicTextField.getHeight());
        return new Point(textFieldX, textFieldY);
    }

    private void forceRepaint() {
        fLookupList.invalidate();
        getLookupWindow().validate();
    }

    /**
     * Used by Enter and by double-click on the list; unlike acceptSelection it does nothing when
     * no list entry is selected.
     */
    private void selectEntry() {
        fLogger.finest("UILookupTextField.selectEntry (" + fLastSelectedValue + ")"); //$NON-NLS-1$
        // Returning here also leaves the popup open.
        if (!isElementSelected()) {
            return;
        }

        // FireEvent is omitted if "..." is selected
        String selectedElement = null;
        // The last entry "..." marks more hits than shown; choosing it only closes the popup
        // without changing the value.
        if (!isTooManyHitsEllipsisSelected()) {
            selectedElement = (String) fLookupList.getModel().getElementAt(fLookupList.getSelectedIndex());
            fLastInput = selectedElement;
            fLastSelectedValue = selectedElement;
            setText(fLastSelectedValue);
            // The model is updated, the dirty-data owner registered and the event fired in that
            // order for every accepted entry, even when it equals the previous value.
            updateToModel(true);
            getSession().addDirtyDataOwner(fDirtyDataOwner);
            fireValueChangedULC(selectedElement);
        }
        fLogger.finest("selectEntry -> " + fLastSelectedValue); //$NON-NLS-1$

        hideWindowIfNeeded();
    }

    /**
     * accepts the selected list entry or the typed text and fires an event if the selected value changed
     */
    private void acceptSelection() {
        // Used by Tab, Shift-Tab and focus loss, and accepts either the highlighted list entry or
        // typed text that exactly equals the first choice.
        fLogger.finest("UILookupTextField.acceptSelection (" + fLastSelectedValue + ")"); //$NON-NLS-1$
        // Nothing to do when the text already shows the accepted value; the popup is then not
        // hidden either.
        if (getBasicTextComponent().getText().equals(fLastSelectedValue)) {
            return;
        }
        String selectedElement = null;
        String oldSelectedValue = fLastSelectedValue;
        // An entry only counts as selected while the popup is visible, so a stale selection in a
        // hidden list is ignored.
        if (isElementSelected()) {
            selectedElement = (String) fLookupList.getModel().getElementAt(fLookupList.getSelectedIndex());
            fLastInput = selectedElement;
            fLastSelectedValue = selectedElement;
            if (!selectedElement.equals(getBasicTextComponent().getText())) {
                getBasicTextComponent().setText(selectedElement);
            }
        } else {
            // Without a selection the value is cleared unless the text exactly matches the first
            // choice; for example with choices "Bern" and "Basel", text "Bern" is accepted and
            // text "Ber" gives null.
            fLastSelectedValue = null;
            if (fChoicesListEntries != null && fChoicesListEntries.size() > 0) {
                String enteredByUser = getBasicTextComponent().getText();
                if (enteredByUser != null && enteredByUser.equals(fChoicesListEntries.get(0))) {
                    fLastInput = enteredByUser;
                    fLastSelectedValue = enteredByUser;
                }
            }
        }
        // Same null-safe change check as in checkAndRestoreConsistency; the event is only fired on
        // a real change.
        if ((oldSelectedValue == null && fLastSelectedValue != null)
                || (oldSelectedValue != null && !oldSelectedValue.equals(fLastSelectedValue))) {
            // When focus has already left the field in forced-selection mode, the text is replaced
            // with the accepted value, which may be null.
            if (!getBasicTextComponent().isFocusOwner() && fForcedSelection) {
                setText(fLastSelectedValue);
            }
            updateToModel(true);
            getSession().addDirtyDataOwner(fDirtyDataOwner);
            fireValueChangedULC(fLastSelectedValue);
        }
        fLogger.finest("acceptSelection -> " + fLastSelectedValue); //$NON-NLS-1$

        hideWindowIfNeeded();
    }

    /**
     * Sends the accepted value, possibly null, to the server-side listeners as a valueChanged
     * event.
     */
    protected void fireValueChangedULC(String selectedValue) {
        fireEventULC("lookupTextFieldSelection", "valueChanged", new Object[] { selectedValue });
    }

    /**
     * Asks the server for completions of the current text; the answer comes back through
     * setChoicesVisible.
     */
    private void updateTypedText() {
        invokeULC("updateTypedText", new Object[] { getBasicTextComponent().getText() });
    }

    /**
     * True only when the popup is visible and the list has a selection.
     */
    private boolean isElementSelected() {
        if (getLookupWindow().isVisible() && fLookupList.getSelectedIndex() > -1) {
            return true;
        }
        return false;
    }

    /**
     * True only when the selected entry is the last one and equals "...".
     */
    private boolean isTooManyHitsEllipsisSelected() {
        int selectedIndex = fLookupList.getSelectedIndex();
        if (selectedIndex > -1) {
            boolean lastElementSelected = selectedIndex == (fLookupList.getModel().getSize() - 1);
            if (lastElementSelected) {
                String selectedElement = (String) fLookupList.getModel().getElementAt(selectedIndex);
                return "...".equals(selectedElement);
            }
        }
        return false;
    }

    @SuppressWarnings("unused")
    private boolean equals(Object first, Object second) {
        return (first == null) ? second == null : first.equals(second);
    }

    /*
     * ------- LISTENER --------------------------------------------
     */

    private class TextFieldValueChangedListener implements DocumentListener {

        /**
         * Each listener owns one handler and therefore one countdown thread for the lifetime of
         * the field.
         */
        private final DelayedLazyRequestHandler delayedLazyRequestHandler;

        public TextFieldValueChangedListener() {
            delayedLazyRequestHandler = new DelayedLazyRequestHandler();
        }

        public void insertUpdate(DocumentEvent event) {
            delayedLazyRequestHandler.setRequest();
        }

        public void removeUpdate(DocumentEvent event) {
            delayedLazyRequestHandler.setRequest();
        }

        public void changedUpdate(DocumentEvent event) {
            delayedLazyRequestHandler.setRequest();
        }
    }

    /**
     * Double-clicking the field while the popup is hidden requests choices for the current text
     * without waiting for typing.
     */
    private class TextFieldMouseDoubleClickListener extends MouseAdapter {
        public void mouseClicked(MouseEvent event) {
            if (event.getClickCount() == 2 && !getLookupWindow().isVisible()) {
                updateTypedText();
            }
        }
    }

    /*
     * ------- ACTIONS --------------------------------------------
     */
    private class RowDownAction extends AbstractAction {
        /**
         * When the popup is hidden, Down requests choices instead of moving the selection.
         */
        public void actionPerformed(ActionEvent event) {
            if (!getLookupWindow().isVisible()) {
                updateTypedText();
                return;
            }

            if (getLookupWindow().isVisible() && fLookupList.getModel().getSize() > 0) {
                int newSelectedIndex;
                if (fLookupList.getSelectedIndex() < 0) { // no selection
                    newSelectedIndex = 0; // select first item
                } else if (fLookupList.getSelectedIndex() == fLookupList.getModel().getSize() - 1) { // last selected
                    newSelectedIndex = 0;
                } else { // regular DOWN (not to last element)
                    newSelectedIndex = fLookupList.getSelectedIndex() + 1;
                }
                fLookupList.setSelectedIndex(newSelectedIndex);
                fLookupList.ensureIndexIsVisible(newSelectedIndex);
            }
        }
    }

    /**
     * Wraps around: Up on the first entry selects the last; with the popup hidden Up does nothing.
     */
    private class RowUpAction extends AbstractAction {
        public void actionPerformed(ActionEvent event) {
            if (getLookupWindow().isVisible() && fLookupList.getModel().getSize() > 0) {
                int newSelectedIndex;
                if (fLookupList.getSelectedIndex() < 0) { // no selection
                    newSelectedIndex = 0; // select first item
                } else if (fLookupList.getSelectedIndex() == 0) { // first selected
                    newSelectedIndex = fLookupList.getModel().getSize() - 1;
                } else { // regular UP (not to first element)
                    newSelectedIndex = fLookupList.getSelectedIndex() - 1;
                }
                fLookupList.setSelectedIndex(newSelectedIndex);
                fLookupList.ensureIndexIsVisible(newSelectedIndex);
            }
        }
    }

    /**
     * Like RowDownAction, Page Down with a hidden popup requests choices.
     */
    private class PageDownAction extends AbstractAction {
        public void actionPerformed(ActionEvent event) {
            if (!getLookupWindow().isVisible()) {
                updateTypedText();
                return;
            }

            if (getLookupWindow().isVisible() && fLookupList.getModel().getSize() > 0) {
                int newSelectedIndex;
                if (fLookupList.getSelectedIndex() < 0) { // no selection
                    newSelectedIndex = 0; // select first item
                } else { // advance by visible rows
                    // Moves by visible rows minus one and stops at the last entry; for example
                    // index 3 with 8 visible rows goes to 10, or to 5 when the list has 6 entries.
                    newSelectedIndex = fLookupList.getSelectedIndex() + fLookupList.getVisibleRowCount() - 1;
                    newSelectedIndex = Math.min(newSelectedIndex, fLookupList.getModel().getSize() - 1);
                }
                fLookupList.setSelectedIndex(newSelectedIndex);
                fLookupList.ensureIndexIsVisible(newSelectedIndex);
            }
        }
    }

    private class PageUpAction extends AbstractAction {
        public void actionPerformed(ActionEvent event) {
            if (getLookupWindow().isVisible() && fLookupList.getModel().getSize() > 0) {
                int newSelectedIndex;
                if (fLookupList.getSelectedIndex() < 0) { // no selection
                    newSelectedIndex = 0; // select first item
                } else {
                    // Moves back by visible rows minus one and stops at 0; for example index 10
                    // with 8 rows goes to 3, index 2 goes to 0.
                    newSelectedIndex = fLookupList.getSelectedIndex() - fLookupList.getVisibleRowCount() + 1;
                    newSelectedIndex = Math.max(newSelectedIndex, 0);
                }
                fLookupList.setSelectedIndex(newSelectedIndex);
                fLookupList.ensureIndexIsVisible(newSelectedIndex);
            }
        }
    }

    private class AcceptValueMouseListener extends MouseAdapter {
        public void mouseClicked(MouseEvent event) {
            if (event.getClickCount() == 2) {
                selectEntry();
            }
        }
    }

    private class AcceptValueAction extends AbstractAction {
        public void actionPerformed(ActionEvent event) {
            selectEntry();
        }
    }

    /**
     * Tab is bound as a key, so focus must be moved explicitly after accepting.
     */
    private class AcceptValueTabNextAction extends AbstractAction {
        public void actionPerformed(ActionEvent event) {
            acceptSelection();
            FocusManager.getCurrentManager().focusNextComponent(getBasicTextComponent());
        }
    }

    private class AcceptValueTabPreviousAction extends AbstractAction {

        public void actionPerformed(ActionEvent event) {
            acceptSelection();
            FocusManager.getCurrentManager().focusPreviousComponent(getBasicTextComponent());
        }
    }

    /**
     * Escape in forced-selection mode restores the last accepted value in the field before
     * closing; otherwise hiding adopts the typed text as the value.
     */
    private class HideWindowAction extends AbstractAction {
        public void actionPerformed(ActionEvent event) {
            if (fForcedSelection && fLastSelectedValue != null) {
                fLastInput = fLastSelectedValue;
                setText(fLastSelectedValue);
            }
            hideWindowIfNeeded();
        }
    }

    /**
     * Attached to the owner window, so any move, resize, show or hide of that window closes the
     * popup instead of leaving it at a stale screen position.
     */
    private class ComponentResizedListener implements ComponentListener {

        public void componentResized(ComponentEvent e) {
            hideWindowIfNeeded();
        }

        public void componentMoved(ComponentEvent e) {
            hideWindowIfNeeded();
        }

        public void componentShown(ComponentEvent e) {
            hideWindowIfNeeded();
        }

        public void componentHidden(ComponentEvent e) {
            hideWindowIfNeeded();
        }
    }

    /**
     * Created on first use with the field's window as owner, so it must not be called before the
     * field has been added to a window.
     */
    public JWindow getLookupWindow() {
        if (fLookupWindow == null) {
            Window ancestor = SwingUtilities.getWindowAncestor(getBasicComponent());
            fLookupWindow = new JWindow(ancestor);
            // A non-focusable popup leaves keyboard focus in the text field, which is why the
            // field's key bindings drive list navigation.
            getLookupWindow().setFocusableWindowState(false);
            JScrollPane contentPane = new JScrollPane(fLookupList);
            contentPane.setBorder(BorderFactory.createLineBorder(Color.black));
            fLookupWindow.setContentPane(contentPane);
            fLookupWindow.getOwner().addComponentListener(new ComponentResizedListener());
        }
        return fLookupWindow;
    }

    public JList getLookupList() {
        return fLookupList;
    }

    /**
     * Leaving the field accepts the current selection or text.
     */
    public class TextFieldFocusListener extends FocusAdapter {
        public void focusLost(FocusEvent event) {
            acceptSelection();
        }
    }

    /**
     * On flush, sends the value held at flush time, not at registration time, to the server.
     */
    private class MyDirtyDataOwner implements IDirtyDataOwner {
        public void flushDirtyData() {
            fLogger.fine("invokeULC(updateSelectedValueFromClient) value: " + fLastSelectedValue);
            invokeULC("updateSelectedValueFromClient", new Object[] { fLastSelectedValue });
        }
    }

    /**
     * Handles text changed events from the user using a thread running the lazy idle time to delay further actions
     */
    public class DelayedLazyRequestHandler {
        /**
         * The thread is started in the constructor and stops only after exit is called from
         * finalize.
         */
        private DelayedLookupRunnable fDelayedLookupRunnable;

        public DelayedLazyRequestHandler() {
            fDelayedLookupRunnable = new DelayedLookupRunnable();
            new Thread(fDelayedLookupRunnable).start();
        }

        public synchronized void setRequest() {
            fDelayedLookupRunnable.setRequest();
        }

        protected void finalize() {
            fDelayedLookupRunnable.exit();
        }

        class DelayedLookupRunnable implements Runnable {
            private boolean fExit;
            /**
             * Remaining 10 ms ticks; 0 or less means no request is pending.
             */
            private int fLazyDelay = -1;

            public void exit() {
                fExit = true;
            }

            public void setRequest() {
                assert fLazyLookupTextChangeEventIdleTime >= 10 : "Inconsistent state would occur!!";
                // Every text change restarts the countdown; for example 250 ms gives 25 ticks, so
                // the lookup is sent about 250 ms after the last keystroke.
                fLazyDelay = fLazyLookupTextChangeEventIdleTime / 10;
            }

            /**
             * Polls every 10 ms and counts down the pending ticks, so the request fires only once
             * per pause in typing.
             */
            public void run() {
                while (!fExit) {
                    try {
                        Thread.sleep(10);
                        if (fLazyDelay > 0) {
                            fLazyDelay--;
                            // The request is skipped when the field is no longer displayable, and
                            // the countdown still ends.
                            if (fLazyDelay == 0 && getBasicTextComponent().isDisplayable()) {
                                updateTypedText();
                                /*
                                 * Without focus, fLastSelectedValue may differ from the text; the consistency is
                                 * restored when the next choices arrive.
                                 */
                                if (!getBasicComponent().hasFocus()
                                        && ((fLastSelectedValue == null && !"".equals(getBasicTextComponent().getText())) || (fLastSelectedValue != null && !fLastSelectedValue.equals(getBasicTextComponent()
                                                .getText())))) {
                                    // Without focus no popup can open, so the mismatch between
                                    // text and selected value is settled in
                                    // checkAndRestoreConsistency when the choices arrive.
                                    fForceToRestoreConsistency = true;
                                }

                            }
                        }
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }
}
