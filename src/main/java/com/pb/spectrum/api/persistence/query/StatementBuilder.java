package com.pb.spectrum.api.persistence.query;

/** Builds the statements of an EntityManager. */
public abstract class StatementBuilder extends BaseStatementBuilder {
}
