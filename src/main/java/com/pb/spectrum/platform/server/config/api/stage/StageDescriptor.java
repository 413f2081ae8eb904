/*
 * Describes a stage by delegating nearly every property to a StageMetadata object, and keeps an
 * ordered list of per-server defaults whose first entry is treated as the default server. Some
 * values are derived rather than stored: isConfigurable combines settings, options and the service
 * flag, and getTablenames reads the schema. The list is managed by the id of each entry's
 * ServerDefinition: add replaces a same-id entry in place or appends, makeDefault moves a match to
 * the front, and insert prepends without checking. The deprecated accessors read index 0 and fail
 * on an empty list.
 */
package com.pb.spectrum.platform.server.config.api.stage;

import com.g1.dcg.stage.metadata.Option;
import com.g1.dcg.stage.metadata.StageInterface;
import com.pb.spectrum.platform.server.common.remote.ServerDefinition;
import com.pb.spectrum.platform.server.config.api.stage.jaxb.OptionValuesMapXmlAdapter;
import com.pb.spectrum.platform.server.config.api.versioning.Version;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Data transfer object class that describes a stage and its per-server defaults.
 */

@XmlType( name = "StageDescriptor" )
public class StageDescriptor implements Serializable {
    //Stages that are never reported as configurable
    private static final Set<String> notRequireConfigStages = new HashSet<>(Collections.singletonList("child_record_iterator"));


    /**
     * Backing store for the stage's name, flags, interface, version, schema and dataflow exposed
     * below.
     */
    private StageMetadata metadata = new StageMetadata();

    /**
     * Ordered by preference; index 0 is read as the default server by getServerId and
     * getOptionValues.
     */
    private List<ServerStageDefaults> serverStageDefaults = new ArrayList<ServerStageDefaults>();

    public StageDescriptor() {
    }

    /**
     * Keeps the given metadata object itself, so changes made through this descriptor show up in
     * the caller's StageMetadata.
     */
    public StageDescriptor(StageMetadata metadata) {
    	this.metadata = metadata;
    }
    @Deprecated
    public String getServerId() {
        // Reads the first entry; throws IndexOutOfBoundsException when no server defaults have
        // been added.
        return serverStageDefaults.get(0).getServerId();
    }

    /**
     *
     * @return whether or not the stage allows dynamic input port creation
     */
    public boolean isAllowDynamicInputPorts(){
    	return metadata.isAllowDynamicInputPorts();
    }

    /**
     * @param allowDynamicInputPorts  specifies whether or not the stage allows dynamic input port creation
     */
    public void setAllowDynamicInputPorts(boolean allowDynamicInputPorts){
    	metadata.setAllowDynamicInputPorts(allowDynamicInputPorts);
    }

    /**
     *
     * @return whether or not the stage allows dynamic output port creation
     */
    public boolean isAllowDynamicOutputPorts(){
       return metadata.isAllowDynamicOutputPorts();
    }

    /**
     * @return whether or not the stage supports reporting
     */
    public boolean isReportable() {
        return metadata.isReportable();
    }

    public void setReportable(boolean reportable) {
        metadata.setReportable(reportable);
    }

    /**
     * @param isRemotable the isRemotable to set
     */
    public void setRemotable(boolean isRemotable) {
        this.metadata.setRemotable(isRemotable);
    }

    /**
     * @return the isRemotable
     */
    public boolean isRemotable() {
        return metadata.isRemotable();
    }

    public void setHasSettings(boolean hasSettings) {
        metadata.setHasSettings(hasSettings);
    }

    public boolean isHasSettings() {
        //derived from the settings class name rather than the stored flag
        return metadata.getSettingsClassname() != null;
    }

    public void setDistributable(boolean distributable) {
        metadata.setDistributable(distributable);
    }

    public boolean isDistributable() {
        return metadata.isDistributable();
    }

    /**
     * Configurability is computed by isConfigurable, so the argument is discarded.
     */
    public void setConfigurable(boolean configurable) {
    }

