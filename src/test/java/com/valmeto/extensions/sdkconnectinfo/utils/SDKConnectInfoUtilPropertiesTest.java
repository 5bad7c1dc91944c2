/*
 * Checks how SDKConnectInfoUtil reads a connect info's fields as properties. getPropertiesMap is
 * expected to give an ordered list of named values, and getPropertiesList a map from name to Java
 * value. The fixtures are small ConnectInfo subclasses, some of them anonymous. The expectations
 * cover enum display text, pool and code-page expansion, sensitive values, extended attributes,
 * metadata connectivity and model extensions. The encryption test changes the runtime's shared
 * provider and registers null again in finally, so its provider does not carry into other tests.
 */
package com.valmeto.extensions.sdkconnectinfo.utils;

import static com.valmeto.extensions.sdkconnectinfo.utils.SDKConnectInfoUtil.getPropertiesList;
import static com.valmeto.extensions.sdkconnectinfo.utils.SDKConnectInfoUtil.getPropertiesMap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IEncryptionProviderImpl;
import com.valmeto.imf.icore.primitives.IBoolean;
import com.valmeto.imf.icore.primitives.IInteger;
import com.valmeto.metadata.common.codepage.CodePage;
import com.valmeto.metadata.common.connectinfo.ConnectInfo;
import com.valmeto.metadata.common.connectinfo.ConnectionPoolAttributes;
import com.valmeto.metadata.common.jdbc.connectinfo.JDBCConnectInfo;
import com.valmeto.metadata.infasdk.connectinfo.SDKGenericObject;
import com.valmeto.metadata.infasdk.connectinfo.common.*;
import com.valmeto.metadata.infasdk.connectinfo.relational.StringValue;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo1Impl;
import com.valmeto.metadata.infasdk.dynconnectinfo.relational.RelationalBaseSDKDynConnectInfo;
import com.valmeto.metadata.relational.connectinfo.*;

