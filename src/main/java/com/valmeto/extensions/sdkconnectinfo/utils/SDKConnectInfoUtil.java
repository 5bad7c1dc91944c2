/*
 * Turns connect info objects into generic, name-keyed property lists and maps for SDK adapters,
 * builds a JDBCConnectInfo view of any connect info, and formats adapter error messages from
 * resource bundles. getPropertiesMap walks the metaclass properties of a connect info and of its
 * model extensions. populatePropertiesMap turns each non-null value into one or more
 * SDKGenericObject entries, encrypting sensitive strings and mapping some enum values to display
 * text. getPropertiesList runs that walk and unboxes the resulting primitives into a plain map.
 * The shared static state is the display strings loaded at class initialisation, which both enum
 * mapping methods compare against, and a concurrent map from relational adapter ids to their
 * connect info classes, filled once at load time.
 */
package com.valmeto.extensions.sdkconnectinfo.utils;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.IType;
import com.valmeto.imf.icore.impl.IEncryptionProviderImpl;
import com.valmeto.imf.icore.primitives.IBoolean;
import com.valmeto.imf.icore.primitives.IDouble;
import com.valmeto.imf.icore.primitives.IInteger;
import com.valmeto.imf.icore.primitives.ILong;
import com.valmeto.imf.icore.primitives.IString;
import com.valmeto.imf.icore.primitives.impl.PrimitivesIFactoryImpl;
import com.valmeto.imf.semanticframework.metadata.utils.IClassUtils;
import com.valmeto.imf.semanticframework.metadata.utils.ObjectUtils;
import com.valmeto.metadata.common.codepage.CodePage;
import com.valmeto.metadata.common.connectinfo.ConnectInfo;
import com.valmeto.metadata.common.connectinfo.ConnectionPoolAttributes;
import com.valmeto.metadata.common.description.util.DescriptionUtils;
import com.valmeto.metadata.common.jdbc.connectinfo.JDBCConnectInfo;
import com.valmeto.metadata.infasdk.connectinfo.ConnectinfoIFactory;
import com.valmeto.metadata.infasdk.connectinfo.SDKGenericObject;
import com.valmeto.metadata.infasdk.connectinfo.common.SDKConnectBaseAttribute;
import com.valmeto.metadata.infasdk.connectinfo.common.SDKConnectBoolAttribute;
import com.valmeto.metadata.infasdk.connectinfo.common.SDKConnectDoubleAttribute;
import com.valmeto.metadata.infasdk.connectinfo.common.SDKConnectEncryptedStringAttribute;
import com.valmeto.metadata.infasdk.connectinfo.common.SDKConnectIntAttribute;
import com.valmeto.metadata.infasdk.connectinfo.common.SDKConnectLargeStringAttribute;
import com.valmeto.metadata.infasdk.connectinfo.common.SDKConnectLongAttribute;
import com.valmeto.metadata.infasdk.connectinfo.common.SDKConnectMidStringAttribute;
import com.valmeto.metadata.infasdk.connectinfo.common.SDKConnectStringAttribute;
import com.valmeto.metadata.infasdk.connectinfo.relational.StringValue;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo10Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo11Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo12Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo13Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo14Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo15Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo16Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo17Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo18Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo19Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo1Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo20Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo21Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo22Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo23Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo2Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo3Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo4Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo5Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo6Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo7Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo8Impl;
import com.valmeto.metadata.infasdk.connectinfo.relational.impl.RelationalSDKConnectInfo9Impl;
import com.valmeto.metadata.infasdk.connectinfo.sdkadapter.SDKConnectInfo;
import com.valmeto.metadata.infasdk.dynconnectinfo.relational.RelationalBaseSDKDynConnectInfo;
import com.valmeto.metadata.relational.connectinfo.DB2NativeConnectInfo;
import com.valmeto.metadata.relational.connectinfo.ODBCNativeConnectInfo;
import com.valmeto.metadata.relational.connectinfo.OracleNativeConnectInfo;
import com.valmeto.metadata.relational.connectinfo.PWXMetaConnectInfo;
import com.valmeto.metadata.relational.connectinfo.SQLServerNativeConnectInfo;
import com.valmeto.sdk.adapter.connection.INFASDKAdapter;
import com.valmeto.sdk.adapter.connection.SDKErrorInfo;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 * Connectinfo SDK adapters Utility 
 * Adapter developer uses this Utility API to get the Properties from ConnectInfo.
 *
 */
public class SDKConnectInfoUtil {
	
