/*
 * Enumerates monitor kinds, each tied to its own bit, and converts between a set of kinds and an
 * int bitmask in both directions.
 */
package com.pb.spectrum.platform.server.config.api.monitors;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Enum values for MonitorTypes
 * Dependencies : persistence bitwise conversion , platform overview monitor view modal ,
 * 		metadata node containing properties from enum
 *
 */
public enum MonitorType implements Serializable {

	 StageUsage(1),
	 ServiceRequest(2);

	 private int value;
	 
	 private MonitorType(int value ) {
		 this.value = value;
	 } 

	public int getValue() {
		return value;
	}	

	/**
	 * Tests one bit: for StageUsage (1) and value 3, 3 & 1 = 1 > 0, so it is set.
	 */
	public static boolean isSet(MonitorType monitorType,int value){
		return ( value & monitorType.getValue() )  > 0  ;	
	}
	
	/**
	 * Decodes a mask; bits that match no constant are ignored, and 0 gives an empty set.
	 */
	public static Set<MonitorType> valueOf(int value){
		Set<MonitorType> types = new HashSet<MonitorType>();
		for (MonitorType monitorType: MonitorType.values()) {
			if(isSet(monitorType,value)){
				types.add(monitorType);
			}
		}
		return types;
	} 

	/**
	 * Encodes by OR-ing bits, so StageUsage plus ServiceRequest gives 3, and an empty set gives 0.
	 */
	public static int valueOf(Set<MonitorType> monitors){
		int value = 0;
		for (MonitorType monitorType : monitors) {
			value |= monitorType.value;
		}
		return value;
	} 

} ;
