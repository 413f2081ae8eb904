package com.pb.spectrum.platform.server.runtime.api.stage;

import com.g1.dcg.stage.ValidationResults;

/**
 * Validates stage settings.
 * 
 */
public interface StageSettingsValidator
{
   /**
    * Performs validation on the stage settings and returns any validation errors.
    * 
    * @param namespace namespace of the stage being validated
    * @param className stage type class name
    * @param settings stage settings in JSON format
    * @param securityToken security token
    * @return ValidationResults which holds any validation results.
    */
   ValidationResults validateStageSettings(String namespace, String className, String settings, String securityToken);

}
