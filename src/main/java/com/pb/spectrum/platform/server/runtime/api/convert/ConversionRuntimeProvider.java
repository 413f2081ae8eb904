package com.pb.spectrum.platform.server.runtime.api.convert;

import com.g1.dcg.stage.type.TypeConverterFactory;

/*
 * Platform server provider used to access type converters
 */
public interface ConversionRuntimeProvider extends TypeConverterFactory
{
}
