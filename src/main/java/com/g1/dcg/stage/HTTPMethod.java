package com.g1.dcg.stage;

/**
 * The HTTP methods of a REST resource.
 */
public enum HTTPMethod {
	GET, POST
}
