/*
 * Tab controller for the email settings of a publishing profile. refreshData fetches the email
 * settings from the publishing profile provider and puts the subject into the code panel
 * controller. The body is the template text the base class reads and writes through
 * getCodePanelText and setCodePanelText. generateLinksPage renders template source against the
 * report data currently held by the report data provider. Provider and panel controller classes
 * are loaded by name on first use and cached in static fields.
 */
package com.calnobex.commons.report.publish.controllers;

import com.calnobex.commons.dynatags.TagException;
import com.calnobex.commons.dynatags.controllers.CodePanelController;
import com.calnobex.commons.dynatags.controllers.PlainTextTemplateTabController;
import com.calnobex.commons.dynatags.controllers.PreviewPanelController;
import com.calnobex.commons.dynatags.data.TagsModel;
import com.calnobex.commons.report.controllers.ReportPanelController;
import com.calnobex.commons.report.data.ReportData;
import com.calnobex.commons.report.data.providers.ReportDataInfoProvider;
import com.calnobex.commons.report.props.data.EmailSettings;
import com.calnobex.commons.report.props.data.providers.PublishingProfileInfoProvider;

import java.io.IOException;

public class AddEditPublihingProfileEMailSettingsTabController extends PlainTextTemplateTabController {
	private EmailSettings emailSettings;
	static Class codePanelControllerClass;
	static Class previewPanelControllerClass;
	static Class publishingProfileProviderClass;
	static Class reportDataProviderClass;
	/**
	 * Decoded once when the class loads. Index 0 names the publishing profile provider, 1 the
	 * report data provider, 2 the code panel controller and 3 the preview panel controller, as
	 * used below.
	 */
	private static final String[] classNames = {decode(""), decode(""), decode(""), decode("")};

	public AddEditPublihingProfileEMailSettingsTabController() {
		// Each class is loaded by name on the first construction and then reused from the static
		// field.
		super(codePanelControllerClass == null?(codePanelControllerClass = loadClass(classNames[2])):codePanelControllerClass,previewPanelControllerClass == null?(previewPanelControllerClass = loadClass(classNames[3])):previewPanelControllerClass, 3, false, false, false, true);
	}

	// Strings are stored XOR-encoded
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 113;
					break;
				case 1:
					key = 41;
					break;
				case 2:
					key = 81;
					break;
				case 3:
					key = 41;
					break;
				default:
					key = 49;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public TagsModel getTagsModel() {
		return null;
	}

	protected void initController() throws Exception {
		super.initController();

		// Registered after base initialisation, so the base controller is fully set up before
		// switch events can reach the listener.
		addSwitchControllersListener(new ControllerSwitchListener(this));
	}

	protected void refreshData() {
		// The profile chain is followed without null checks, so each step must return a value.
		PublishingProfileInfoProvider publishingProfileInfoProvider = (PublishingProfileInfoProvider)this.getProvider(publishingProfileProviderClass == null?(publishingProfileProviderClass = loadClass(classNames[0])):publishingProfileProviderClass);
		// emailSettings is only assigned here, so getCodePanelText and setCodePanelText fail with
		// a NullPointerException if called before the first refresh. The cast requires the code
		// panel controller to be an AddPublihingProfileEMailSettingsCodePanelController.
		this.emailSettings = publishingProfileInfoProvider.getPublishingProfile().getReportTransport().getEmailReportTransportSettings().getEmailSettings();
		((AddPublihingProfileEMailSettingsCodePanelController)this.getCodePanelController()).setCode(this.emailSettings.getSubject());
		// The base refresh runs last, once emailSettings and the subject are in place.
		super.refreshData();
	}

	protected String getCodePanelText() {
		return this.emailSettings.getBody();
	}

	protected void setCodePanelText(String source) {
		this.emailSettings.setBody(source);
	}

	protected String generateLinksPage(String source) throws IOException, TagException, InterruptedException {
		ReportDataInfoProvider reportDataInfoProvider = (ReportDataInfoProvider)this.getProvider(reportDataProviderClass == null?(reportDataProviderClass = loadClass(classNames[1])):reportDataProviderClass);
		ReportData reportData = reportDataInfoProvider.getReportData();
		// A new generator is built on each call, so the output reflects the report data at that
		// moment.
		return (new ReportPanelController.AdvRootTagReportGenerator(reportData)).generate(source);
	}

	/**
	 * Turns ClassNotFoundException into an unchecked NoClassDefFoundError, keeping the original
	 * exception as its cause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	/**
	 * These static accessors let classes in the same package reach the inherited panel
	 * controllers; the two preview accessors return the same field.
	 */
	static CodePanelController codePanelControllerOf(AddEditPublihingProfileEMailSettingsTabController controller) {
		return controller.codePanelController;
	}

	static PreviewPanelController previewPanelControllerOf(AddEditPublihingProfileEMailSettingsTabController controller) {
		return controller.previewPanelController;
	}

	static PreviewPanelController previewPanelControllerFor(AddEditPublihingProfileEMailSettingsTabController controller) {
		return controller.previewPanelController;
	}
}
