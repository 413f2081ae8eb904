package com.pb.spectrum.api.audit.query;

import com.pb.spectrum.api.persistence.AggregateResult;
import com.pb.spectrum.api.persistence.PersistenceException;
import com.pb.spectrum.api.persistence.Query;
import com.pb.spectrum.api.persistence.query.AggregateSelect;
import com.pb.spectrum.api.persistence.query.Select;

/**
 * Enables low-level ORM query and filtering on audit log entries
 */
@Deprecated
public interface LogEntrySearch {
	/**
	 * Bean name to access service from spring context
	 */
	public final static String BEAN_NAME = "Platform.LogEntrySearch";
	
	/**
	 * Each builder takes the LogEntry subtype to query.
	 */
	Select createSelect(Class<? extends LogEntry> clazz);
	
	AggregateSelect createAggregateSelect(Class<? extends LogEntry> clazz);
		
	<T extends LogEntry> Query<T> createQuery(Select selectQuery) throws PersistenceException;

	Query<AggregateResult> createAggregateQuery(AggregateSelect aggregateSelect) throws PersistenceException;
}