    /**
     * @return True if the stage has settings, or has options and is not a service.
     */
    public boolean isConfigurable() {
      // Stages named in notRequireConfigStages are never configurable, whatever their settings or
      // options.
      if(StageDescriptor.notRequireConfigStages.contains(this.metadata.getName())){
        return false;
      }

      List<Option> options =null;
      if(metadata.getStageInterface() !=null){
        options  = metadata.getStageInterface().getOptions();
      }
        // Any option at all counts, not only required ones. Example: no settings class, two
        // options and service false gives true; the same stage with service true gives false.
        boolean hasMandatoryOptions = options!=null && !options.isEmpty();
        return isHasSettings() || (hasMandatoryOptions && !isService());
    }

    /**
     * @param allowDynamicOutputPorts specifies whether or not dynamic output port creation is allowed by the stage
     */
    public void setAllowDynamicOutputPorts(boolean allowDynamicOutputPorts){
    	metadata.setAllowDynamicOutputPorts(allowDynamicOutputPorts);
    }

    /**
     * @return the isPaletteItem
     */
    @XmlElement
    public boolean isPaletteItem() {
        return metadata.isPaletteItem();
    }


    public void setPaletteItem(boolean paletteItem) {
        metadata.setPaletteItem(paletteItem);
    }

    @XmlElement
    public boolean isService() {
        return metadata.isService();
    }
    /**
     * @param serviceStage whether the stage is a service
     */
    public void setService(boolean serviceStage) {
        metadata.setService(serviceStage);
    }

    public boolean isPassthrough() {
        return metadata.isPassthrough();
    }

	public void setPassthrough(boolean allowPassthrough) {
		metadata.setPassthrough(allowPassthrough);
	}

    public String getDataflow() {
        return metadata.getDataflow();
    }

    public void setDataflow(String dataflow) {
        metadata.setDataflow(dataflow);
    }

	@Deprecated
    @XmlJavaTypeAdapter( OptionValuesMapXmlAdapter.class )
    public Map<String, String> getOptionValues() {
        // Returns the first entry's live map, so puts through it change that server's defaults;
        // fails on an empty list like getServerId.
        return serverStageDefaults.get(0).getOptionValues();
    }

    public String getName() {
        return metadata.getName();
    }

    public void setName(String name) {
        metadata.setName(name);
    }

    public String getTypeName() {
        return metadata.getTypeName();
    }

    public void setTypeName(String typeName) {
        metadata.setTypeName(typeName);
    }

    public StageInterface getStageInterface() {
        return metadata.getStageInterface();
    }

    public void setStageInterface(StageInterface si) {
        metadata.setStageInterface(si);
    }

    public Version getVersion() {
        return metadata.getVersion();
    }

    public void setVersion(Version version) {
        metadata.setVersion(version);
    }

    @XmlElementWrapper
    @XmlElement(name = "tablename")
    public List<String> getTablenames() {
        DataSchema schema = metadata.getSchema();
        // Returns a fresh empty list when there is no schema; otherwise returns the table names in
        // schema order.
        return schema != null ? schema.getTablenames() : new ArrayList<String>();
    }

    /**
     * Table names come from the schema, so this setter ignores its argument.
     */
    public void setTablenames(List<String> tablenames) {
    }

    public DataSchema getSchema() {
        return metadata.getSchema();
    }

    public void setSchema(DataSchema schema) {
        metadata.setSchema(schema);
    }

    public void clearServerStageDefaults() {
        serverStageDefaults.clear();
    }

    @XmlElementWrapper
    @XmlElement( name = "serverStageDefaults" )
    public List<ServerStageDefaults> getServerStageDefaults() {
        return serverStageDefaults;
    }

