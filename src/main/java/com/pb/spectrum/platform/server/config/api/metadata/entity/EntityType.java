/*
 * Describes an entity type for metadata browsing: its name, label, node type, style map, the names
 * of its id, unique id, label and visibility fields, and a tree of child types. Each child holds a
 * back-reference to its parent, which setChildren and addChild maintain. That reference is private
 * and marked JsonIgnore, so a serialized tree does not loop from child back to parent.
 * getAllParents joins the separate list of parent names with the direct parent's name. Equality
 * and hash code depend on the name alone.
 */
package com.pb.spectrum.platform.server.config.api.metadata.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * An entity type with its properties and children entity types
 */
public final  class EntityType {
    private String labelName;
    private String fieldIdName;
    private String uniqueFieldIdName;
    private String fieldLabelName;
    private String fieldIsVisibleName;
    private String name;
    private String nodeType;
    private String label;
    private boolean browseable;
    private Map<String, Object> style;
    /**
     * Back-reference to the enclosing type; only setChildren, addChild and the copy constructor
     * assign it.
     */
    private EntityType parent;
    private List<EntityType> children;
    /**
     * Names of further parent types, kept apart from the single parent object and combined with it
     * in getAllParents.
     */
    private List<String> parents;

    public EntityType() { }

    /**
     * Copies the children tree deeply but keeps the source's style map, parents list and parent
     * object as the same references. For each nested copy, the parent first points at the source's
     * parent and is then replaced by the new enclosing copy when that copy calls setChildren.
     */
    public EntityType(EntityType entityType){
        setLabelName(entityType.getLabelName());
        setFieldIdName(entityType.getFieldIdName());
        setFieldLabelName(entityType.getFieldLabelName());
        setFieldIsVisibleName(entityType.getFieldIsVisibleName());
        setName(entityType.name);
        setNodeType(entityType.getNodeType());
        setLabel(entityType.getLabel());
        setBrowseable(entityType.isBrowseable());
        setStyle(entityType.getStyle());
        setParent(entityType.getParent());
        setParents(entityType.getParents());
        setUniqueFieldIdName(entityType.getUniqueFieldIdName());

        // A source with null children gets an empty list, so a copy never has null children.
        List<EntityType> children = new ArrayList<>();
        if (entityType.getChildren() != null) {
            for (EntityType child : entityType.getChildren()) {
                children.add(new EntityType(child));
            }
        }
        setChildren(children);        
    }

    /**
     * Gets name of entity field that represents entity label
     * @return entity label name
     */
    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * Gets name of entity field that represents entity identifier
     * @return the name of entity field that represents entity identifier
     */
    public String getFieldIdName() {
        return fieldIdName;
    }

    public void setFieldIdName(String fieldIdName) {
        this.fieldIdName = fieldIdName;
    }

    public String getFieldLabelName() {
        return fieldLabelName;
    }

    public void setFieldLabelName(String fieldLabelName) {
        this.fieldLabelName = fieldLabelName;
    }

    public String getFieldIsVisibleName() {
        return fieldIsVisibleName;
    }

    public void setFieldIsVisibleName(String fieldIsVisibleName) {
        this.fieldIsVisibleName = fieldIsVisibleName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @SuppressWarnings("UnusedDeclaration")
    public boolean isBrowseable() {
        return browseable;
    }

    public void setBrowseable(boolean browseable) {
        this.browseable = browseable;
    }

    @SuppressWarnings("UnusedDeclaration")
    public Map<String, Object> getStyle() {
        return style;
    }

    public void setStyle(Map<String, Object> style) {
        this.style = style;
    }

    @SuppressWarnings("UnusedDeclaration")
    public String getUniqueFieldIdName() {
        return uniqueFieldIdName;
    }

    public void setUniqueFieldIdName(String uniqueFieldIdName) {
        this.uniqueFieldIdName = uniqueFieldIdName;
    }

    @JsonIgnore
    private EntityType getParent() {
        return parent;
    }

    private void setParent(EntityType parent) {
        this.parent = parent;
    }

    /**
     * Scans direct children only, matching by name; a child whose name is null makes this throw
     * NullPointerException.
     */
    public boolean hasChild(String name){
        if(children != null) {
            for (EntityType child : children) { if (child.getName().equals(name)) return true; }
        }
        return false;
    }

    public List<EntityType> getChildren() {
        return children;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setChildren(List<EntityType> children) {
        // Stores the caller's list itself, so later changes to that list show here. Each element's
        // parent is pointed at this node. A null list clears the children without resetting the
        // parent links of the old children.
        this.children = children;
        if(this.children != null) {
            this.children.forEach(c -> c.setParent(this));
        }
    }

    public void addChild(EntityType child) {
        // When children is null, a new list is made and the duplicate check is skipped. Otherwise
        // a child whose name matches an existing child's name is ignored.
        if (children == null) {
            children = new ArrayList<>();
        } else if (children.stream().anyMatch(c -> c.getName().equals(child.getName()))) {
            return;
        }
        // The parent is set only after the duplicate check, so a rejected child keeps its old
        // parent.
        child.setParent(this);
        children.add(child);
    }

    public List<String> getParents() {
        return parents;
    }

    /**
     * Private, and within this class only the copy constructor calls it.
     */
    private void setParents(List<String> parents) {
        this.parents = parents;
    }

    @SuppressWarnings("UnusedDeclaration")
    public List<String> getAllParents(){
        List<String> result = new ArrayList<>();
        // Example: parents [A, B] and a direct parent named C give [A, B, C]. With no direct
        // parent, the stored list itself is returned, possibly null, instead of a new list.
        if(this.parent != null){
            if(this.parents != null) {
                result.addAll(this.parents);
            }
            result.add(this.parent.getName());
        } else {
            return this.parents;
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EntityType that = (EntityType) o;
        // Two types with the same name are equal even if their labels or children differ, matching
        // the name-based duplicate check in addChild.
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }

    @Override
    public String toString() {
        // Prints the children recursively but not the parent, since including the back-reference
        // would recurse endlessly between parent and child.
        return "EntityType{ labelName='" + labelName + '\'' + " fieldIdName='" + fieldIdName + '\'' +
                " uniqueFieldIdName='" + uniqueFieldIdName + '\'' + " fieldIsVisibleName='" + fieldIsVisibleName + '\'' +
                " name='" + name + '\'' + " nodeType='" + nodeType + '\'' +  " label='" + label + '\'' +   " browseable='" + browseable + '\'' +
                " style='" + style + '\'' + " children='" + children + '\'' + " parents='" + parents + '\'' + '}';
    }
}
