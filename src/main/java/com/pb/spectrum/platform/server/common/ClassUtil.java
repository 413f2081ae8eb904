package com.pb.spectrum.platform.server.common;

import java.net.URL;

/**
 * Helpers about classes.
 */
public final class ClassUtil {

    private ClassUtil() {
    }

    /**
     * Returns the location (jar file or class folder) a class was loaded from.
     *
     * @param cls the class
     * @return the location of the class
     */
    public static URL getLocation(Class<?> cls) {
        return cls.getProtectionDomain().getCodeSource().getLocation();
    }
}
