/*
 * Builds the filter for audit queries: a time window, exact-match field values, wildcard field
 * values and additional-data key-value pairs. The constructor is private, so instances come from
 * the static factories. The Date factories store the given objects directly; the String factories
 * parse times with the pattern "MMddyyyyHHmmss" and read filters from entries of the form
 * "field:v1,v2". Fields not set by a factory keep their defaults.
 */
package com.pb.spectrum.api.audit.query;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterParameters {
	/**
	 * Defaults give a window from the epoch to the moment this object is created.
	 */
	private Date startTime = new Date(0);
	private Date endTime = new Date();

    private Map<String, Set<String>> filterBy = new HashMap<>();
    private Map<String, Set<String>> filterByWild = new HashMap<>();
	private Map<String, String> filterByAdditional = new HashMap<>();

    private FilterParameters() {	// To disable constructing objects directly
	}

	public static FilterParameters emptyFilter() {
		return new FilterParameters();
	}

	/**
	 * The dates and map are stored as given, not copied; the wildcard map stays at its empty
	 * default.
	 */
	public static FilterParameters fieldsFilter(Date statusStart, Date statusEnd, Map<String, Set<String>> filterBy) {
		FilterParameters statusFilter = new FilterParameters();
		statusFilter.startTime = statusStart;
		statusFilter.endTime = statusEnd;

		statusFilter.filterBy = filterBy;
		statusFilter.filterByAdditional = new HashMap<>();
		return statusFilter;
	}

	public static FilterParameters fieldsFilter(String start, String end, Map<String, Set<String>> filterBy,
			Map<String, Set<String>> filterByWild) throws ParseException {
		// Two digits each for month, day, hour, minute and second and four for the year, with no
		// separators.
		SimpleDateFormat statusDateFormatter = new SimpleDateFormat("MMddyyyyHHmmss");
		FilterParameters statusFilter = new FilterParameters();
		// A null bound keeps the default from the field initialiser.
		if (start != null) {
			statusFilter.startTime = statusDateFormatter.parse(start);
		}
		if (end != null) {
			statusFilter.endTime = statusDateFormatter.parse(end);
		}

		statusFilter.filterBy = filterBy;
		statusFilter.filterByWild = filterByWild;
		statusFilter.filterByAdditional = new HashMap<>();
		return statusFilter;
	}

	public static FilterParameters fieldsFilterWild(String start, String end, List<String> filterBy, List<String> filterByWild) throws ParseException {
        return fieldsFilter(start, end, getFilter(filterBy), getFilter(filterByWild));
    }

    public static FilterParameters fieldsFilter(String start, String end, List<String> filterBy) throws ParseException {
        return fieldsFilter(start, end,  getFilter(filterBy), new HashMap<>());
    }

	public static FilterParameters fieldsFilterWithAdditional(Date statusStart, Date statusEnd,
			Map<String, Set<String>> filterBy, Map<String, String> filterByAdditional) {
		FilterParameters statusFilter = new FilterParameters();
		statusFilter.startTime = statusStart;
		statusFilter.endTime = statusEnd;

		statusFilter.filterBy = filterBy;
		statusFilter.filterByAdditional = filterByAdditional;
		return statusFilter;
	}

	public static FilterParameters fieldsFilterWildWithAdditional(String start, String end, List<String> filterBy,
			List<String> filterByWild, List<String> filterByAdditional)
			throws ParseException {
		// Additional filters are split with a limit of 2, so the value may contain colons: "a:b:c"
		// gives key "a" and value "b:c". A missing or empty value, as in "a" or "a:", throws
		// ParseException at offset 0. The put works because fieldsFilter has set up a fresh map.
		FilterParameters statusFilter = fieldsFilterWild(start, end, filterBy, filterByWild);

		for (String filterAdd : filterByAdditional) {
			String[] f = filterAdd.split(":", 2);
			if (f.length > 1 && f[1].length() > 0) {
				statusFilter.filterByAdditional.put(f[0], f[1]);
			} else {
				throw new ParseException("Additional Filter doesn't include key and value", 0);
			}
		}

		return statusFilter;
	}

	public Date getStartTime() {
		return startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public Map<String, Set<String>> getFilterBy() {
		return filterBy;
	}

    public Map<String, Set<String>> getFilterByWild() {
        return filterByWild;
    }

	public Map<String, String> getFilterByAdditional() {
		return filterByAdditional;
	}

    /**
     * Turns each entry such as "status:A,B" into status -> {A, B}. Without a split limit, only the
     * text between the first and second colon is used. A later entry with the same field name
     * replaces the earlier one.
     */
    private static Map<String, Set<String>> getFilter(List<String> filterBy) throws ParseException {
        Map<String, Set<String>> filters = new HashMap<>();
		for (String filter : filterBy) {
			String[] f = filter.split(":");
			if (f.length >= 1) {
				Set<String> values = new HashSet<>();
				// When there is no value part, the field gets the one value "". "status:" also
				// ends up here, because split drops the trailing empty part and leaves only
				// ["status"].
				String vs[] = new String[]{""};
				if (f.length > 1)
					vs = f[1].split(",");

				for (String v : vs) {
                    values.add(v);
                    // An empty value also adds null, so "status:A,,B" gives {A, "", null, B}.
                    if (v.length() == 0) {
                        values.add(null);
                    }
				}
				filters.put(f[0], values);
			} else {
				throw new ParseException("Filter doesn't include field name", 0);
			}
		}
        return filters;
    }
	
	@Override
	public String toString() {
		return "FilterParameter{" + "startTime = " + this.startTime + "endTime = " + this.endTime + "filterBy = " +
               this.filterBy + "filterWith = " + this.filterByWild + "filterByAdditional" + this.filterByAdditional + "}";
	}
}
