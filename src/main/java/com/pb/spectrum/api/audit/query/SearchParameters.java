/*
 * Immutable field name with an optional value for audit searches.
 */
package com.pb.spectrum.api.audit.query;

public class SearchParameters {
	
	private final String name;
	private final String value;

	public SearchParameters(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public SearchParameters(String name) {
		this.name = name;
		this.value = null;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
	
	/**
	 * True when the object was built without a value or with a null one; it then stands for a
	 * distinct-values request.
	 */
	public boolean isDistinct() {
		return value == null;
	}

	@Override
	public String toString() {
		return "SearchParameters{" + "name = " + this.name + "value = " + this.value + "}";
	}
}
