/*
 * Adds move up and move down commands to the lookup view. initView runs the addAdditionalButtons
 * hook after the clone, copy and paste commands, so the two new commands appear last, after a
 * separator. Subclasses show a RecordList through setData.
 */
package com.calnobex.commons.gui.list.views;

import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.gui.locale.LocalizedToolBar;

/** A lookup view over a RecordList, with move up and move down commands. */
public abstract class ComponentPanelView extends LookupComponentPanelView {
    private LookupButtonComponent moveUpButtonComponent, moveDownButtonComponent;

    public abstract void setData(RecordList records);

    protected void addAdditionalButtons(LocalizedToolBar toolbar) {
        addMenuAndToolbarSeparator();
        moveUpButtonComponent = createLookupButtonComponent(getMoveUpButonStringKey());
        moveDownButtonComponent = createLookupButtonComponent(getMoveDownButonStringKey());
    }

    /**
     * Both move getters return null until initView has run the hook that creates the commands.
     */
    public LookupButtonComponent getMoveUpButtonComponent() {
        return moveUpButtonComponent;
    }

    public LookupButtonComponent getMoveDownButtonComponent() {
        return moveDownButtonComponent;
    }
}
