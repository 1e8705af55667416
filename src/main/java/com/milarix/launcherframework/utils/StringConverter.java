package com.milarix.launcherframework.utils;

/**
 * Turns an app's label into the one line its icon shows: line breaks and runs of white space
 * become one space, and the ends are trimmed.
 */
public class StringConverter {
	private static final StringConverter instance = new StringConverter();

	public static StringConverter getInstance() {
		return instance;
	}

	public String convert(String label) {
		return label == null ? null : label.replaceAll("\\s+", " ").trim();
	}
}
