package com.pb.spectrum.platform.server.config.api.stage;

import com.g1.dcg.stage.metadata.StageInterface;
import com.pb.spectrum.platform.server.config.api.versioning.Version;
import com.pb.spectrum.platform.server.config.api.webservice.exposure.ServiceExposure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains metadata for a flow stage.
 * This bean is included in a {@link com.pb.spectrum.platform.server.config.api.stage.StageRegistration}
 * and is used to register the stage with the platform.
 */
public class StageMetadata implements Cloneable, Serializable {

    /**
     * Five string fields (name, typeName, settingsClassname, licenseModule, dataflow) are trimmed
     * by their setters. productGroup and dataflowId are stored exactly as given.
     */
    private String name;
    private String typeName;
    private String productGroup;
    private String settingsClassname;
    private boolean paletteItem;
    private boolean service;
    /**
     * Defaults: remotable starts true. Every other flag starts false, whether set here or left to
     * the Java default.
     */
    private boolean passthrough = false;
    private boolean hasSettings = false;
    private boolean distributable;
    private boolean allowDynamicInputPorts = false;
    private boolean allowDynamicOutputPorts = false;
    private boolean reportable = false;
    private boolean remotable = true;
    private StageInterface stageInterface;
    private Version version;
    private DataSchema schema;
    private String licenseModule;
    private String dataflow;
    private String dataflowId;

    /**
     * Created empty by every constructor. It becomes null only through setServiceExposures(null),
     * after which addServiceExposure throws NullPointerException.
     */
    private List<ServiceExposure> serviceExposures;

    public StageMetadata() {
        serviceExposures = new ArrayList<>();
    }

    /**
     * this() runs first so the exposure list exists before anything else is set.
     */
    public StageMetadata(String name) {
        this();
        setName(name);
    }
    
    /**
     * Returns stage name
     * @return stage name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets stage name
     * @param name stage name
     */
    public void setName(String name) {
        // Leading and trailing whitespace is dropped, so " Parser " is stored as "Parser". Null
        // stays null instead of failing.
        this.name = name != null ? name.trim() : null;
    }

    /**
     * Returns stage type name
     * @return stage type name
     */
    public String getTypeName() {
        return typeName;
    }

    /**
     * Sets stage type name
     * @param typeName stage type name
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName != null ? typeName.trim() : null;
    }

    /**
     * Returns stage product group
     * @return product group
     */
    public String getProductGroup() {
        return productGroup;
    }

    /**
     * Sets stage product group
     * @param productGroup product group
     */
    public void setProductGroup(String productGroup) {
        // Unlike the other string setters, this one does not trim.
        this.productGroup = productGroup;
    }

    /**
     * Returns classname for stage settings definition
     * @return settings classname
     */
    public String getSettingsClassname() {
        return settingsClassname;
    }

    /**
     * Sets classname for stage settings definition
     * @param settingsClassname classname
     */
    public void setSettingsClassname(String settingsClassname) {
        this.settingsClassname = settingsClassname != null ? settingsClassname.trim() : null;
    }

    /**
     * Returns whether stage appears in palette
     * @return true if stage appears in palette, false otherwise
     */
    public boolean isPaletteItem() {
        return paletteItem;
    }

    /**
     * Sets whether stage appears in palette
     * @param paletteItem true if stage appears in palette, false otherwise
     */
    public void setPaletteItem(boolean paletteItem) {
        this.paletteItem = paletteItem;
    }

    /**
     * Returns whether stage is a service
     * @return true if stage is a service, false otherwise
     */
    public boolean isService() {
        return service;
    }

    /**
     * Sets whether stage is a service
     * @param service true if stage is a service, false otherwise
     */
    public void setService(boolean service) {
        this.service = service;
    }

    /**
     * Returns whether stage is a passthrough stage
     * @return true if stage is a passthrough stage, false otherwise
     */
    public boolean isPassthrough() {
        return passthrough;
    }

