// Stand-in for the host platform's connect-info model: a code page, with a description of its own.
package com.valmeto.metadata.common.codepage;

public class CodePage {

	private final String description;

	public CodePage(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
