/*
 * Abstract lookup panel whose lookup component is a single-selection TreeComponent drawn with the
 * renderer given to the constructor. After a toolbar separator it creates four extra button
 * components for moving a node up, down, in and out, whose string keys come from the
 * get...ButonStringKey methods; the in and out keys are abstract here and supplied by subclasses.
 * The four getters return null until addAdditionalButtons has run.
 */
package com.calnobex.commons.gui.list.views;

import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.gui.locale.LocalizedToolBar;
import com.calnobex.commons.util.StringKey;

import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

public abstract class TreeComponentPanelView extends LookupComponentPanelView
{
    private TreeComponent treeComponent;
    private TreeCellRenderer treeCellRenderer;
    private LookupComponentPanelView.LookupButtonComponent moveUpButtonComponent,
            moveDownButtonComponent,
            moveInButtonComponent,
            moveOutButtonComponent;

    public TreeComponentPanelView(TreeCellRenderer treeCellRenderer)
    {
        // Stored before initView so the renderer is already set if setup reaches getTreeComponent,
        // which reads it when first building the tree.
        this.treeCellRenderer = treeCellRenderer;
        initView();
    }

    protected void addAdditionalButtons(LocalizedToolBar toolbar)
    {
        int i = LookupComponentPanelView.guardFlag;
        addMenuAndToolbarSeparator();
        moveUpButtonComponent = createLookupButtonComponent(getMoveUpButonStringKey());
        moveDownButtonComponent = createLookupButtonComponent(getMoveDownButonStringKey());
        moveInButtonComponent = createLookupButtonComponent(getMoveInButonStringKey());
        moveOutButtonComponent = createLookupButtonComponent(getMoveOutButonStringKey());
        if (Controller.checkFlag != 0)
        {
            i++;
            LookupComponentPanelView.guardFlag = i;
        }
    }

    public LookupComponent getLookupComponent()
    {
        return getTreeComponent();
    }

    /**
     * Built lazily on first call and reused afterwards; single tree selection keeps at most one
     * path selected, matching the component's single-value getSelectedValue.
     */
    public TreeComponent getTreeComponent()
    {
        if (treeComponent == null)
        {
            treeComponent = new TreeComponent();
            treeComponent.setCellRenderer(treeCellRenderer);
            treeComponent.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        }

        return treeComponent;
    }

    protected abstract StringKey getMoveInButonStringKey();

    protected abstract StringKey getMoveOutButonStringKey();

    public LookupButtonComponent getMoveInButtonComponent()
    {
        return moveInButtonComponent;
    }

    public LookupButtonComponent getMoveOutButtonComponent()
    {
        return moveOutButtonComponent;
    }

    public LookupButtonComponent getMoveDownButtonComponent()
    {
        return moveDownButtonComponent;
    }

    public LookupButtonComponent getMoveUpButtonComponent()
    {
        return moveUpButtonComponent;
    }
}
