package com.pb.spectrum.platform.server.runtime.api.dataflow;

import com.g1.dcg.stage.DataMap;
import com.pb.spectrum.platform.server.common.validation.ValidationException;
import com.pb.spectrum.platform.server.common.validation.ValidationResults;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowVersionDefinition;
import com.pb.spectrum.platform.server.runtime.api.dataflow.inspection.DataflowInspection;
import com.pb.spectrum.platform.server.runtime.api.dataflow.inspection.InspectionInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.integration.annotation.Header;

/*
 * Platform server provider used to request dataflow-related work on a member node
 */
public interface DataflowRuntimeProvider
{
    /**
     * Validate a dataflow definition, including stages contained.
     * @param dataflowDefinition
     *
     * @return validation result
     */
    public ValidationResults validateDataflow(DataflowVersionDefinition dataflowDefinition);

    /**
     * Inspect a dataflow with given data inputs
     * @param inspection
     * @return inspection info
     */
    public InspectionInfo inspectDataflow(DataflowInspection inspection) throws ValidationException;

    /**
     * The stageName header is required. The settings and options headers are optional and may
     * arrive as null. inputs has no annotation, so it travels as the message payload rather than
     * as a header.
     */
    public List<Collection<DataMap>> previewStage(@Header("stageName") String stageName,
                                                  @Header(value="settings", required = false) String stageSettings,
                                                  @Header(value = "options", required = false) Map<String, String> options,
                                                  List<Iterable<DataMap>> inputs) throws DataflowRuntimeException;
}
