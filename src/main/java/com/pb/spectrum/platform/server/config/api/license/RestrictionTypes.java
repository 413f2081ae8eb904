/*
 * Defines integer codes and names for usage and expiration restrictions. getTypeName maps a code
 * to its name, for example 2 gives expiration, and throws IllegalArgumentException for any other
 * code, such as 0 or 3.
 */
package com.pb.spectrum.platform.server.config.api.license;

/**
 * Represents possible types of restrictions.
 */
public class RestrictionTypes {

    public static final int USAGE_TYPE = 1;
    public static final int EXPIRATION_TYPE = 2; 

    public static final String USAGE_TYPE_NAME = "usage";
    public static final String EXPIRATION_TYPE_NAME = "expiration";
    
    public static String getTypeName(int type) {
        String typeName;
        switch (type) {
            case USAGE_TYPE:
                typeName = USAGE_TYPE_NAME;
                break;
            case EXPIRATION_TYPE:
                typeName = EXPIRATION_TYPE_NAME;
                break;
            default:
                throw new IllegalArgumentException("Invalid restriction type: " + type);
        }
        return typeName;
    }

}