    /**
     * Moves the first entry whose server id equals serverId to the front, so [A, B, C] with C
     * gives [C, A, B]. A null id or no match leaves the order unchanged. The break right after the
     * move keeps the shifted indices from being visited.
     */
    public void makeDefault(String serverId) {
        if (serverId == null) {
            return;
        }
        for (int count = 0; count < serverStageDefaults.size(); count++) {
            ServerStageDefaults currentDefaults = serverStageDefaults.get(count);
            if (serverId.equals(currentDefaults.getServerDefinition().getId())) {
                serverStageDefaults.remove(currentDefaults);
                serverStageDefaults.add(0, currentDefaults);
                break;
            }
        }
    }

    /**
     * Prepends with no id check, so an entry for a server already in the list is kept twice.
     */
    public void insertServerStageDefaults(ServerStageDefaults defaults) {
        serverStageDefaults.add(0, defaults);
    }

    /**
     * Matches by server id: an existing entry is replaced in its place, otherwise the new one goes
     * to the end. Example: [A, B] plus a new B gives [A, B'], and then C gives [A, B', C].
     */
    public void addServerStageDefaults(ServerStageDefaults newDefaults) {
        boolean added = false;
        int i;
        for (i = 0; i < serverStageDefaults.size(); i++) {
            String existingId = serverStageDefaults.get(i).getServerDefinition().getId();
            String newId = newDefaults.getServerDefinition().getId();
            if (existingId.equals(newId)) {
                serverStageDefaults.set(i, newDefaults);
                added = true;
                break;
            }
        }
        if (!added) {
            if (i < serverStageDefaults.size()) {
                serverStageDefaults.add(i, newDefaults);
            }
            else {
                serverStageDefaults.add(newDefaults);
            }
        }
    }

    public void addServerStageDefaults(List<ServerStageDefaults> defaults) {
        // Entries are applied in order, so a later entry with a server id already seen replaces
        // the earlier one.
        for (ServerStageDefaults ssd : defaults) {
            addServerStageDefaults(ssd);
        }
    }

    public void removeServerStageDefaults(ServerDefinition serverDefinition) {
        ServerStageDefaults ssdToRemove = null;
        // Removes only the first entry whose server id matches; a server with no entry is ignored.
        for (ServerStageDefaults ssd : serverStageDefaults) {
            if ( serverDefinition.getId().equals(ssd.getServerDefinition().getId()) ) {
                ssdToRemove = ssd;
                break;
            } // if
        } // for
        if (ssdToRemove != null) {
            serverStageDefaults.remove(ssdToRemove);
        } // if
    } // removeServerStageDefaults

    public boolean containsServer(ServerDefinition serverDefinition) {
        boolean isOnServer = false; // false until proven true
        if (serverDefinition != null) {
            // Compares by server id only and stops at the first match; a descriptor with no server
            // defaults returns false for any non-null server.
            for (ServerStageDefaults ssd : serverStageDefaults) {
                if ( serverDefinition.getId().equals(ssd.getServerDefinition().getId()) ) {
                    isOnServer = true;
                    break;
                } // if
            } // for
        } else {
            isOnServer = true; // a null server matches every descriptor
        }
        return isOnServer;
    } // containsServer

    public int sizeOfServerStageDefaults() {
        return serverStageDefaults.size();
    }

    public String toString() {
        // Prints the metadata followed by the server defaults, each prefixed with spaces.
        StringBuffer buffer = new StringBuffer();
        buffer.append("metadata=").append(metadata).append("\n");
        buffer.append("  servers=\n");
        for (ServerStageDefaults defaults : serverStageDefaults) {
            buffer.append("     " + defaults);
        }
        return buffer.toString();
    }

    /**
     * Check for stage standard interface equivalency of stage descriptors.
     * @param sd the stage descriptor to compare with
     * @return boolean
     */
    public boolean checkEquivalent(StageDescriptor sd){
    	// Delegates to the StageInterface comparison; throws NullPointerException if this
    	// descriptor's metadata has no stage interface.
    	return metadata.getStageInterface().checkEquivalent(sd.metadata.getStageInterface());
    }
}
