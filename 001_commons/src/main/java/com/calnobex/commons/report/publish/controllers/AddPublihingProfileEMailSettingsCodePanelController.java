/*
 * Adds a subject field above the inherited code view and points the code accessors at that field,
 * so getCode and setCode read and write the e-mail subject. collectData copies the subject into
 * the e-mail settings of the publishing profile found through a PublishingProfileInfoProvider.
 */
package com.calnobex.commons.report.publish.controllers;

import com.calnobex.commons.dynatags.controllers.CodePanelController;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.report.props.data.providers.PublishingProfileInfoProvider;

import java.awt.BorderLayout;

import javax.swing.JTextField;

/**
 * The code tab of the e-mail of a publishing profile: the subject above the body template.
 */
public class AddPublihingProfileEMailSettingsCodePanelController extends CodePanelController {

	private final JTextField subjectField = new JTextField();

	protected LocalizedPanel createView() {
		// The NORTH constraint places the field above the rest only if the inherited view uses a
		// border layout.
		LocalizedPanel view = super.createView();
		view.add(subjectField, BorderLayout.NORTH);
		return view;
	}

	public String getCode() {
		return subjectField.getText();
	}

	public void setCode(String subject) {
		subjectField.setText(subject);
	}

	protected void collectData() {
		((PublishingProfileInfoProvider) getProvider(PublishingProfileInfoProvider.class)).getPublishingProfile()
				.getReportTransport().getEmailReportTransportSettings().getEmailSettings().setSubject(getCode());
	}
}
