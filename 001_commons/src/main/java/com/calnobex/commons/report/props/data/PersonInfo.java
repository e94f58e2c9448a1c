package com.calnobex.commons.report.props.data;

import com.calnobex.commons.data.BinaryFile;

/**
 * The person a report is made by, with the logo shown in it.
 */
public class PersonInfo {

	private BinaryFile logo;

	public BinaryFile getLogo() {
		return logo;
	}

	public void setLogo(BinaryFile logo) {
		this.logo = logo;
	}

	/**
	 * Clears the logo, so getLogo returns null until a new one is set.
	 */
	public void resetLogo() {
		logo = null;
	}
}