    /**
     * Sets whether stage is a passthrough stage
     * @param passthrough true if stage is a passthrough stage, false otherwise
     */
    public void setPassthrough(boolean passthrough) {
        this.passthrough = passthrough;
    }

    /**
     * Returns whether stage has settings
     * @return true if stage has settings, false otherwise
     */
    public boolean isHasSettings() {
        return hasSettings;
    }

    /**
     * Sets whether stage has settings
     * @param hasSettings true if stage has settings, false otherwise
     */
    public void setHasSettings(boolean hasSettings) {
        this.hasSettings = hasSettings;
    }

    /**
     * Returns whether stage is distributable
     * @return true if stage is distributable, false otherwise
     */
    public boolean isDistributable() {
        return distributable;
    }

    /**
     * Sets whether stage is distributable
     * @param distributable true if stage is distributable, false otherwise
     */
    public void setDistributable(boolean distributable) {
        this.distributable = distributable;
    }

    /**
     * Returns whether stage allows dynamic input ports
     * @return true if stage allows dynamic input ports, false otherwise
     */
    public boolean isAllowDynamicInputPorts() {
        return allowDynamicInputPorts;
    }

    /**
     * Sets whether stage allows dynamic input ports
     * @param allowDynamicInputPorts true if stage allows dynamic input ports, false otherwise
     */
    public void setAllowDynamicInputPorts(boolean allowDynamicInputPorts) {
        this.allowDynamicInputPorts = allowDynamicInputPorts;
    }

    /**
     * Returns whether stage allows dynamic output ports
     * @return true if stage allows dynamic output ports, false otherwise
     */
    public boolean isAllowDynamicOutputPorts() {
        return allowDynamicOutputPorts;
    }

    /**
     * Sets whether stage allows dynamic output ports
     * @param allowDynamicOutputPorts true if stage allows dynamic output ports, false otherwise
     */
    public void setAllowDynamicOutputPorts(boolean allowDynamicOutputPorts) {
        this.allowDynamicOutputPorts = allowDynamicOutputPorts;
    }

    /**
     * Returns whether stage supports reporting
     * @return true if stage supports reporting, false otherwise
     */
    public boolean isReportable() {
        return reportable;
    }

    /**
     * Sets whether stage supports reporting
     * @param reportable true if stage supports reporting, false otherwise
     */
    public void setReportable(boolean reportable) {
        this.reportable = reportable;
    }

    /**
     * Returns whether stage can be invoked remotely
     * @return true if stage can be invoked remotely, false otherwise
     */
    public boolean isRemotable() {
        return remotable;
    }

    /**
     * Sets whether stage can be invoked remotely
     * @param remotable true if stage can be invoked remotely, false otherwise
     */
    public void setRemotable(boolean remotable) {
        this.remotable = remotable;
    }

    /**
     * Returns stage interface
     * @return stage interface
     */
    public StageInterface getStageInterface() {
        return stageInterface;
    }

    /**
     * Sets stage interface
     * @param stageInterface stage interface
     */
    public void setStageInterface(StageInterface stageInterface) {
        this.stageInterface = stageInterface;
    }

    /**
     * Returns stage version
     * @return stage version
     */
    public Version getVersion() {
        return version;
    }

    /**
     * Sets stage version
     * @param version stage version
     */
    public void setVersion(Version version) {
        this.version = version;
    }

    /**
     * Returns stage data schema
     * @return data schema
     */
    public DataSchema getSchema() {
        return schema;
    }

    /**
     * Sets stage data schema
     * @param schema data schema
     */
    public void setSchema(DataSchema schema) {
        this.schema = schema;
    }

    /**
     * Returns license module required for stage invocation
     * @return required license module
     */
    public String getLicenseModule() {
        return licenseModule;
    }

    /**
     * Sets license module required for stage invocation
     * @param licenseModule required license module
     */
    public void setLicenseModule(String licenseModule) {
        this.licenseModule = licenseModule != null ? licenseModule.trim() : null;
    }

