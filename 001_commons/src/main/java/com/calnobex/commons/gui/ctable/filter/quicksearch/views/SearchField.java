/*
 * A localized text field with a search icon on the left and a clear button on the right, both
 * painted by one shared SearchFieldBorder. Helper listeners in this package write its pressed,
 * hovered, settingText and readyForSearch flags through static accessors. The border and the
 * listeners read those flags back when painting or deciding whether to post an action event.
 * Action events are posted on clearing, on Escape, and, if per-keystroke notification is on, on
 * other key releases unless settingText is true.
 */
package com.calnobex.commons.gui.ctable.filter.quicksearch.views;

import com.calnobex.commons.gui.locale.LocalizedTextField;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.UiUtil;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

public class SearchField extends LocalizedTextField {
	private JPopupMenu popupMenu;
	private boolean sendsNotificationForEachKeystroke = false;
	/**
	 * True once the placeholder has been put in, until focus arrives from another component. It
	 * suppresses notifications and makes the placeholder count as shown even though the text is
	 * non-empty.
	 */
	private boolean settingText = false;
	private boolean pressed = false;
	private boolean hovered = false;
	/**
	 * Cleared only around the placeholder's setText, so code checking isReadyForSearch can ignore
	 * that text change.
	 */
	private boolean readyForSearch = true;
	private PlaceholderFocusListener placeholderListener;

	private final static ImageIcon searchIcon = UiUtil
			.createImageIcon(""); //$NON-NLS-1$

	/**
	 * The icon width also sets the border's left inset (width + 1) and the popup hit area.
	 */
	private final static int searchIconWidth = SearchField.searchIcon
			.getIconWidth();

	private static final ImageIcon clearIcon = UiUtil.createImageIcon("");
	private static final ImageIcon pressedClearIcon = UiUtil.createImageIcon("");
	private static final ImageIcon hoverClearIcon = UiUtil.createImageIcon("");

	/**
	 * Shared by every field. The 16-pixel right margin matches the clear button hit area in
	 * ClearButtonMouseHandler.
	 */
	private final static Border clearButtonBorder = 
		new SearchFieldBorder(SearchField.searchIconWidth, 16);
	
	private static final String[] labelTexts = new String[] {
		"",
		"",
		""
	};
	
	private static final String defaultPlaceholderText = new CommonsStringKey(
			SearchField.labelTexts[2]).getString();

	public SearchField(String placeholderText, JPopupMenu popupMenu) {
		// labelTexts[1] keys the field's own localized text, labelTexts[2] the default
		// placeholder, and labelTexts[0] the joiner used in setPlaceholderText.
		super(new CommonsStringKey(SearchField.labelTexts[1]));

		this.popupMenu = popupMenu;
		this.placeholderListener = new PlaceholderFocusListener(this, placeholderText);

		this.addFocusListener(this.placeholderListener);

		installListeners();

		addKeyHandler();
	}

	private void installListeners() {
		// Wraps the existing border so it is kept, with the icon insets added inside it.
		setBorder(new CompoundBorder(getBorder(),
				SearchField.clearButtonBorder));

		addMouseListener(new PopupMenuMouseListener(this, null));

		ClearButtonMouseHandler clearButtonMouseHandler =
			new ClearButtonMouseHandler(this);
		addMouseListener(clearButtonMouseHandler);
		addMouseMotionListener(clearButtonMouseHandler);
	}

	private void addKeyHandler() {
		addKeyListener(new SearchFieldKeyListener(this));
	}

	private void clearText() {
		setText(""); //$NON-NLS-1$
		// Posting an action event after clearing lets listeners rerun the search with empty text.
		postActionEvent();
	}

	private void fireNotificationIfNeeded() {
		if (this.settingText) {
			/*
			 * Don't perform a search if we're simply setting the text
			 * programmatically.
			 */
			return;
		}

		this.postActionEvent();
	}

	public void setSendsNotificationForEachKeystroke(
			boolean sendsNotificationForEachKeystroke) {
		this.sendsNotificationForEachKeystroke = sendsNotificationForEachKeystroke;
	}

	public boolean isReadyForSearch() {
		return this.readyForSearch;
	}

	public static String getDefaultPlaceholderText() {
		return SearchField.defaultPlaceholderText;
	}
	
	public void setPlaceholderText(String prefix, String suffix) {
		// Only the stored text changes, so the new placeholder appears the next time the listener
		// puts the placeholder in.
		this.placeholderListener.setPlaceholderText(prefix + SearchField.labelTexts[0] + suffix); //$NON-NLS-1$
	}

	private boolean isPlaceholderShown() {
		// Counts as placeholder when the text is empty or while settingText is set. In both cases
		// no clear button is drawn and the hand cursor is withheld.
		return this.settingText || (getText().length() == 0);
	}

	/**
	 * Package-level static helpers give the listeners and the border access to private state; each
	 * setter returns the value just assigned.
	 */
	static void clearFrom(SearchField searchField) {
		searchField.clearText();
	}

	static boolean isSendsNotificationForEachKeystroke(SearchField searchField) {
		return searchField.sendsNotificationForEachKeystroke;
	}

	static void fireNotification(SearchField searchField) {
		searchField.fireNotificationIfNeeded();
	}

	static boolean isPlaceholderShownFor(SearchField searchField) {
		return searchField.isPlaceholderShown();
	}

	static boolean isPressed(SearchField searchField) {
		return searchField.pressed;
	}

	static ImageIcon getPressedClearIcon() {
		return SearchField.pressedClearIcon;
	}

	static boolean isHovered(SearchField searchField) {
		return searchField.hovered;
	}

	static ImageIcon getHoverClearIcon() {
		return SearchField.hoverClearIcon;
	}

	static ImageIcon getClearIcon() {
		return SearchField.clearIcon;
	}

	static ImageIcon getSearchIcon() {
		return SearchField.searchIcon;
	}

	static int getSearchIconWidth() {
		return SearchField.searchIconWidth;
	}

	static JPopupMenu getPopupMenu(SearchField searchField) {
		return searchField.popupMenu;
	}

	static boolean setHovered(SearchField searchField, boolean value) {
		return searchField.hovered = value;
	}

	static boolean setPressed(SearchField searchField, boolean value) {
		return searchField.pressed = value;
	}

	static boolean setSettingText(SearchField searchField, boolean value) {
		return searchField.settingText = value;
	}

	static boolean setReadyForSearch(SearchField searchField, boolean value) {
		return searchField.readyForSearch = value;
	}
}
