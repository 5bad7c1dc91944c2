// Stand-in for the host platform's connect-info model: reads the description of a model object.
package com.valmeto.metadata.common.description.util;

import com.valmeto.metadata.common.codepage.CodePage;
import com.valmeto.metadata.common.connectinfo.ConnectInfo;

public final class DescriptionUtils {

	public static final DescriptionUtils INSTANCE = new DescriptionUtils();

	private DescriptionUtils() {
	}

	public String getDescription(CodePage codePage) {
		return codePage.getDescription();
	}

	public String getDescription(ConnectInfo connectInfo) {
		return connectInfo.annotations == null ? null : connectInfo.annotations.get("description");
	}
}
