package com.calnobex.commons.gui.ctable.filter.quicksearch.views;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class PlaceholderFocusListener implements FocusListener {
	private String placeholderText;
	private Color savedForeground;
	private final SearchField searchField;
	
	PlaceholderFocusListener(SearchField searchField, String placeholderText) {
		this.searchField = searchField;
		this.placeholderText = placeholderText;

		/* Set up the placeholder text. */
		focusLost(null);
	}

	@Override
	public void focusGained(FocusEvent e) {
		if (e.getOppositeComponent() != null) {
			/* Focus came from another component: restore the normal look. */
			this.searchField.setForeground(this.savedForeground);
			
			if (this.placeholderText.equals(this.searchField.getText())) {
				/* Remove the placeholder so the user can type. */
				this.searchField.setText(""); //$NON-NLS-1$
			}
			
			SearchField.setSettingText(this.searchField, false);
		}
	}

	@Override
	public void focusLost(FocusEvent e) {
		if (e != null) {
			Component oppositeComponent = e.getOppositeComponent();
			
			if ((oppositeComponent == null) || e.isTemporary()) {
				/*
				 * Leave the text alone when focus goes to no component
				 * or is lost only temporarily.
				 */
				return;
			}
		}
		
		this.savedForeground = this.searchField.getForeground();
		
		if (this.searchField.getText().length() == 0) {
			SearchField.setSettingText(this.searchField, true);
			this.searchField.setForeground(Color.GRAY);

            /*
             * The field is not ready for searching while the
             * placeholder text is being set.
             */
            SearchField.setReadyForSearch(this.searchField, false);
            this.searchField.setText(this.placeholderText);
            SearchField.setReadyForSearch(this.searchField, true);
		}
	}

	protected void setPlaceholderText(String placeholderText) {
		this.placeholderText = placeholderText;
	}
}
