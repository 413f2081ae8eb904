/*
 * Builds a flat XML string of stage locations. marshall writes a job_options element that holds an
 * optional locations element with one location element per map entry, escaping names and values
 * through escapeXml. A null map gives an empty job_options element.
 */
package com.g1.dcg.job;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JobOptionsMarshaller {
	
	private static final String JOB_OPTIONS_ELEMENT_START = "<job_options>";
	private static final String JOB_OPTIONS_ELEMENT_END = "</job_options>";
	private static final String LOCATIONS_ELEMENT_START = "<locations>";
	private static final String LOCATIONS_ELEMENT_END = "</locations>";
	private static final String LOCATION_ELEMENT_END = "</location>";
	private static final String LOCATION_ELEMENT_START = "<location stageName=\"";
	private static final String ELEMENT_END = "\">";
	
	/**
	 * Entries come out in the map's iteration order, and an empty map gives an empty locations
	 * element. Every key and value must be a String, and a null location throws on replace.
	 */
	public static String marshall( Map locationMap ){
		StringBuffer buffer = new StringBuffer();
		
		buffer.append( JOB_OPTIONS_ELEMENT_START);
		
		if( locationMap != null ){
			buffer.append( LOCATIONS_ELEMENT_START );
			
			Set stageNames = locationMap.keySet();
			Iterator iterStageNames = stageNames.iterator();
			while( iterStageNames.hasNext() ){
				String stageName = (String)iterStageNames.next();
				String location = (String)locationMap.get( stageName );
				
				// Platform separators become forward slashes, so where the separator is a
				// backslash, C:\data\in.csv is written as C:/data/in.csv.
				location = location.replace( File.separatorChar, '/' );
				
				buffer.append( LOCATION_ELEMENT_START )
					.append( escapeXml( stageName ) )
					.append( ELEMENT_END );
				buffer.append( escapeXml( location ) );
				buffer.append( LOCATION_ELEMENT_END );
			}
			
			buffer.append( LOCATIONS_ELEMENT_END );
		}
		
		buffer.append( JOB_OPTIONS_ELEMENT_END );
		
		return buffer.toString();
	}
	
	// Escapes XML markup characters so values cannot break the document structure
	private static String escapeXml( String value ){
		if( value == null ){
			return null;
		}
		// The ampersand is replaced first so the entities added by the later replacements are not
		// escaped again. Single quotes are left as they are; the stage name sits in a
		// double-quoted attribute.
		return value.replace( "&", "&amp;" )
			.replace( "<", "&lt;" )
			.replace( ">", "&gt;" )
			.replace( "\"", "&quot;" );
	}
	
}
