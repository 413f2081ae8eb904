package com.pb.spectrum.api.audit.query;

import java.util.List;
import java.util.Map;

/**
 * Query side of the audit log. Every method declares Exception, so each call needs failure
 * handling.
 */
public interface AuditQuerySearch {
	/**
	 * Bean name to access service from spring context
	 */
	public final static String BEAN_NAME = "Platform.AuditQueryService";
	
	/**
	 * Returns the number of distinct values for given searchParameters
	 * filtering following filterParameters
	 * 
	 * @param searchParameters
	 * @param filterParameters
	 * @return
	 */
	long countDistinct(SearchParameters searchParameters, FilterParameters filterParameters) throws Exception;
	
	/**
	 * Returns the distinct values for given searchParameters
	 * filtering following filterParameters
	 * 
	 * @param searchParameters
	 * @param filterParameters
	 * @return
	 */
	List<String> selectDistinct(SearchParameters searchParameters, FilterParameters filterParameters) throws Exception;
	
	/**
	 * Returns the distinct values for given searchParameters along 
	 * with number of counts as map of key value pairs 
	 *    "key" : "count"
	 *    "['PIM']" : 39
	 *    "[]" : 31 
	 * filtering following filterParameters
	 * 
	 * @param searchParameters
	 * @param filterParameters
	 * @return
	 */
	Map<String, Integer> selectDistinctWithCounts(SearchParameters searchParameters, FilterParameters filterParameters) throws Exception;
	
	/**
	 * Returns the distinct values along with number of counts as map of key - value pairs 
	 * "key" : "count", filtering following filterParameters
	 * 
	 * @param filterParameters
	 */
	Map<String, Map<String, Integer>> selectDistinctWithCounts(FilterParameters filterParameters) throws Exception;
	
    /**
     * Counts entries that pass the filter alone. FilterParameters.emptyFilter() spans the epoch up
     * to its own construction and has no field filters.
     */
    long count(FilterParameters filterParameters) throws Exception;
    
    /**
     * Adds a search on one field. A SearchParameters built from a name only has a null value and
     * reports isDistinct().
     */
    long count(SearchParameters searchParameters, FilterParameters filterParameters) throws Exception;
	
    /**
	 * Returns logs entries from start to end in accordance with sortParameters
	 * 
	 * @param start
	 * @param end
	 * @param sortParameters
	 * @return
	 * @throws Exception
	 */
    List<LogEntry> select(int start, int end, OrderParameters sortParameters) throws Exception;
    
    /**
	 * Returns logs entries that passes FilterParameters
	 * 
	 * @param filterParameters
	 * @param sortParameters
	 * @return
	 * @throws Exception
	 */
    List<LogEntry> select(FilterParameters filterParameters, OrderParameters sortParameters) throws Exception;
    
    /**
	 * returns logs entries that is search by SearchParameter and FilterParameter
	 * 
	 * @param searchParameters
	 * @param filterParameters
	 * @param sortParameters
	 * @return
	 * @throws Exception
	 */
    List<LogEntry> select(SearchParameters searchParameters, FilterParameters filterParameters, OrderParameters sortParameters) throws Exception;
    
    /**
	 * Returns logs entries from start to end in accordance with sortParameters
	 * and passes FilterParameters
	 * 
	 * @param filterParameters
	 * @param start
	 * @param end
	 * @param sortParameters
	 * @return
	 * @throws Exception
	 */
    List<LogEntry> select(FilterParameters filterParameters, int start, int end, OrderParameters sortParameters) throws Exception;
    
    /**
     * Returns logs entries from start to end, in accordance with sortParameters
     * that is search by SearchParameter and FilterParameters
     * 
     * @param searchParameters
     * @param filterParameters
     * @param start
     * @param end
     * @param sortParameters
     * @return
     * @throws Exception
     */
    List<LogEntry> select(SearchParameters searchParameters, FilterParameters filterParameters, int start, int end, OrderParameters sortParameters) throws Exception;
}
