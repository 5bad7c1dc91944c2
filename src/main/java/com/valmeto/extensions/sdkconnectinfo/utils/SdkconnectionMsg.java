package com.valmeto.extensions.sdkconnectinfo.utils;

import com.valmeto.messages.InfaMessage;
import com.valmeto.messages.InfaMessageEnum;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

public enum SdkconnectionMsg implements InfaMessageEnum {

   	/**
   	 * Each constant's code is the bundle lookup key; its key is only the text returned when that
   	 * lookup fails.
   	 */
   	SQUARE_BRACKETS("SDKConnection_0001", "SQUARE_BRACKETS"),
	DOUBLE_QUOTE("SDKConnection_0002", "DOUBLE_QUOTE"),
	BACK_QUOTE("SDKConnection_0003", "BACK_QUOTE"),
	QUOTE_EMPTY("SDKConnection_0004", "QUOTE_EMPTY"),
	SINGLE_QUOTE("SDKConnection_0005", "SINGLE_QUOTE"),
	Other("SDKConnection_0006", "Other"),
	Sybase("SDKConnection_0007", "Sybase"),
	Microsoft_SQL_Server("SDKConnection_0008", "Microsoft_SQL_Server"),
	None("SDKConnection_0009", "None"),
	 ALL("SDKConnection_0010", "ALL");

	private final String msgCode;
	private final String msgKey;

	private static final String resourceBaseName = "com.valmeto.extensions.sdkconnectinfo.utils.SDKConnectInfoUtilBundle";
	private static ConcurrentHashMap<Locale, ResourceBundle> bundleMap = new ConcurrentHashMap<Locale, ResourceBundle>();

	/**
	 * Returns the resource bundle, caching it on successful lookup.
	 */
	public static ResourceBundle getResourceBundle() {
		return getResourceBundle(Locale.getDefault());
	}

	/**
	 * Returns the resource bundle, caching it on successful lookup
	 */
	private static ResourceBundle getResourceBundle(final Locale locale) {
		// Check-then-put is not atomic: two threads may both load the bundle, and the later put
		// wins. A failed getBundle throws before the put, so failures are never cached and are
		// retried on every call.
		ResourceBundle bundle = bundleMap.get(locale);
		if (bundle == null) {
			// Resolves through this class's own class loader, not the thread context loader.
			bundle = ResourceBundle.getBundle(resourceBaseName, locale, SdkconnectionMsg.class.getClassLoader());
			bundleMap.put(locale, bundle);
		}
		return bundle;
	}

	private SdkconnectionMsg(String msgCode, String msgKey) {
		this.msgCode = msgCode;
		this.msgKey = msgKey;
	}

	/*
	 * Get the message code
	 */
	public String getMsgCode() {
		return msgCode;
	}

	/*
	 * Get the message key
	 */
	public String getMsgKey() {
		return msgKey;
	}

	/*
	 * Get the infamessage encapsulating the message
	 */
	@Override
	public InfaMessage getInfaMessage() {
		return getInfaMessage(this);
	}

	/*
	 * Get the infamessage encapsulating the message with the specified
	 * arguments
	 */
	@Override
	public InfaMessage getInfaMessage(final Object... args) {
		return getInfaMessage(this, args);
	}

	/*
	 * Get the translated string for the given locale and message
	 */
	@Override
	public String getText(Locale locale, final Object... args) {
		return getText(this, locale, args);
	}

	/*
	 * Get the infamessage encapsulating the message
	 */
	public static InfaMessage getInfaMessage(SdkconnectionMsg msgId) {
		// The cast passes a null array, not one null argument, so getText returns the pattern
		// unformatted.
		return new InfaMessage(msgId, (Object[]) null);
	}

	/*
	 * Get the infamessage encapsulating the message with the specified
	 * arguments
	 */
	public static InfaMessage getInfaMessage(SdkconnectionMsg msgId, Object... args) {
		return new InfaMessage(msgId, args);
	}

	/*
	 * Get the message text for the default locale
	 */
	public static String getText(SdkconnectionMsg msgId) {
		return getText(msgId, Locale.getDefault(), (Object[]) null);
	}

	/*
	 * Get the message text for the default locale with the specified arguments
	 */
	public static String getText(SdkconnectionMsg msgId, Object... args) {
		return getText(msgId, Locale.getDefault(), args);
	}

	/*
	 * Get the message text for the given locale with the specified arguments;
	 * falls back to the message key when the bundle entry is missing
	 */
	public static String getText(SdkconnectionMsg msgId, Locale locale, Object... args) {
		try {
			String unformattedMsg = getResourceBundle(locale).getString(msgId.getMsgCode());
			// Null args skip MessageFormat, so quotes and {0} placeholders stay literal. An empty
			// varargs array is not null and is still formatted.
			if (args == null) {
				return unformattedMsg;
			}
			MessageFormat formatter = new MessageFormat(unformattedMsg, locale);
			return formatter.format(args);
		} catch (MissingResourceException e) {
			if (args == null) {
				return msgId.getMsgKey();
			}
			// Arguments "x" and 3 for ALL give "ALL [x, 3]".
			return msgId.getMsgKey() + " " + Arrays.deepToString(args);
		}
	}

	/*
	 * Checks if the specified message is available in the resource bundle
	 */
	public static boolean isAvailable(SdkconnectionMsg msgId) {
		try {
			// Always checks the default locale.
			String msg = getResourceBundle().getString(msgId.getMsgCode());
			return (msg != null);
		} catch (MissingResourceException e) {
			return false;
		}
	}
}
