// Stand-in for the host platform's messages framework: a message enum backed by a resource bundle.
package com.valmeto.messages;

import java.util.Locale;

public interface InfaMessageEnum {

	InfaMessage getInfaMessage();

	InfaMessage getInfaMessage(Object... args);

	String getText(Locale locale, Object... args);
}
