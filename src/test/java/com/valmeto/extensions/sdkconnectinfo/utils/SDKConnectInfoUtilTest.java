/*
 * Checks the rest of SDKConnectInfoUtil: the map from adapter ID to class, the two-way mapping
 * between SdkconnectionMsg constant names and their display text, how getJDBCConnectInfo picks
 * user, password, connection string and data store type from a connect info's fields, and
 * formatErrorMesg's text for an adapter's error key. The fixtures are ConnectInfo subclasses whose
 * field names are the properties read. One test changes the JVM default locale and restores it in
 * finally.
 */
package com.valmeto.extensions.sdkconnectinfo.utils;

import static com.valmeto.extensions.sdkconnectinfo.utils.SDKConnectInfoUtil.formatErrorMesg;
import static com.valmeto.extensions.sdkconnectinfo.utils.SDKConnectInfoUtil.getJDBCConnectInfo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valmeto.metadata.common.connectinfo.ConnectInfo;
import com.valmeto.metadata.common.jdbc.connectinfo.JDBCConnectInfo;
import com.valmeto.metadata.infasdk.connectinfo.relational.StringValue;
import com.valmeto.sdk.adapter.connection.INFASDKAdapter;
import com.valmeto.sdk.adapter.connection.SDKErrorInfo;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.jupiter.api.Test;

class SDKConnectInfoUtilTest {

	static class Native extends ConnectInfo {
		String userName = "scott";
		String password = "tiger";
		String connectString = "jdbc:orders";
	}

	/**
	 * The metadataConn fields are expected to win when non-empty; the empty metadataConnPassword
	 * falls back to password "secret", and metadataConnDataStoreType is not used.
	 */
	static class Sdk extends ConnectInfo {
		StringValue metadataConnUserName = new StringValue("meta");
		String metadataConnPassword = "";
		StringValue metadataConnString = new StringValue("jdbc:meta");
		String metadataConnDataStoreType = "ignored";
		StringValue userName = new StringValue("data");
		String password = "secret";
	}

	private static List<String> jdbcOf(ConnectInfo connectInfo) {
		JDBCConnectInfo jdbc = getJDBCConnectInfo(connectInfo);
		// String.valueOf turns a null data store type into "null", since List.of throws on null
		// elements.
		return List.of(jdbc.getUserName(), jdbc.getPassword(), jdbc.getConnectionString(), String.valueOf(jdbc.getDataStoreType()));
	}

	@Test
	void adapterIdsMapToTheirConnectInfoClasses() {
		Map<String, Class<? extends ConnectInfo>> classes = SDKConnectInfoUtil.getadapterIDToConnectInfoClassMap();
		assertEquals(23, classes.size());
		for (int i = 1; i <= 23; i++) {
			// %04d pads to four digits: i = 7 gives relational.0007, which is expected to map to
			// RelationalSDKConnectInfo7Impl.
			assertEquals("RelationalSDKConnectInfo" + i + "Impl", classes.get(String.format("relational.%04d", i)).getSimpleName());
		}
	}

	@Test
	void enumNamesAndDisplayTextMapBothWaysIgnoringCase() {
		// Listed in SdkconnectionMsg declaration order, so each constant's ordinal picks its text.
		List<String> texts = List.of("Square Brackets", "Double Quote", "Back Quote", "Empty", "Single Quote", "Other",
				"Sybase", "Microsoft SQL Server", "None", "All");
		for (SdkconnectionMsg msg : SdkconnectionMsg.values()) {
			String text = texts.get(msg.ordinal());
			// Lower-casing the name and upper-casing the text check that both lookups ignore case.
			assertEquals(text, SDKConnectInfoUtil.mapEnumToDisplayString(msg.name().toLowerCase()));
			assertEquals(msg.name(), SDKConnectInfoUtil.mapDisplayStringToEnum(text.toUpperCase()));
		}
		// Input that matches no constant or text is expected back unchanged in either direction.
		assertEquals("Semicolon", SDKConnectInfoUtil.mapEnumToDisplayString("Semicolon"));
		assertEquals("Semicolon", SDKConnectInfoUtil.mapDisplayStringToEnum("Semicolon"));
	}

