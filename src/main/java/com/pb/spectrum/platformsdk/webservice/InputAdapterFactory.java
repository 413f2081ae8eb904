/*
 * Gives an input adapter kind a name, checks a stage's interface with validate, and builds an
 * InputAdapter for that stage.
 */
package com.pb.spectrum.platformsdk.webservice;

import com.g1.dcg.stage.ValidationResults;
import com.g1.dcg.stage.metadata.StageInterface;

public interface InputAdapterFactory
{
   public String getName();

   public InputAdapter create(StageInterface stage) throws WebServiceAdapterException;

   public ValidationResults validate(StageInterface stage);
}
