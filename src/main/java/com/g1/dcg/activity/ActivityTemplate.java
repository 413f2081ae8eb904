package com.g1.dcg.activity;

import com.g1.dcg.stage.ValidationException;

/**
 * Lifecycle is setup, then execute, optionally stop. teardown may not be called, so cleanup must
 * not rely on it alone. execute returns a record count.
 */
public interface ActivityTemplate {

	/**
	 * Perform setup.
	 * 
	 * @throws ActivityException
	 * @throws ValidationException
	 */
	void setup() throws ActivityException, ValidationException;

	/**
	 * Execute the template.
	 * 
	 * @param context
	 * @return
	 * @throws ActivityException 
	 * @throws ValidationException 
	 */
	long /* records */ execute(ActivityContext context) throws ActivityException, ValidationException;

	/**
	 * Stop execution of the template.
	 * 
	 * @throws ActivityException if an error occurs during tear down
	 */
	void stop() throws ActivityException;

	/**
	 * Teardown any resources once execution has terminated or during a clean
	 * up operation following stop.  This method may or may not be called by
	 * the stage execution task.
	 */
	void teardown();
}
