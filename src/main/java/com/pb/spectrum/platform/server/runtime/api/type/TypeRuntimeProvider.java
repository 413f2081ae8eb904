/*
 * Exposes TypeManager under the runtime provider name and adds no methods.
 */
package com.pb.spectrum.platform.server.runtime.api.type;

import com.g1.dcg.stage.type.TypeManager;

public interface TypeRuntimeProvider extends TypeManager
{

}
