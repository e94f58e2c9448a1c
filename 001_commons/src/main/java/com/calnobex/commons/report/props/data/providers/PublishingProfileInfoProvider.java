/*
 * Supplies the publishing profile that a controller, such as the e-mail code panel, writes its
 * settings into.
 */
package com.calnobex.commons.report.props.data.providers;

import com.calnobex.commons.report.props.data.PublishingProfile;

public interface PublishingProfileInfoProvider {
	PublishingProfile getPublishingProfile();
}
