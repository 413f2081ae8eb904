package com.pb.spectrum.api.persistence.query;

/**
 * Base interface for statements interfaces.
 * <p>Client usage samples:</p>
 * <pre>
 *     // 1. start with StatementBuilder builder to construct statement (CREATE|MATCH|DELETE ...)
 *     selectBuilder()
 *     // 2. add distinct flag if needed
 *     .distinct()
 *     // 3. add part of statement returned fields (count, distinct, sum)
 *     .get(field("field1")).as("fieldSum"))
 *     // 4. add clauses for filtering results (and value(1)))
 *     .where(and(eq("x", 1), lte("y", 2)))
 *     // 5. set pagination (can skip)
 *     .pager(p)
 *     // 6. execute statement in declared executor
 *     .execute(executor)
 *     // 6.1 or if you aren't need results, but want to execute statement
 *     .executeAndForget(executor)
 * </pre>
 *
 * When statement executes, it return results for 2 cases:
 * <ol>
 *     <li>You select some field for return (see fields declaration in statement)</li>
 *     <li>You just update something and don't interest to return fields</li>
 * </ol>
 *
 */

@SuppressWarnings("unchecked")
public interface Statement {
}