	/**
	 * Fixed names used in two ways: as the keys of entries emitted for pool settings, description
	 * and code page, and as property names that populatePropertiesMap and getJDBCConnectInfo look
	 * up on a connect info's metaclass.
	 */
	private static final String ENABLE_CONNECTION_POOL = "usePool";
	private static final String CONNECTION_POOL_SIZE = "poolSize";
	private static final String CONNECTION_POOL_MIN_CONNECTIONS = "minConnections";
	private static final String DESCRIPTION = "description";
	/**
	 * Matched case-insensitively against property names; the property with this name holds a
	 * nested connect info that is expanded into several entries rather than emitted as one value.
	 */
	private static final String JDBC_CONNECT_STRING = "metadataConnectivity";
	private static final String CODE_PAGE = "codePage";
	/**
	 * getJDBCConnectInfo tries these metadata-side names first; the data-side names below are
	 * fallbacks when the metadata value is null or empty.
	 */
	private static final String METADATA_CONN_USERNAME_PROP = "metadataConnUserName";
	private static final String METADATA_CONN_PASSWORD_PROP = "metadataConnPassword";
	private static final String METADATA_CONN_CONNSTRING_PROP = "metadataConnString";
	private static final String METADATA_CONN_DATASTORETYPE_PROP = "metadataConnDataStoreType";
	private static final String DATA_CONN_USERNAME_PROP = "userName";
	private static final String DATA_CONN_PASSWORD_PROP = "password";
	private static final String DATA_CONN_CONNSTRING_PROP = "connectString";
	/**
	 * Name of the inner property that holds the String inside a wrapper value object such as
	 * StringValue.
	 */
	private static final String PROPERTY_STRING_VALUE = "value";
	
	
	//Display strings loaded from the message resource bundle
	private static String SQUARE_BRACKETS = SdkconnectionMsg.getText(SdkconnectionMsg.SQUARE_BRACKETS);

	/**
	 * Each display string is resolved once, when the class is initialised, and both mapping
	 * methods compare against these cached values.
	 */
	private static String DOUBLE_QUOTE = SdkconnectionMsg.getText(SdkconnectionMsg.DOUBLE_QUOTE);
	private static String BACK_QUOTE = SdkconnectionMsg.getText(SdkconnectionMsg.BACK_QUOTE);

	private static String QUOTE_EMPTY = SdkconnectionMsg.getText(SdkconnectionMsg.QUOTE_EMPTY);
	private static String SINGLE_QUOTE = SdkconnectionMsg.getText(SdkconnectionMsg.SINGLE_QUOTE);

	private static String NONE = SdkconnectionMsg.getText(SdkconnectionMsg.None);
	private static String ALL = SdkconnectionMsg.getText(SdkconnectionMsg.ALL);
	private static String OTHER = SdkconnectionMsg.getText(SdkconnectionMsg.Other);

	/**
	 * Pair with the enum names "Sybase" and "Microsoft_SQL_Server" in the two mapping methods
	 * below.
	 */
	private static String SYBASE = SdkconnectionMsg.getText(SdkconnectionMsg.Sybase);
	private static String MSSQL = SdkconnectionMsg.getText(SdkconnectionMsg.Microsoft_SQL_Server);
	
	//map for adapterID and corresponding ConnectInfo class
	private static final Map<String, Class<? extends ConnectInfo>> adapterIDToConnectInfoClassMap = new ConcurrentHashMap<>();

	/**
	 * Only static members exist, so the class is never instantiated.
	 */
	private SDKConnectInfoUtil() {
	}