    /**
     * Returns dataflow definition
     * @return dataflow definition
     */
    public String getDataflow() {
        return dataflow;
    }

    /**
     * Sets dataflow definition
     * @param dataflow dataflow definition
     */
    public void setDataflow(String dataflow) {
        this.dataflow = dataflow != null ? dataflow.trim() : null;
    }

    /**
     * Returns dataflow identifier
     * @return dataflow identifier
     */
    public String getDataflowId() {
        return dataflowId;
    }

    /**
     * Sets dataflow identifier
     * @param dataflowId dataflow identifier
     */
    public void setDataflowId(String dataflowId) {
        // Stored untrimmed, unlike dataflow.
        this.dataflowId = dataflowId;
    }

    /**
     * Returns the live list, not a copy, so callers that modify it change this metadata.
     */
    public List<ServiceExposure> getServiceExposures() {
        return serviceExposures;
    }

    public void setServiceExposures(List<ServiceExposure> serviceExposures) {
        // Keeps the caller's list reference without copying it.
        this.serviceExposures = serviceExposures;
    }

    public void addServiceExposure(ServiceExposure serviceExposure) {
        // Only checked when assertions are enabled. Otherwise a null is appended to the list.
        assert serviceExposure != null;
        serviceExposures.add(serviceExposure);
    }

    @Override
    public StageMetadata clone() {
    	// Builds a fresh instance rather than calling super.clone(). The copy is shallow:
    	// stageInterface, version, schema and the ServiceExposure elements are shared with the
    	// original.
    	StageMetadata clone = new StageMetadata();
    	// Fields are assigned directly, bypassing the setters, so no second trim takes place.
    	clone.name = this.name;
        clone.typeName = this.typeName;
        clone.productGroup = this.productGroup;
        clone.settingsClassname = this.settingsClassname;
        clone.paletteItem = this.paletteItem;
        clone.service = this.service;
        clone.passthrough = this.passthrough;
        clone.hasSettings = this.hasSettings;
        clone.distributable = this.distributable;
        clone.allowDynamicInputPorts = this.allowDynamicInputPorts;
        clone.allowDynamicOutputPorts = this.allowDynamicOutputPorts;
        clone.reportable = this.reportable;
        clone.remotable = this.remotable;
        clone.stageInterface = this.stageInterface;
        clone.version = this.version;
        clone.schema = this.schema;
        clone.licenseModule = this.licenseModule;
        clone.dataflow = this.dataflow;
        clone.dataflowId = this.dataflowId;
        // The list itself is copied, so adding an exposure to the clone leaves the original
        // untouched. A null list stays null.
        clone.setServiceExposures(this.serviceExposures == null ? null : new ArrayList<>(this.serviceExposures));
        return clone;
    }

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// serviceExposures is left out of this text, and schema is printed last.
		builder.append("StageMetadata [name=").append(name)
				.append(", typeName=").append(typeName)
				.append(", productGroup=").append(productGroup)
				.append(", settingsClassname=").append(settingsClassname)
				.append(", paletteItem=").append(paletteItem)
				.append(", service=").append(service)
				.append(", passthrough=").append(passthrough)
				.append(", hasSettings=").append(hasSettings)
				.append(", distributable=").append(distributable)
				.append(", allowDynamicInputPorts=").append(allowDynamicInputPorts)
				.append(", allowDynamicOutputPorts=")
				.append(allowDynamicOutputPorts).append(", reportable=")
				.append(reportable).append(", remotable=").append(remotable)
				.append(", stageInterface=").append(stageInterface)
				.append(", version=").append(version)
				.append(", licenseModule=").append(licenseModule)
				.append(", dataflow=").append(dataflow)
				.append(", dataflowId=").append(dataflowId)
				.append(", schema=").append(schema)
				.append("]");
		return builder.toString();
	}
    
}
