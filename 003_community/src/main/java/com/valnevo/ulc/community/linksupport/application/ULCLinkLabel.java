package com.valnevo.ulc.community.linksupport.application;

import com.ulcjava.base.application.ULCLabel;
import com.ulcjava.base.application.event.ActionEvent;
import com.ulcjava.base.application.event.IActionListener;
import com.ulcjava.base.server.IDispatcher;

/**
 * A label shown as a link; a click on it goes to the action listeners. As a table cell renderer
 * it makes its column a link column of a {@link ULCLinkTable}.
 */
@SuppressWarnings("serial")
public class ULCLinkLabel extends ULCLabel {

    /**
     * Listeners are registered under this category, and the client's clicks must be fired under
     * the same one.
     */
    static final String ACTION_EVENT_CATEGORY = "action";

    public ULCLinkLabel() {
        super();
    }

    public ULCLinkLabel(String text) {
        super(text);
    }

    public void addActionListener(IActionListener listener) {
        addListener(ACTION_EVENT_CATEGORY, listener);
    }

    @Override
    protected String typeString() {
        // The client half is created from this class name.
        return "com.valnevo.ulc.community.linksupport.client.UILinkLabel";
    }

    @Override
    protected IDispatcher createDispatcher() {
        return new ULCLinkLabelDispatcher(this);
    }

    /**
     * The dispatcher through which a click from the client reaches the server as an ActionEvent.
     */
    public static class ULCLinkLabelDispatcher extends ULCComponentDispatcher {
        private final ULCLinkLabel fLabel;

        public ULCLinkLabelDispatcher(ULCLinkLabel label) {
            super(label);
            fLabel = label;
        }

        /**
         * One click gives one event, with the label as its source and no other data.
         */
        public ActionEvent createActionEvent() {
            return new ActionEvent(fLabel);
        }
    }
}
