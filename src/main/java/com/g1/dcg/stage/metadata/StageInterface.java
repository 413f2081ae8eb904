package com.g1.dcg.stage.metadata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** The options and ports of a stage. */
public class StageInterface implements Serializable {

	private List<Option> options = new ArrayList<>();

	public List<Option> getOptions() {
		return options;
	}

	public void setOptions(List<Option> options) {
		this.options = options;
	}

	/**
	 * @return true when the other interface has options of the same names and types
	 */
	public boolean checkEquivalent(StageInterface other) {
		if (other == null || options.size() != other.options.size()) {
			return false;
		}
		Map<String, String> types = new HashMap<>();
		for (Option option : other.options) {
			types.put(option.getName(), option.getType());
		}
		for (Option option : options) {
			if (!types.containsKey(option.getName()) || !Objects.equals(types.get(option.getName()), option.getType())) {
				return false;
			}
		}
		return true;
	}
}
