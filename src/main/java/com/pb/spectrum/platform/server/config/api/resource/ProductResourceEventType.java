/*
 * The three kinds of change a ProductResourceEvent can report: create, update and delete.
 */
package com.pb.spectrum.platform.server.config.api.resource;

public enum ProductResourceEventType
{
    CREATE,
    UPDATE,
    DELETE;
}
