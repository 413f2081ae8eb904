/*
 * Marks a configuration object that has versions, identified by an entity id together with an
 * entity type.
 */
package com.pb.spectrum.platform.server.config.api.versioning;

import com.pb.spectrum.platform.server.config.api.dataflow.DataflowVersionDefinition;
import com.pb.spectrum.platform.server.config.api.flow.EntityType;
import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowVersionDefinition;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

/**
 * XmlTransient keeps this interface out of the JAXB type mapping, while XmlSeeAlso pulls the
 * dataflow and process flow version classes into the context.
 */
@XmlTransient
@XmlSeeAlso({
        DataflowVersionDefinition.class,
        ProcessFlowVersionDefinition.class
})
public interface Versionable {
    String getEntityId();
    EntityType getEntityType();
}
