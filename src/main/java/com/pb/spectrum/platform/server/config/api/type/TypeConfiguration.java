/*
 * Holds one named type entry: the class name of the type, the class name of an XML adapter for it,
 * and a list of child entries of the same kind, so entries can form a tree. It is a plain
 * serializable bean with no validation, and any of its fields may be null.
 */
package com.pb.spectrum.platform.server.config.api.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TypeConfiguration implements Serializable {

    private String name;
    private String typeClassname;
    private String xmlAdapterClassname;
    /**
     * Starts as an empty mutable list, so the getter returns a list until the setter is given
     * null. The setter keeps the caller's list itself.
     */
    private List<TypeConfiguration> childTypeConfigurations = new ArrayList<TypeConfiguration>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeClassname() {
        return typeClassname;
    }

    public void setTypeClassname(String typeClassname) {
        this.typeClassname = typeClassname;
    }

    public String getXmlAdapterClassname() {
        return xmlAdapterClassname;
    }

    public void setXmlAdapterClassname(String xmlAdapterClassname) {
        this.xmlAdapterClassname = xmlAdapterClassname;
    }

    public List<TypeConfiguration> getChildTypeConfigurations() {
        return childTypeConfigurations;
    }

    public void setChildTypeConfigurations(List<TypeConfiguration> children) {
        this.childTypeConfigurations = children;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // The child list prints through its own toString, which prints each child this same way,
        // so nested entries appear nested in the text.
        sb.append("TypeConfiguration [name=").append(name).append(", typeClassname=").append(typeClassname)
         .append(", xmlAdapterClassname=").append(xmlAdapterClassname).append(", childTypeConfigurations=")
         .append(childTypeConfigurations).append("]");
        return sb.toString();
    }
}
