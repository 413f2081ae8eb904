package com.g1.dcg.platform.context;

/** The resources of a product's application context. */
public interface ContextResourceManager
{
}
