// Stand-in for the host platform's messages framework: one message of an enum, with its arguments.
package com.valmeto.messages;

import java.util.Locale;

public class InfaMessage {

	private final InfaMessageEnum msgEnum;
	private final Object[] args;

	public InfaMessage(InfaMessageEnum msgEnum, Object... args) {
		this.msgEnum = msgEnum;
		this.args = args;
	}

	public String getText(Locale locale) {
		return msgEnum.getText(locale, args);
	}
}
