/*
 * Shows the publishing profile's person info and its logo. refreshData fetches the person info
 * from the provider, keeps its logo file, hands the person info to the view and decodes the logo
 * bytes with ImageIO into the image shown; when there is no logo, no image is shown. createView
 * wires the logo chooser, and the static accessors let other classes in the package read the
 * person info and read or replace the logo file.
 */
package com.calnobex.commons.report.props.controllers;

import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.data.BinaryFile;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.report.props.data.PersonInfo;
import com.calnobex.commons.report.props.data.providers.PublishingProfileInfoProvider;
import com.calnobex.commons.report.props.views.PersonInfoPanelView;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The person info of the publishing profile, with its logo.
 */
public class PersonInfoPanelController extends PanelController {

	PersonInfoPanelView panelView;
	private PersonInfo personInfo;
	/**
	 * Starts as the profile's logo, but setLogoFile can replace it, so it may differ from
	 * personInfo.getLogo().
	 */
	private BinaryFile logoFile;

	protected LocalizedPanel createView() {
		panelView = new PersonInfoPanelView();
		panelView.getChooseLogoButton().addActionListener(new LogoChooserActionListener(this));
		return panelView;
	}

	protected void initController() throws Exception {
	}

	protected void refreshData() throws IOException {
		getView();
		personInfo = ((PublishingProfileInfoProvider) getProvider(PublishingProfileInfoProvider.class))
				.getPublishingProfile().getPersonInfo();
		logoFile = personInfo.getLogo();
		panelView.setLogoSettings(personInfo);
		// ImageIO.read returns null for bytes it has no reader for, and a read error surfaces as
		// the IOException that refreshData declares.
		panelView.setLogo(logoFile == null ? null : ImageIO.read(new ByteArrayInputStream(logoFile.getData())));
	}

	static void setLogoFile(PersonInfoPanelController controller, BinaryFile logoFile) {
		controller.logoFile = logoFile;
	}

	static BinaryFile getLogoFile(PersonInfoPanelController controller) {
		return controller.logoFile;
	}

	static PersonInfo getPersonInfo(PersonInfoPanelController controller) {
		return controller.personInfo;
	}
}
