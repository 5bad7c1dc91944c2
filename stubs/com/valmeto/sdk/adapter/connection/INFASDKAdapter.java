// Stand-in for the host platform's SDK adapter: an adapter and the resource bundle of its messages.
package com.valmeto.sdk.adapter.connection;

import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

public class INFASDKAdapter {

	public static class AdapterInfo {
		private final String resourceBundleName;

		public AdapterInfo(String resourceBundleName) {
			this.resourceBundleName = resourceBundleName;
		}

		public String getResourceBundleName() {
			return resourceBundleName;
		}
	}

	private final AdapterInfo adapterInfo;

	public INFASDKAdapter(AdapterInfo adapterInfo) {
		this.adapterInfo = adapterInfo;
	}

	public AdapterInfo getAdapterInfo() {
		return adapterInfo;
	}

	/** Loads the named bundle for the locale from the class path. */
	public Properties getResourceBundle(String bundleName, Locale locale) {
		ResourceBundle bundle = ResourceBundle.getBundle(bundleName, locale);
		Properties properties = new Properties();
		for (String key : bundle.keySet()) {
			properties.setProperty(key, bundle.getString(key));
		}
		return properties;
	}
}