import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class SDKConnectInfoUtilPropertiesTest {

	/**
	 * Both enum fields hold this type, yet only quoteChar's DOUBLE_QUOTE is expected as display
	 * text ("Double Quote"); mode's BACK_QUOTE is expected as the bare constant name.
	 */
	enum Mode { DOUBLE_QUOTE, BACK_QUOTE }

	/**
	 * unset and the inherited connectionType stay null and appear in no expected result; pool is
	 * expected to expand into four entries and codePage into its description.
	 */
	static class Conn extends ConnectInfo {
		String userName = "scott";
		Mode quoteChar = Mode.DOUBLE_QUOTE;
		Mode mode = Mode.BACK_QUOTE;
		ConnectionPoolAttributes pool = new ConnectionPoolAttributes(true, 10, 120, 2);
		CodePage codePage = new CodePage("UTF-8 Unicode");
		StringValue schema = new StringValue("sales");
		String unset;
	}

	static class Secret extends ConnectInfo {
		@IProperty.Sensitive
		String password = "tiger";
	}

	static class Attributes extends ConnectInfo {
		List<SDKConnectBaseAttribute> attributes = List.of(new SDKConnectStringAttribute("s", "a"),
				new SDKConnectMidStringAttribute("m", "b"), new SDKConnectLargeStringAttribute("l", "c"),
				new SDKConnectBoolAttribute("b", true), new SDKConnectIntAttribute("i", 1),
				new SDKConnectDoubleAttribute("d", 1.5), new SDKConnectLongAttribute("g", 2L),
				new SDKConnectEncryptedStringAttribute("e", "secret"));
	}

	/**
	 * Keeps list order and repeated names, which a map would lose; each value prints through the
	 * wrapped object's toString.
	 */
	private static List<String> entries(ConnectInfo connectInfo) {
		return getPropertiesMap(connectInfo).stream().map(o -> o.getName() + "=" + o.getGenericObj()).toList();
	}

	@Test
	void getPropertiesMapNamesEachSetProperty() {
		Conn conn = new Conn();
		conn.annotations = Map.of("description", "Orders database");
		List<SDKGenericObject> props = getPropertiesMap(conn);
		assertEquals(List.of("description=Orders database", "userName=scott", "quoteChar=Double Quote",
				"mode=BACK_QUOTE", "usePool=true", "poolSize=10", "maxIdleTime=120", "minConnections=2",
				"codePage=UTF-8 Unicode", "schema=sales"), entries(conn));
		// Indexes 4 and 5 are usePool and poolSize in the expected order, and their values are
		// expected wrapped, not raw Boolean and Integer.
		assertInstanceOf(IBoolean.class, props.get(4).getGenericObj());
		assertInstanceOf(IInteger.class, props.get(5).getGenericObj());
	}

	@Test
	void getPropertiesListGivesJavaValues() {
		assertEquals(Map.of("userName", "scott", "quoteChar", "Double Quote", "mode", "BACK_QUOTE", "usePool", true,
				"poolSize", 10, "maxIdleTime", 120, "minConnections", 2, "codePage", "UTF-8 Unicode", "schema", "sales"),
				getPropertiesList(new Conn()));
	}

	@Test
	void sensitivePropertiesAreEncryptedByTheRuntimesProvider() {
		IMFRuntime runtime = IMFRuntime.getInstance();
		// Clears the shared provider first, so the first call below runs with none registered.
		runtime.registerEncryptionProvider(null);
		try {
			assertEquals(new IEncryptionProviderImpl().encrypt("tiger", null, null), getPropertiesList(new Secret()).get("password"));
			// No provider was registered before the call above, so getPropertiesList is expected
			// to have registered one.
			assertNotNull(runtime.getEncryptionProvider());
			// A reversing provider makes the expected value easy to trace: "tiger" becomes
			// "regit".
			runtime.registerEncryptionProvider((value, property, context) -> new StringBuilder(value).reverse().toString());
			assertEquals("regit", getPropertiesList(new Secret()).get("password"));
		} finally {
			runtime.registerEncryptionProvider(null);
		}
	}

	@Test
	void extendedAttributesKeepTheirTypes() {
		// Only e is expected encrypted; the rest keep their Java types, so g must be 2L, since
		// Map.equals does not match a Long 2 with an Integer 2.
		assertEquals(Map.of("s", "a", "m", "b", "l", "c", "b", true, "i", 1, "d", 1.5, "g", 2L,
				"e", new IEncryptionProviderImpl().encrypt("secret", null, null)), getPropertiesList(new Attributes()));
	}

	@Test
	void metadataConnectivityExpandsByItsKind() {
		// The seven constructor values are expected as separate entries in argument order, with no
		// entry for metadataConnectivity itself.
		ConnectInfo pwx = new ConnectInfo() {
			PWXMetaConnectInfo metadataConnectivity = new PWXMetaConnectInfo("Y", "DB2", "orders", "DB2ZOS", "x", "mainframe", 2480);
		};
		assertEquals(List.of("compress=Y", "dataStoreType=DB2", "dbName=orders", "dbType=DB2ZOS", "extensions=x",
				"hostname=mainframe", "port=2480"), entries(pwx));

		JDBCConnectInfo jdbc = new JDBCConnectInfo();
		jdbc.setConnectionString("jdbc:orders");
		jdbc.setDataStoreType("Oracle");
		OracleNativeConnectInfo oracle = new OracleNativeConnectInfo();
		oracle.metadataConnectivity = jdbc;
		SQLServerNativeConnectInfo sqlServer = new SQLServerNativeConnectInfo();
		sqlServer.metadataConnectivity = jdbc;
		DB2NativeConnectInfo db2 = new DB2NativeConnectInfo();
		db2.metadataConnectivity = jdbc;
		ODBCNativeConnectInfo odbc = new ODBCNativeConnectInfo();
		odbc.metadataConnectivity = jdbc;
		for (ConnectInfo connectInfo : List.of(oracle, sqlServer, db2, odbc)) {
			assertEquals(List.of("connectionString=jdbc:orders", "dataStoreType=Oracle"), entries(connectInfo));
		}
		// The same JDBC object under a plain ConnectInfo yields nothing, so expansion is expected
		// to depend on the holder's class, not the field name.
		assertEquals(List.of(), entries(new ConnectInfo() {
			JDBCConnectInfo metadataConnectivity = jdbc;
		}));
	}

	@Test
	void modelExtensionsFollowTheirConnectInfo() {
		RelationalSDKConnectInfo1Impl sdk = new RelationalSDKConnectInfo1Impl();
		sdk.connectionType = "base";
		sdk.sdkConnectInfoModelExtension = new Object() {
			String connectionType = "ext";
			String host = "db1";
		};
		assertEquals(List.of("connectionType=base", "connectionType=ext", "host=db1"), entries(sdk));
		// The map keeps one value per key, and the expected connectionType is the extension's
		// "ext", which the list above shows after "base".
		assertEquals(Map.of("connectionType", "ext", "host", "db1"), getPropertiesList(sdk));

		RelationalBaseSDKDynConnectInfo dyn = new RelationalBaseSDKDynConnectInfo();
		dyn.connectionType = "dyn";
		dyn.modelExtension = new Object() {
			int port = 5432;
		};
		assertEquals(List.of("connectionType=dyn", "port=5432"), entries(dyn));
	}
}
