/*
 * Persistent data source location that names a JDBC data connection, a database entity, an integer
 * code for the entity's type and a where clause. Each is stored as a node property under its own
 * field name.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;

/**
 * Represents a JDBC connection location
 */
@NodeEntity(name = "JdbcDataSourceLocation")
public class JdbcDataSourceLocation extends DataSourceInterfaceLocation {

  /**
   * The name of the data connection
   */
  @Property(name = "connectionName")
  private String connectionName;

  /**
   * The name of the database entity
   */
  @Property(name = "databaseEntity")
  private String databaseEntity;

  /**
   * The type of the database entity
   */
  @Property(name = "databaseEntityType")
  private int databaseEntityType;

  /**
   * Stored exactly as given; this class does not parse or check it.
   */
  @Property(name = "whereClause")
  private String whereClause;

  public String getConnectionName() {
    return connectionName;
  }

  public void setConnectionName(String connectionName) {
    this.connectionName = connectionName;
  }

  public String getDatabaseEntity() {
    return databaseEntity;
  }

  public void setDatabaseEntity(String databaseEntity) {
    this.databaseEntity = databaseEntity;
  }

  public int getDatabaseEntityType() {
    return databaseEntityType;
  }

  /**
   * Accepts any int; no check against a known set of type codes happens here.
   */
  public void setDatabaseEntityType(int databaseEntityType) {
    this.databaseEntityType = databaseEntityType;
  }

  public String getWhereClause() {
    return whereClause;
  }

  public void setWhereClause(String whereClause) {
    this.whereClause = whereClause;
  }

}