	static {
		
		// Filled once at class load: each id "relational.00NN" maps to the
		// RelationalSDKConnectInfoNNImpl class with the same number, 23 entries in all. Because
		// the map is concurrent, entries that callers add later through the getter are visible
		// across threads.
		adapterIDToConnectInfoClassMap.put("relational.0001", RelationalSDKConnectInfo1Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0002", RelationalSDKConnectInfo2Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0003", RelationalSDKConnectInfo3Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0004", RelationalSDKConnectInfo4Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0005", RelationalSDKConnectInfo5Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0006", RelationalSDKConnectInfo6Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0007", RelationalSDKConnectInfo7Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0008", RelationalSDKConnectInfo8Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0009", RelationalSDKConnectInfo9Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0010", RelationalSDKConnectInfo10Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0011", RelationalSDKConnectInfo11Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0012", RelationalSDKConnectInfo12Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0013", RelationalSDKConnectInfo13Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0014", RelationalSDKConnectInfo14Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0015", RelationalSDKConnectInfo15Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0016", RelationalSDKConnectInfo16Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0017", RelationalSDKConnectInfo17Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0018", RelationalSDKConnectInfo18Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0019", RelationalSDKConnectInfo19Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0020", RelationalSDKConnectInfo20Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0021", RelationalSDKConnectInfo21Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0022", RelationalSDKConnectInfo22Impl.class);
		adapterIDToConnectInfoClassMap.put("relational.0023", RelationalSDKConnectInfo23Impl.class);		
	}
	
	/**
	 * Returns the live map itself, not a copy, so any entry a caller adds or removes changes what
	 * every other caller sees.
	 */
	public static Map<String, Class<? extends ConnectInfo>> getadapterIDToConnectInfoClassMap() {
		return adapterIDToConnectInfoClassMap;
	}
	
	
	public static String mapEnumToDisplayString(String enumString) {
		// Matching ignores case, so "double_quote" and "Double_Quote" both return the DOUBLE_QUOTE
		// display text. A null argument throws NullPointerException because compareToIgnoreCase is
		// called on it.
		if (enumString.compareToIgnoreCase("SQUARE_BRACKETS") == 0) {
			return SQUARE_BRACKETS;
		} else if (enumString.compareToIgnoreCase("DOUBLE_QUOTE") == 0) {
			return DOUBLE_QUOTE;
		} else if (enumString.compareToIgnoreCase("BACK_QUOTE") == 0) {
			return BACK_QUOTE;
		} else if (enumString.compareToIgnoreCase("QUOTE_EMPTY") == 0) {
			return QUOTE_EMPTY;
		} else if (enumString.compareToIgnoreCase("SINGLE_QUOTE") == 0) {
			return SINGLE_QUOTE;
		} else if (enumString.compareToIgnoreCase("Other") == 0) {
			return OTHER;
		} else if (enumString.compareToIgnoreCase("Sybase") == 0) {
			return SYBASE;
		} else if (enumString.compareToIgnoreCase("Microsoft_SQL_Server") == 0) {
			return MSSQL;
		} else if (enumString.compareToIgnoreCase("None") == 0) {
			return NONE;
		} else if (enumString.compareToIgnoreCase("ALL") == 0) {
			return ALL;
		}

		// Any name outside the ten known ones comes back unchanged, e.g. "FOO" returns "FOO", so
		// callers can pass any enum name safely through this method.
		return enumString;
	}

	/**
	 * Inverse of mapEnumToDisplayString. The tests run in a fixed order and the first match wins,
	 * so if two display strings are equal ignoring case, the earlier branch takes them.
	 */
	public static String mapDisplayStringToEnum(String displayString) {
		if (displayString.compareToIgnoreCase(SQUARE_BRACKETS) == 0) {
			return "SQUARE_BRACKETS";
		} else if (displayString.compareToIgnoreCase(DOUBLE_QUOTE) == 0) {
			return "DOUBLE_QUOTE";
		} else if (displayString.compareToIgnoreCase(BACK_QUOTE) == 0) {
			return "BACK_QUOTE";
		} else if (displayString.compareToIgnoreCase(QUOTE_EMPTY) == 0) {
			return "QUOTE_EMPTY";
		} else if (displayString.compareToIgnoreCase(SINGLE_QUOTE) == 0) {
			return "SINGLE_QUOTE";
		} else if (displayString.compareToIgnoreCase(OTHER) == 0) {
			return "Other";
		} else if (displayString.compareToIgnoreCase(SYBASE) == 0) {
			return "Sybase";
		} else if (displayString.compareToIgnoreCase(MSSQL) == 0) {
			return "Microsoft_SQL_Server";
		} else if (displayString.compareToIgnoreCase(NONE) == 0) {
			return "None";
		} else if (displayString.compareToIgnoreCase(ALL) == 0) {
			return "ALL";
		}
		// Unknown display text passes through unchanged. A round trip restores the canonical
		// casing, e.g. "sybase" maps to the SYBASE display text, which maps back to "Sybase".
		return displayString;
	}
	
	/**
	 * 
	 * @param connectInfo
	 * @return List of SDKGenericObject, contains the list of properties and it's value
	 * 
	 *   SDKGenericObject Properties can be of multiple type.
	 *   it can be
	 *   IString - String Values 
	 *   IBolean - Boolean Values
	 *   IInteger - Integer Values
	 *   IDouble - Double Values
	 *   ILong - Long Values
	 *   
     */
	public static List<SDKGenericObject> getPropertiesMap(ConnectInfo connectInfo) {
		
		// List of Properties and it value
		List<SDKGenericObject> propMap = new ArrayList<>();

		// Used only for the non-SDK branch and the dynamic-extension step below.
		List<IProperty> properties;
		// SDK connect infos carry their adapter-specific properties on a separate model extension
		// object. Both the object's own metaclass and the extension's metaclass are walked, in
		// that order, and both append to the same list.
		if (connectInfo instanceof SDKConnectInfo) {

			//Step-1, Look for each attribute of data model
			List<IProperty> connectInfoProperties = ObjectUtils.getMetaClass(connectInfo).getAllProperties();
			populatePropertiesMap(connectInfo, connectInfoProperties, propMap);

			connectInfoProperties = ObjectUtils.getMetaClass(((SDKConnectInfo) connectInfo).getSdkConnectInfoModelExtension())
					.getAllProperties();
			populatePropertiesMap(((SDKConnectInfo) connectInfo).getSdkConnectInfoModelExtension(), connectInfoProperties,
					propMap);

		} else {
			//Step-1, Look for each attribute of data model
			properties = ObjectUtils.getMetaClass(connectInfo).getAllProperties();
			populatePropertiesMap(connectInfo, properties, propMap);

		}

		// This check is independent of the branch above. A dynamic relational connect info also
		// gets its model extension's properties appended after the base ones.
		if (connectInfo instanceof RelationalBaseSDKDynConnectInfo) {
			//Step-2, Look for each attribute of dynamic sdk connectinfo
			properties = ObjectUtils.getMetaClass(((RelationalBaseSDKDynConnectInfo) connectInfo).getModelExtension()).getAllProperties();
			populatePropertiesMap(((RelationalBaseSDKDynConnectInfo) connectInfo).getModelExtension(), properties, propMap);
		}

		// Entries appear in metaclass property order, base object first and then extensions. Names
		// may repeat across them, because nothing is deduplicated here.
		return propMap;

	}
	
	/*
	 * Helper method, to get all the properties
	 */
	private static void populatePropertiesMap(Object connectInfo, List<IProperty> properties,
			List<SDKGenericObject> propMap) {
		
		
		/*
		 * Get the effective properties of current object and its properties.
		 */
		for (IProperty prop : properties) {		
			
			// The rules are tried in a fixed order, and a match skips all later rules. A property
			// is classified by the first rule it meets: primitive, enum, pool attributes, JDBC
			// connect string, code page, annotations, value class, extended attribute list. A
			// property that matches none of them adds nothing.
			IType type = prop.getType();
			
			// An unset property produces no entry at all, not one with a null value, so consumers
			// cannot tell an unset property from an absent one.
			Object value = ObjectUtils.getPropertyValue(connectInfo, prop);
			if (value == null) { 
				continue;
			}
			
			/*
			 * Process primitive properties
			 */
			if (IClassUtils.isPrimitive(prop)) {
				
				// Create SDKGenericObject object
				SDKGenericObject genObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
				genObj.setName(prop.getName());
				
				// A sensitive primitive is cast to String, which throws ClassCastException for any
				// other type. It is encrypted before being wrapped, so the list carries the
				// encrypted form of such a property.
				if (prop.isSensitive()) {
					String strVal = (String) value;
					IMFRuntime.IEncryptionProvider encryptionProvider = IMFRuntime.getInstance().getEncryptionProvider();
					// If no encryption provider is registered, a default one is registered on the
					// shared runtime. That provider then serves every later user of the runtime,
					// not only this method.
					if (encryptionProvider == null) {
						IMFRuntime.getInstance().getLogger().warning("No EncryptionProvider is registered with IMFRuntime. IMF will register the default encryption provider.");
						IMFRuntime.getInstance().registerEncryptionProvider(new IEncryptionProviderImpl());
						encryptionProvider = IMFRuntime.getInstance().getEncryptionProvider();
					}
					value = encryptionProvider.encrypt(strVal, IString.Properties.VALUE, null);		
				}
				// createIMFPrimitive boxes the raw value, or the encrypted string, into the
				// matching IMF primitive type.
				genObj.setGenericObj(IMFRuntime.getInstance().createIMFPrimitive(value));
				propMap.add(genObj);
				continue;
			}
			
			
			if (type.isEnum()) {
				
				// Create SDKGenericObject object
				SDKGenericObject genObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
				genObj.setName(prop.getName());
				
				// Only these four enum properties are converted to display text. For example,
				// quoteChar with value DOUBLE_QUOTE becomes the DOUBLE_QUOTE display string, while
				// any other enum property is emitted by its plain toString().
				if (prop.getName().compareTo("quoteChar") == 0
						|| prop.getName().compareTo("odbcProvider") == 0
						|| prop.getName().compareTo("encryptionType") == 0
						|| prop.getName().compareTo("isolationLevel") == 0 ) {
					genObj.setGenericObj(PrimitivesIFactoryImpl.I_INSTANCE
							.createIString(mapEnumToDisplayString(value.toString())));
					
				} else {
					genObj.setGenericObj(PrimitivesIFactoryImpl.I_INSTANCE
							.createIString(value.toString()));
				}
				propMap.add(genObj);
				continue;
			}
			
			/*
			 * Process Connection pool properties 
			 */
			if (type.getName().compareTo("ConnectionPoolAttributes") == 0) {
				// Pool settings are flattened into four entries with fixed names: usePool as a
				// boolean, and poolSize, maxIdleTime and minConnections as integers. The pool
				// property's own name is not emitted.
				ConnectionPoolAttributes poolAttr = (ConnectionPoolAttributes) value;
				
				//Process boolean USEPool Attributes
				SDKGenericObject genObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
				genObj.setName(ENABLE_CONNECTION_POOL);
				
				genObj.setGenericObj(PrimitivesIFactoryImpl.I_INSTANCE.createIBoolean(poolAttr.isUsePool()));
				propMap.add(genObj);
				
				//Process Pool Size Attribute
				SDKGenericObject poolSizeObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
				poolSizeObj.setName(CONNECTION_POOL_SIZE);
				
				poolSizeObj.setGenericObj(PrimitivesIFactoryImpl.I_INSTANCE.createIInteger(poolAttr.getPoolSize()));
				propMap.add(poolSizeObj);
				
				//Process Pool maxIdleTime Attribute
				SDKGenericObject maxIdleTimeObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
				maxIdleTimeObj.setName("maxIdleTime");
				
				maxIdleTimeObj.setGenericObj(PrimitivesIFactoryImpl.I_INSTANCE.createIInteger(poolAttr.getMaxIdelTime()));
				propMap.add(maxIdleTimeObj);
				
				//Process Pool minConnections Attribute
				SDKGenericObject minConnectionsObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
				minConnectionsObj.setName(CONNECTION_POOL_MIN_CONNECTIONS);
				
				minConnectionsObj.setGenericObj(PrimitivesIFactoryImpl.I_INSTANCE.createIInteger(poolAttr.getMinConnections()));
				propMap.add(minConnectionsObj);
				continue;

			}
			
			/*
			 * Process JDBC Connect Info
			 */
			if (prop.getName().equalsIgnoreCase(JDBC_CONNECT_STRING)) {
				// PWX Connectivity String 
				if (ObjectUtils.getPropertyValue(connectInfo, prop) instanceof PWXMetaConnectInfo) {
					// Create SDKGenericObject object
					SDKGenericObject genObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
					
					// A PWX metadata connect info is expanded into seven entries. compress,
					// dataStoreType, dbName, dbType, extensions and hostname are strings, and port
					// is an integer.
					PWXMetaConnectInfo pwxMetaConn = (PWXMetaConnectInfo) ObjectUtils.getPropertyValue(connectInfo,
							prop);
					genObj.setName("compress");
					genObj.setGenericObj(PrimitivesIFactoryImpl.I_INSTANCE.createIString(pwxMetaConn.getCompress()));
					propMap.add(genObj);
					
					// Each new createSDKGenericObject call gives genObj a fresh object, so the
					// entry already added to the list is left as it was.
					genObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
					genObj.setName("dataStoreType");
					genObj.setGenericObj(PrimitivesIFactoryImpl.I_INSTANCE.createIString(pwxMetaConn.getDataStoreType()));
					propMap.add(genObj);
					
					genObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
					genObj.setName("dbName");
					genObj.setGenericObj(PrimitivesIFactoryImpl.I_INSTANCE.createIString(pwxMetaConn.getDbName()));
					propMap.add(genObj);
					
					genObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
					genObj.setName("dbType");
					genObj.setGenericObj(PrimitivesIFactoryImpl.I_INSTANCE.createIString(pwxMetaConn.getDbType()));
					propMap.add(genObj);
					
					genObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
					genObj.setName("extensions");
					genObj.setGenericObj(PrimitivesIFactoryImpl.I_INSTANCE.createIString(pwxMetaConn.getExtensions()));
					propMap.add(genObj);
					
					genObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
					genObj.setName("hostname");
					genObj.setGenericObj(PrimitivesIFactoryImpl.I_INSTANCE.createIString(pwxMetaConn.getHostname()));
					propMap.add(genObj);
					
					genObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
					genObj.setName("port");
					genObj.setGenericObj(PrimitivesIFactoryImpl.I_INSTANCE.createIInteger(pwxMetaConn.getPort()));
					propMap.add(genObj);
			
				} else if(connectInfo instanceof OracleNativeConnectInfo 
							|| connectInfo instanceof SQLServerNativeConnectInfo 
							|| connectInfo instanceof DB2NativeConnectInfo
							|| connectInfo instanceof ODBCNativeConnectInfo) { // other connectivity string
					
					// Create SDKGenericObject object
					SDKGenericObject genObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
					
					// For the four native types the test is made on the owning object, not on the
					// property value. The value is cast to JDBCConnectInfo, and only its
					// connection string and data store type are emitted.
					JDBCConnectInfo jConn = (JDBCConnectInfo)ObjectUtils.getPropertyValue(connectInfo,prop);
					
					genObj.setName("connectionString");
					genObj.setGenericObj(PrimitivesIFactoryImpl.I_INSTANCE.createIString(jConn.getConnectionString()));
					propMap.add(genObj);
					
					genObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
					genObj.setName("dataStoreType");
					genObj.setGenericObj(PrimitivesIFactoryImpl.I_INSTANCE.createIString(jConn.getDataStoreType()));
					propMap.add(genObj);
				}
				
				
				// Every property with the JDBC connect string name reaches this point. A value
				// that is neither PWX nor owned by one of the native types emits nothing and still
				// skips the later rules.
				continue;
				
			}
			
			/*
			 * Process CODE_PAGE property, exposed as its description string
			 */
			if (prop.getName().equalsIgnoreCase(CODE_PAGE))
			{
				// Create SDKGenericObject object
				SDKGenericObject genObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
				
				// The code page is exposed as its description text under the fixed name codePage,
				// whatever the case of the original property name.
				CodePage codePage = (CodePage)ObjectUtils.getPropertyValue(connectInfo,prop);
				genObj.setName(CODE_PAGE);
				genObj.setGenericObj(PrimitivesIFactoryImpl.I_INSTANCE.createIString(DescriptionUtils.INSTANCE.getDescription(codePage)));
				propMap.add(genObj);
				continue;
			}
			
			/*
			 * Process Description/Annotations property
			 */
			if (prop.getName().equalsIgnoreCase("annotations"))
			{
				// Create SDKGenericObject object
				SDKGenericObject genObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
				// Annotations are reported under the name description, with text taken from the
				// whole owner through DescriptionUtils rather than from the property value. The
				// owner is cast to ConnectInfo, so this branch expects to run on a connect info,
				// not on a model extension.
				genObj.setName(DESCRIPTION);
				genObj.setGenericObj(PrimitivesIFactoryImpl.I_INSTANCE.createIString(DescriptionUtils.INSTANCE.getDescription((ConnectInfo) connectInfo)));
				propMap.add(genObj);
				continue;
			}
			/*
			 * Process Value Class sub connection object
			 */
			if ( type.isClass() && ((IClass)type).isValueClass() ) {
				// Create SDKGenericObject object
				SDKGenericObject genObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
				
				// Value-class properties are cast to StringValue. The inner "value" property is
				// read by name through the wrapper's metaclass, and the result is emitted under
				// the outer property's name.
				StringValue val = (StringValue)ObjectUtils.getPropertyValue(connectInfo,prop);
				String strValue = (String) ObjectUtils.getPropertyValue(val,ObjectUtils.getMetaClass(val).getProperty(PROPERTY_STRING_VALUE));
				genObj.setName(prop.getName());
				genObj.setGenericObj(PrimitivesIFactoryImpl.I_INSTANCE.createIString(strValue));
				propMap.add(genObj);
				continue;
				
			}
			
			
			/*
			 * Process the Extended Properties by looping though all the attributes
			 * Extended properties are basically list of key-value pair 
			 */
			if (type.getName().compareTo("SDKConnectBaseAttribute") == 0) {
				// The extended property is a list of typed key-value attributes, and each
				// attribute becomes one entry named after it.
				List<SDKConnectBaseAttribute> attrList = (List<SDKConnectBaseAttribute>)value;
				for (SDKConnectBaseAttribute attr : attrList) {
					// Create SDKGenericObject object
					SDKGenericObject genObj = ConnectinfoIFactory.I_INSTANCE.createSDKGenericObject();
					genObj.setName(attr.getName()); // Key for Extended properties
					
					// The entry is added before its value is set. The list holds the same object,
					// so the value set below still appears in it. An attribute of a subtype not
					// handled below stays in the list with no generic object set.
					propMap.add(genObj);
					
					// Following sections process every possible data type in the Extended properties
					if (attr instanceof SDKConnectStringAttribute) { 
						IString strVal = PrimitivesIFactoryImpl.I_INSTANCE.createIString(((SDKConnectStringAttribute) attr).getAttrValue());
						genObj.setGenericObj(strVal);
						
					} else if (attr instanceof SDKConnectMidStringAttribute){ //Process Mid range String 
						IString strVal = PrimitivesIFactoryImpl.I_INSTANCE.createIString(((SDKConnectMidStringAttribute) attr).getAttrValue());
						genObj.setGenericObj(strVal);
						
					} else if (attr instanceof SDKConnectLargeStringAttribute){ // Process Large String
						IString strVal = PrimitivesIFactoryImpl.I_INSTANCE.createIString(((SDKConnectLargeStringAttribute) attr).getAttrValue());
						genObj.setGenericObj(strVal);
						
					} else if (attr instanceof SDKConnectBoolAttribute) { // Process Bolean Value
						IBoolean boolVal = PrimitivesIFactoryImpl.I_INSTANCE.createIBoolean(((SDKConnectBoolAttribute) attr).isAttrValue());
						genObj.setGenericObj(boolVal);
						
					} else if (attr instanceof SDKConnectIntAttribute) { // Process Integer value
						IInteger intVal = PrimitivesIFactoryImpl.I_INSTANCE.createIInteger(((SDKConnectIntAttribute) attr).getAttrValue());
						genObj.setGenericObj(intVal);
						
					} else if (attr instanceof SDKConnectDoubleAttribute) {
						IDouble doubVal = PrimitivesIFactoryImpl.I_INSTANCE.createIDouble(((SDKConnectDoubleAttribute) attr).getAttrValue());
						genObj.setGenericObj(doubVal);
						
					} else if (attr instanceof SDKConnectEncryptedStringAttribute) { //Process Secure String Value
						// Unlike sensitive primitives above, this branch does not call the
						// encryption provider; it wraps whatever getAttrValue(true) returns.
						IString strVal = PrimitivesIFactoryImpl.I_INSTANCE.createIString(((SDKConnectEncryptedStringAttribute) attr).getAttrValue(true));
						genObj.setGenericObj(strVal);
						
					} else if(attr instanceof SDKConnectLongAttribute) { // Process Long Value
						ILong longVal = PrimitivesIFactoryImpl.I_INSTANCE.createILong(((SDKConnectLongAttribute) attr).getAttrValue());
						genObj.setGenericObj(longVal);
					}
				}
				
			}

		}
		
		
	}

	/**
	 * Utility method, to get all the properties from the connectInfo object
	 * @param connectInfo
	 * @return Map<String, Object> 
	 * String is the name of the parameter, Object is the value of the property object
	 */
	public static Map<String, Object> getPropertiesList(ConnectInfo connectInfo) {

		// The list is flattened into a name-to-value map. On a repeated name, HashMap.put keeps
		// the later entry. For example, a userName from a model extension replaces one from the
		// base object, because extensions are walked after the base object.
		List<SDKGenericObject> objs = getPropertiesMap(connectInfo);

		Map<String, Object> valMap = new HashMap<>();
		// Get IMF Runtime instance to deal with primitive data type
		IMFRuntime imfRuntime = IMFRuntime.getInstance();

		// Iterate through the SDKGenericObject of ConnectInfo
		for (SDKGenericObject obj : objs) {
			// get the generic object 
			Object genericObj = obj.getGenericObj();

			// Verify IMF primitive
			if (imfRuntime.isIMFPrimitive(genericObj)) {
				// store the unboxed primitive value
				valMap.put(obj.getName(), imfRuntime.unboxIMFPrimitive(genericObj));
			}

		}

		// Entries whose generic object is not an IMF primitive are left out. Sensitive values
		// appear in the map in encrypted form, because populatePropertiesMap already encrypted
		// them.
		return valMap;
	}
	
	/**
	 * Utility method, to get corresponding JDBCConnectinfo from BaseSDKConnectinfo object
	 * 
	 * for native connections, fields metadataConnUserName, metadataConnPassword and metadataConnString are mapped to
	 * userName, password and connectString public fields on JDBCConnectInfo. And RDBMS Based connectInfo classes that extend 
	 * BaseSDKConnectInfo do not have these public fields. So we have to deal with them separately.
	 * 
	 * @param connectInfo
	 * @return JDBCConnectInfo
	 */
	public static JDBCConnectInfo getJDBCConnectInfo(ConnectInfo connectInfo) {
		
		// A connect info that already is a JDBCConnectInfo is returned as the same instance, so a
		// caller's changes affect the original. In every other case a new object is built.
		if (connectInfo instanceof JDBCConnectInfo) {
			return (JDBCConnectInfo)connectInfo;
		}
		
		// Properties are looked up by name on the runtime IClass of the object. A name that the
		// class lacks gives null, and that step is skipped.
		IClass topConnIClass = IMFRuntime.getInstance().getIClass(connectInfo);
		
		JDBCConnectInfo jdbcConnectInfo = (JDBCConnectInfo)JDBCConnectInfo.ICLASS.create();		
	
		//Get metadataConnUserName property Object
		IProperty userNameProp = topConnIClass.getProperty(METADATA_CONN_USERNAME_PROP);
			
		String userNameValue = null;
		// Each text field is read in two stages: first the metadata-side property, then the
		// data-side property if the field is still null or empty. A value may be a plain String or
		// a wrapper object whose "value" property holds the String. Example: metadataConnUserName
		// is empty and userName is a wrapper holding "dbuser", so the result's user name is
		// "dbuser".
		if(userNameProp != null){
			Object retObject = ObjectUtils.getPropertyValue(connectInfo, userNameProp);
			if (retObject instanceof String) {
				userNameValue = (String)retObject;
			} else if (retObject != null) {
				userNameValue = (String) ObjectUtils.getPropertyValue(retObject,IMFRuntime.getInstance().getIClass(retObject).getProperty(PROPERTY_STRING_VALUE));
			}
			
			// The setter runs even when the value is null, so a metadata property with no value
			// leaves the field null and lets the fallback below run.
			jdbcConnectInfo.setUserName(userNameValue);
		}
		
		//Get userName public field for class extending from BaseSDKConnectinfo
		if(jdbcConnectInfo.getUserName() == null || jdbcConnectInfo.getUserName().isEmpty()){			
			IProperty prop = topConnIClass.getProperty(DATA_CONN_USERNAME_PROP);
				
			String value = null;
			if(prop != null){
				Object retObject = ObjectUtils.getPropertyValue(connectInfo, prop);
				if (retObject instanceof String) {
					value = (String)retObject;
				} else if (retObject != null) {
					value = (String) ObjectUtils.getPropertyValue(retObject,IMFRuntime.getInstance().getIClass(retObject).getProperty(PROPERTY_STRING_VALUE));
				}
				
				jdbcConnectInfo.setUserName(value);
			}				
		}	
		
		//Get metadataConnPassword property Object
		IProperty passwordProp = topConnIClass.getProperty(METADATA_CONN_PASSWORD_PROP);
		if(passwordProp != null){
			// Unlike the user name and connection string, the metadata password is cast straight
			// to String and is not unwrapped from a wrapper object. The data-side fallback below
			// does unwrap it.
			String passwd = (String) ObjectUtils.getPropertyValue(connectInfo, passwordProp);
			jdbcConnectInfo.setPassword(passwd);
		}
		
		//Get password public field for class extending from BaseSDKConnectinfo
		if(jdbcConnectInfo.getPassword() == null || jdbcConnectInfo.getPassword().isEmpty()){			
			IProperty prop = topConnIClass.getProperty(DATA_CONN_PASSWORD_PROP);				
			String value = null;
			if(prop != null){
				Object retObject = ObjectUtils.getPropertyValue(connectInfo, prop);
				if (retObject instanceof String) {
					value = (String)retObject;
				} else if (retObject != null) {
					value = (String) ObjectUtils.getPropertyValue(retObject,IMFRuntime.getInstance().getIClass(retObject).getProperty(PROPERTY_STRING_VALUE));
				}
				
				jdbcConnectInfo.setPassword(value);
			}				
		}
				
		//Get metadataConnString property Object
		IProperty connStringProp = topConnIClass.getProperty(METADATA_CONN_CONNSTRING_PROP);
			
		String connStringValue = null;
		if(connStringProp != null){
			Object retObject = ObjectUtils.getPropertyValue(connectInfo, connStringProp);
			if (retObject instanceof String) {
				connStringValue = (String)retObject;
			} else if (retObject != null) {
				connStringValue = (String) ObjectUtils.getPropertyValue(retObject,IMFRuntime.getInstance().getIClass(retObject).getProperty(PROPERTY_STRING_VALUE));
			}
			
			// The connection string follows the same two-stage rule: metadataConnString first,
			// then connectString if the result is null or empty.
			jdbcConnectInfo.setConnectionString(connStringValue);
		}	
		
		//Get ConnectionString public field for class extending from BaseSDKConnectinfo
		if(jdbcConnectInfo.getConnectionString() == null || jdbcConnectInfo.getConnectionString().isEmpty()){			
			IProperty prop = topConnIClass.getProperty(DATA_CONN_CONNSTRING_PROP);	
			String value = null;
			if(prop != null){
				Object retObject = ObjectUtils.getPropertyValue(connectInfo, prop);
				if (retObject instanceof String) {
					value = (String)retObject;
				} else if (retObject != null) {
					value = (String) ObjectUtils.getPropertyValue(retObject,IMFRuntime.getInstance().getIClass(retObject).getProperty(PROPERTY_STRING_VALUE));
				}
				
				jdbcConnectInfo.setConnectionString(value);
			}				
		}
		
		//Get metadataConnDataStoreType property Object
		IProperty dsTypeProp = topConnIClass.getProperty(METADATA_CONN_DATASTORETYPE_PROP);
		// Only the presence of metadataConnDataStoreType is checked. Its value is never read; the
		// data store type comes from the connect info's getConnectionType().
		if(dsTypeProp != null){
			jdbcConnectInfo.setDataStoreType(connectInfo.getConnectionType());
		}
		
		// Any field that no property supplied in either stage keeps the initial value of the newly
		// created JDBCConnectInfo.
		return jdbcConnectInfo;	
	}

	/**
	 * Utility method, to format the Error Message
	 * 
	 * @param sdkConnect
	 * @param errorInfo
	 * @param connectionType
	 */
	public static String formatErrorMesg(INFASDKAdapter sdkConnect, SDKErrorInfo errorInfo, String connectionType) {
		
		// Returns null when there is no error info. It also returns null at the end when no
		// adapter or adapter info is available to supply a bundle name.
		if(errorInfo == null)
			return null;
		
		if (sdkConnect != null && sdkConnect.getAdapterInfo() != null) {
			String bundleName = sdkConnect.getAdapterInfo().getResourceBundleName();			
			// Messages are looked up with Locale.US whatever the default locale, both for the
			// bundle and for MessageFormat below.
			Properties result = sdkConnect.getResourceBundle(bundleName,Locale.US);
			String formattedErrorMesg = result
					.getProperty(errorInfo.getKey());
			if (formattedErrorMesg == null) {
				// A missing key yields the key itself with a fixed suffix. For example, key
				// "ERR_CONN" gives "ERR_CONN - key not found in properties file".
				return errorInfo.getKey() +" - key not found in properties file";
			} else if (errorInfo.getValues() != null) {
				// The values fill the pattern by position. For example, "Cannot reach {0}" with
				// values ["host1"] gives "Cannot reach host1", and a number argument gets US
				// grouping, so 5432 prints as "5,432".
				MessageFormat m = new MessageFormat(formattedErrorMesg, Locale.US);
				return m.format(errorInfo.getValues());
			} else {
				// With no values the pattern is returned without formatting, so placeholders such
				// as {0} and doubled single quotes stay as written.
				return formattedErrorMesg;
			}	
		}
		
		return null;
	}

}
