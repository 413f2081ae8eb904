package com.pb.spectrum.api.security;

import javax.xml.bind.annotation.XmlType;

/**
 * An {@code ACE} ({@code "Access Control Entry"}) is an entry or record inside an {@code ACL}
 * ({@code "Access Control List"}).
 *
 * <p>An {@code ACE} entry holds the type name and id of the secured entity, together with a grant mask and a deny
 * mask.</p>
 */
@XmlType(name = "Ace")
public class Ace {

    private String typeName;
    private String id;
    /**
     * Bits follow the ProductSecurityPermission masks, e.g. READ and WRITE give 0x01 | 0x02 =
     * 0x03.
     */
    private int grantMask;
    /**
     * Held apart from grantMask, so an entry states denied permissions separately from granted
     * ones.
     */
    private int denyMask;
    /**
     * The four-argument constructor never sets this, so it stays false until
     * setChildEntitiesAllowed is called.
     */
    private boolean childEntitiesAllowed;

    public Ace() {
    }


    public Ace(String typeName, String id, int grantMask, int denyMask) {

        this.setTypeName(typeName);
        this.setId(id);
        this.setGrantMask(grantMask);
        this.setDenyMask(denyMask);
    }

    /**
     * The "java type name" of the entity that is secured. This value must match exactly the entity type to secure
     * (example: "car", "person", "building", etc).
     *
     * @return an entity type name
     */
    public String getTypeName() {
        return typeName;
    }

    /**
     * @param typeName - type must match the type when the controlled entity was created.
     * @see com.pb.spectrum.api.security.ProductSecurityManager#registerControlledEntityType(String,
     * com.pb.spectrum.api.security.ProductSecurityPermission...)
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * The id associated to the object.
     *
     * @return an id
     */
    public String getId() {
        return id;
    }

    /**
     * Ties the target object to the {@code ACE}.
     *
     * @param id - the id of the target object
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the permission mask that defines what is allowed for this {@code ACE}
     *
     * @return the permission mask
     */
    public int getGrantMask() {
        return grantMask;
    }

    /**
     * Sets the permission mask for this {@code ACE} as an integer. There should be one bit for each permission
     *
     * @param permission the permission mask
     */
    public void setGrantMask(int permission) {
        this.grantMask = permission;
    }

    /**
     * @return the deny mask.
     */
    public int getDenyMask() {
        return denyMask;
    }


    /**
     * Sets the deny mask.
     *
     * @param denyMask the deny mask.
     */
    public void setDenyMask(int denyMask) {
        this.denyMask = denyMask;
    }

    public boolean isChildEntitiesAllowed() {
        return childEntitiesAllowed;
    }

    public void setChildEntitiesAllowed(boolean childEntitiesAllowed) {
        this.childEntitiesAllowed = childEntitiesAllowed;
    }
}