	@Test
	void messagesComeFromTheBundle() {
		assertEquals("Microsoft SQL Server", SdkconnectionMsg.getText(SdkconnectionMsg.Microsoft_SQL_Server));
		assertEquals("Back Quote", SdkconnectionMsg.getText(SdkconnectionMsg.BACK_QUOTE, "x", 3));
		assertEquals("Single Quote", SdkconnectionMsg.SINGLE_QUOTE.getText(Locale.GERMANY));
		assertEquals("All", SdkconnectionMsg.ALL.getInfaMessage().getText(Locale.US));
		assertTrue(SdkconnectionMsg.isAvailable(SdkconnectionMsg.None));
	}

	@Test
	void getJDBCConnectInfoReadsTheConnectionProperties() {
		assertEquals(List.of("scott", "tiger", "jdbc:orders", "null"), jdbcOf(new Native()));
	}

	@Test
	void metadataPropertiesComeFirstAndEmptyOnesFallBack() {
		Sdk sdk = new Sdk();
		// connectionType is expected to become the data store type.
		sdk.connectionType = "Oracle";
		assertEquals(List.of("meta", "secret", "jdbc:meta", "Oracle"), jdbcOf(sdk));
		// An empty metadata user name counts as unset, so userName "data" is used.
		sdk.metadataConnUserName = new StringValue("");
		assertEquals("data", getJDBCConnectInfo(sdk).getUserName());
		sdk.metadataConnUserName = null;
		sdk.metadataConnString = null;
		// With metadataConnPassword empty and password null, the password is expected to be null,
		// not an empty string.
		sdk.password = null;
		JDBCConnectInfo unset = getJDBCConnectInfo(sdk);
		assertEquals("data", unset.getUserName());
		assertNull(unset.getPassword());
		assertNull(unset.getConnectionString());
		Native bare = new Native();
		bare.userName = null;
		bare.connectString = null;
		assertNull(getJDBCConnectInfo(bare).getUserName());
		assertNull(getJDBCConnectInfo(bare).getConnectionString());
		JDBCConnectInfo jdbc = new JDBCConnectInfo();
		// An argument that already is a JDBCConnectInfo is expected back as the same instance.
		assertSame(jdbc, getJDBCConnectInfo(jdbc));
	}

	@Test
	void errorTextIsTheAdaptersBundleTextFormattedInLocaleUs() {
		INFASDKAdapter adapter = new INFASDKAdapter(new INFASDKAdapter.AdapterInfo("AdapterMessages"));
		Locale defaultLocale = Locale.getDefault();
		// German formatting would group 1521 as 1.521, so the expected 1,521 shows the message is
		// formatted in Locale.US; the default is restored in finally.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals("Port 1,521 on db1 is closed",
					formatErrorMesg(adapter, new SDKErrorInfo("PORT_CLOSED", new Object[] { 1521, "db1" }), "Oracle"));
		} finally {
			Locale.setDefault(defaultLocale);
		}
	}

	@Test
	void errorTextWithoutValuesKeyOrAdapter() {
		INFASDKAdapter adapter = new INFASDKAdapter(new INFASDKAdapter.AdapterInfo("AdapterMessages"));
		SDKErrorInfo noValues = new SDKErrorInfo("PORT_CLOSED", null);
		// Without values the bundle text keeps its {0} and {1} placeholders.
		assertEquals("Port {0} on {1} is closed", formatErrorMesg(adapter, noValues, "Oracle"));
		// A key the bundle lacks gives the key followed by a fixed notice.
		assertEquals("GONE - key not found in properties file", formatErrorMesg(adapter, new SDKErrorInfo("GONE", null), "Oracle"));
		// A null error info, a null adapter or an adapter built with null info each give null.
		assertNull(formatErrorMesg(adapter, null, "Oracle"));
		assertNull(formatErrorMesg(null, noValues, "Oracle"));
		assertNull(formatErrorMesg(new INFASDKAdapter(null), noValues, "Oracle"));
	}
}
