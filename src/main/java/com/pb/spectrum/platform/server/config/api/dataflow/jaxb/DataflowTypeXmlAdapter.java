package com.pb.spectrum.platform.server.config.api.dataflow.jaxb;

import com.pb.spectrum.platform.server.config.api.dataflow.DataflowType;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * JAXB adapter implementation for DataflowType.
 */
public class DataflowTypeXmlAdapter 
extends XmlAdapter<Integer, DataflowType> {
    
    //make the unmarshal/marshal logic here work with DataFlowType.getType
    // and int value
    @Override
    public DataflowType unmarshal (Integer value) throws Exception { 
        // The stored integer is turned back into a type by DataflowType.getType, so it must accept
        // every value that getValue produces.
        return DataflowType.getType (value);
    }

    @Override
    public Integer marshal(DataflowType dataFlowType) throws Exception { 
        return dataFlowType.getValue();
    }
}
