package com.pb.spectrum.platform.server.config.api.metadata.entity;

/**
 * Represents an entity metadata information.
 */
public final class EntityValue {

   /**
    * There is no equals override, so two values compare by identity even when their id, label and
    * type match.
    */
   private Object entityId;
   private Object entityLabel;
   private String entityType;

   /**
    * empty constructor creates an empty object
    */
   public EntityValue() { }

   /**
    * Constructor
    * @param entityId an entity identifier
    * @param entityLabel an entity label
    * @param entityType an entity type name
    */
   public EntityValue(Object entityId, Object entityLabel, String entityType) {
      // All three values are stored as given, with no null check.
      this.entityId = entityId;
      this.entityLabel = entityLabel;
      this.entityType = entityType;
   }

   /**
    * Gets an unique identifier of entity object
    * @return the identifier of entity
    */
   public Object getEntityId() {
      return entityId;
   }

   public void setEntityId(String entityId) {
      this.entityId = entityId;
   }

   public Object getEntityLabel() {
      return entityLabel;
   }

   public void setEntityLabel(Object entityLabel) {
      this.entityLabel = entityLabel;
   }

   /**
    * Gets type name of entity object. The type name should be entity type name from EntityType class
    * @return type name of entity
    */
   public String getEntityType() {
      return entityType;
   }

   public void setEntityType(String entityType) {
      this.entityType = entityType;
   }

   @Override
   public String toString() {
      return "EntityType{ entityId='" + entityId + '\'' + " entityLabel='" + entityLabel + '\'' +
              " entityType='" + entityType + '\'' + '}';
   }
}
