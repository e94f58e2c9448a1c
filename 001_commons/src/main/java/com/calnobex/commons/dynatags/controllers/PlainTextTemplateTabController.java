/*
 * Keeps a template's text in two tabs: an editable code tab and a read-only preview tab. The
 * subclass decides where the text is stored and how it becomes output. initController adds both
 * tabs and a switch listener. Switching to the preview stores the code panel's text through
 * setCodePanelText, then shows generateLinksPage's result. refreshData loads the stored text into
 * the code panel and regenerates the preview only when that tab is active. collectData writes the
 * code panel's text back.
 */
package com.calnobex.commons.dynatags.controllers;

import com.calnobex.commons.controllers.MultiTypeTabController;
import com.calnobex.commons.controllers.PresentationController;
import com.calnobex.commons.controllers.SwitchControllersListener;
import com.calnobex.commons.dynatags.TagException;
import com.calnobex.commons.dynatags.data.TagsModel;
import com.calnobex.commons.dynatags.util.TemplateStringKey;

import java.io.IOException;

/**
 * A template in two tabs: its code, and a preview of the text it makes,
 * generated each time the preview tab is shown.
 */
public abstract class PlainTextTemplateTabController extends MultiTypeTabController {

	/**
	 * Panel controller classes handed to addTab, so a subclass can supply its own code or preview
	 * panel types; the five-argument constructor passes the two base classes.
	 */
	private final Class codePanelControllerClass;
	private final Class previewPanelControllerClass;
	protected CodePanelController codePanelController;
	protected PreviewPanelController previewPanelController;

	/** The four flags are options of other template tabs; these tabs have none of them. */
	protected PlainTextTemplateTabController(int tabPlacement, boolean flag1, boolean flag2, boolean flag3, boolean flag4) {
		this(CodePanelController.class, PreviewPanelController.class, tabPlacement, flag1, flag2, flag3, flag4);
	}

	protected PlainTextTemplateTabController(Class codePanelControllerClass, Class previewPanelControllerClass, int tabPlacement,
			boolean flag1, boolean flag2, boolean flag3, boolean flag4) {
		super(tabPlacement);
		this.codePanelControllerClass = codePanelControllerClass;
		this.previewPanelControllerClass = previewPanelControllerClass;
	}

	public abstract TagsModel getTagsModel();

	protected abstract String getCodePanelText();

	protected abstract void setCodePanelText(String text);

	protected abstract String generateLinksPage(String template) throws IOException, TagException, InterruptedException;

	protected void initController() throws Exception {
		codePanelController = (CodePanelController) addTab(new TemplateStringKey("template.code"), codePanelControllerClass);
		previewPanelController = (PreviewPanelController) addTab(new TemplateStringKey("template.preview"), previewPanelControllerClass);
		// The listener runs on every tab switch, but only a switch to the preview tab regenerates
		// it; going back to the code tab generates nothing.
		addSwitchControllersListener(new SwitchControllersListener() {
			public void controllersSwitched(PresentationController oldController, PresentationController newController) {
				if (newController == previewPanelController) {
					updatePreview();
				}
			}
		});
	}

	protected void refreshData() {
		codePanelController.setText(getCodePanelText());
		if (getActiveController() == previewPanelController) {
			updatePreview();
		}
	}

	protected void collectData() {
		setCodePanelText(codePanelController.getText());
	}

	private void updatePreview() {
		String template = codePanelController.getText();
		// Stores the edited text before generating, so the subclass's copy matches what the
		// preview was made from.
		setCodePanelText(template);
		try {
			previewPanelController.setText(generateLinksPage(template));
		} catch (TagException e) {
			// A template error replaces the preview with its message and moves the code panel to
			// the error's position.
			previewPanelController.setText(e.getMessage());
			codePanelController.showPosition(e.getPosition());
		} catch (IOException e) {
			handleException(e);
		} catch (InterruptedException e) {
			// An interrupted generation leaves an empty preview rather than earlier output.
			previewPanelController.setText("");
		}
	}

	public CodePanelController getCodePanelController() {
		return codePanelController;
	}
}
