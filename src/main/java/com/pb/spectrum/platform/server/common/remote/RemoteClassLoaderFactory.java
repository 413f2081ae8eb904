/*
 * Builds class loaders that fetch classes and resources over HTTP from a remote server's class
 * loader service, while refusing names that match fixed exclusion sets, so that JDK, platform and
 * framework types never come from the remote side. getClassLoader asks RemoteServerEntry.getUrl
 * for one base URL and wraps it in FilteringURLClassLoader. Each lookup in that loader first
 * checks its own cache of misses, then isExcluded, and only then delegates to URLClassLoader. The
 * exclusion sets are static and shared by every factory and every loader it creates.
 */
package com.pb.spectrum.platform.server.common.remote;

import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A simple class loader factory that set filters to remote class lookups.
 */
public class RemoteClassLoaderFactory implements Serializable {
	private static final Log log = LogFactory.getLog(RemoteClassLoaderFactory.class);
	private static final String REMOTE_CLASSLOADER_SERVICE_PATH = "/managers/PlatformConfiguration/classloader/class";
	

	/**
	 * Prefixes are tested with startsWith against both dotted class names and slash-separated
	 * resource paths, so most packages appear in both forms; for example "com.sun.Foo" and
	 * "com/sun/Foo.class" are both excluded.
	 */
	private static Set<String> DEFAULT_EXCLUDED_PREFIXES = Collections.synchronizedSet(new HashSet<String>());
	static {
		DEFAULT_EXCLUDED_PREFIXES.add("java/");
		DEFAULT_EXCLUDED_PREFIXES.add("java.");
		DEFAULT_EXCLUDED_PREFIXES.add("java$");
		DEFAULT_EXCLUDED_PREFIXES.add("javax");
		DEFAULT_EXCLUDED_PREFIXES.add("com/sun");
		DEFAULT_EXCLUDED_PREFIXES.add("com.sun");
		DEFAULT_EXCLUDED_PREFIXES.add("javax");
		// Exclude AOP/service descriptors from remote lookup
		DEFAULT_EXCLUDED_PREFIXES.add("META-INF/aop");
		DEFAULT_EXCLUDED_PREFIXES.add("META-INF/services");
		DEFAULT_EXCLUDED_PREFIXES.add("META-INF/jax");
		// Filter out all of the platform classes
		DEFAULT_EXCLUDED_PREFIXES.add("com.pb.spectrum.platform");
		DEFAULT_EXCLUDED_PREFIXES.add("com/pb/spectrum/platform");
		DEFAULT_EXCLUDED_PREFIXES.add("com/pb/spectrum$platform");
		DEFAULT_EXCLUDED_PREFIXES.add("com/pb$spectrum$platform");
		DEFAULT_EXCLUDED_PREFIXES.add("com$pb$spectrum$platform");
		// Exclude CXF classes
		DEFAULT_EXCLUDED_PREFIXES.add("org.apache.cxf");
		DEFAULT_EXCLUDED_PREFIXES.add("org/apache/cxf");
		DEFAULT_EXCLUDED_PREFIXES.add("com.g1.www");
		DEFAULT_EXCLUDED_PREFIXES.add("com/g1/www");
		DEFAULT_EXCLUDED_PREFIXES.add("org/springframework");
		DEFAULT_EXCLUDED_PREFIXES.add("org.springframework");
		DEFAULT_EXCLUDED_PREFIXES.add("net/sf");
		DEFAULT_EXCLUDED_PREFIXES.add("net.sf");
        DEFAULT_EXCLUDED_PREFIXES.add("org/aspectj");
	}
	
	/**
	 * Suffixes are tested with endsWith, so "a/b/ObjectFactory.class" is excluded in any package.
	 */
	private static Set<String> DEFAULT_EXCLUDED_SUFFIXES = Collections.synchronizedSet(new HashSet<String>());
	static {
		DEFAULT_EXCLUDED_SUFFIXES.add("SystemPropertyAspect.class");
		DEFAULT_EXCLUDED_SUFFIXES.add("ObjectFactory.class");
		DEFAULT_EXCLUDED_SUFFIXES.add("jaxb.properties");
	}
	
	/**
	 * Names must equal the whole lookup string, case included; "String.class" matches but
	 * "x/String.class" does not.
	 */
	private static Set<String> DEFAULT_EXCLUDED_NAMES = Collections.synchronizedSet(new HashSet<String>());
	static {
		DEFAULT_EXCLUDED_NAMES.add("int");
		DEFAULT_EXCLUDED_NAMES.add("long");
		DEFAULT_EXCLUDED_NAMES.add("double");
		DEFAULT_EXCLUDED_NAMES.add("float");
		DEFAULT_EXCLUDED_NAMES.add("boolean");
		DEFAULT_EXCLUDED_NAMES.add("Object.class");
		DEFAULT_EXCLUDED_NAMES.add("String.class");
		DEFAULT_EXCLUDED_NAMES.add("Properties.class");
		DEFAULT_EXCLUDED_NAMES.add("System.class");
        DEFAULT_EXCLUDED_NAMES.add("Enum.class");
        DEFAULT_EXCLUDED_NAMES.add("Map.class");
        DEFAULT_EXCLUDED_NAMES.add("Throwable.class");
        DEFAULT_EXCLUDED_NAMES.add("Integer.class");
        DEFAULT_EXCLUDED_NAMES.add("Double.class");
        DEFAULT_EXCLUDED_NAMES.add("Date.class");
        DEFAULT_EXCLUDED_NAMES.add("net.class");
        DEFAULT_EXCLUDED_NAMES.add(".class");
        DEFAULT_EXCLUDED_NAMES.add("org.class");
        DEFAULT_EXCLUDED_NAMES.add("org/apache.class");
        DEFAULT_EXCLUDED_NAMES.add("org/apache/commons.class");
        DEFAULT_EXCLUDED_NAMES.add("org/apache/commons/logging.class");
		DEFAULT_EXCLUDED_NAMES.add("commons-logging.properties");
		DEFAULT_EXCLUDED_NAMES.add("jndi.properties");
        DEFAULT_EXCLUDED_NAMES.add("META-INF/spring.schemas");
        DEFAULT_EXCLUDED_NAMES.add("META-INF/spring.handlers");
        DEFAULT_EXCLUDED_NAMES.add("${endpoint$classname}");
        DEFAULT_EXCLUDED_NAMES.add("com/pb/spectrum/UserField.class");
        DEFAULT_EXCLUDED_NAMES.add("com/pb/spectrum/jaxb.index");
        DEFAULT_EXCLUDED_NAMES.add("com/pb/spectrum/json/Response/Result.class");
        DEFAULT_EXCLUDED_NAMES.add("com/pb/spectrum/xml/Response/Result.class");
	}
		
		
	/**
	 * These fields refer to the shared static sets themselves, so every factory instance reads the
	 * same three sets.
	 */
	private Set<String> excludedPrefixes = DEFAULT_EXCLUDED_PREFIXES;
	private Set<String> excludedSuffixes = DEFAULT_EXCLUDED_SUFFIXES;
	private Set<String> excludedNames = DEFAULT_EXCLUDED_NAMES;
	
	/**
	 * Get a class loader to utilize remote class resolution on the specified server.
	 * @param remoteServerEntry
	 * @param query
	 * @return
	 */	
	public ClassLoader getClassLoader(RemoteServerEntry remoteServerEntry, String query) {
		URL[] urls = new URL[1];
		try {
			// The trailing slash makes URLClassLoader treat the URL as a directory base rather
			// than a JAR. A MalformedURLException, which also covers a protocol with no registered
			// handler, is rethrown unchecked.
			urls[0] = new URL(remoteServerEntry.getUrl(REMOTE_CLASSLOADER_SERVICE_PATH + '/', query));
		} catch (MalformedURLException e) {
			throw new RuntimeException(e);
		}
		// With the standard parent-first delegation, findClass below is reached only after the
		// loader that loaded this factory has failed to find the name.
		return new FilteringURLClassLoader(urls, RemoteClassLoaderFactory.class.getClassLoader());
	}
	
	/**
	 * A name is excluded if any one of the three tests matches. The exact-name test is a single
	 * set lookup, so it runs first.
	 */
	private boolean isExcluded(String name) {
		return matchesName(name) || matchesPrefix(name) || matchesSuffix(name);
	}
	
	
	/**
	 * A null name never matches a prefix and yields false.
	 */
	private boolean matchesPrefix(String name) {
		boolean matches = false;
		if (name != null) {
			for(String excludedPrefix : excludedPrefixes) {
				if(name.startsWith(excludedPrefix)) {
					matches = true;
					break;
				}
			}
		}
		return matches;
	}
	
	private boolean matchesSuffix(String name) {
		boolean matches = false;
		if (name != null) {
			for(String excludedSuffix : excludedSuffixes) {
				if(name.endsWith(excludedSuffix)) {
					matches = true;
					break;
				}
			}
		}
		return matches;
	}
	
	private boolean matchesName(String name) {
		return excludedNames.contains(name);
	}


	/**
	 * Being an inner class, the loader reaches the enclosing factory's isExcluded and therefore
	 * its exclusion sets.
	 */
	private class FilteringURLClassLoader extends URLClassLoader {

		/**
		 * Caches names that were excluded or not found, so that later lookups skip the remote
		 * request. Entries are never removed, so a name that misses once keeps missing for the
		 * life of this loader.
		 */
		private Set<String> classMisses = Collections.synchronizedSet(new HashSet<String>());

        @Override
        protected Class<?> findClass(String name) throws ClassNotFoundException {
            // A cached miss fails at once, without contacting the server.
            if (classMisses.contains(name)) {
                throw new ClassNotFoundException(name);
            }
            if (!isExcluded(name)) {
                if (log.isDebugEnabled()) {
                    log.debug("findClass(" + name + ")");
                }
                try {
                    // URLClassLoader turns the name into a path such as "a/b/C.class" and fetches
                    // it relative to the base URL.
                    return super.findClass(name);
                } catch (ClassNotFoundException e) {
                    classMisses.add(name);
                    throw e;
                }
            } else {
                // Excluded names are cached as well, so the exclusion tests run only once for each
                // name.
                classMisses.add(name);
                throw new ClassNotFoundException(name);
            }
        }

        @Override
        public URL findResource(String name) {
            // Class names and resource names share one miss cache.
            if (classMisses.contains(name)) {
                return null;
            }
            if (!isExcluded(name)) {
                if (log.isDebugEnabled()) {
                    log.debug("findResource(" + name + ")");
                }
                // A null result here is not cached, so a missing resource is requested from the
                // server again on the next call.
                return super.findResource(name);
            } else {
                classMisses.add(name);
                return null;
            }
        }

        @Override
        public Enumeration<URL> findResources(String name) throws IOException {
            if (classMisses.contains(name)) {
                return null;
            }
            if (!isExcluded(name)) {
                if (log.isDebugEnabled()) {
                    log.debug("findResources(" + name + ")");
                }
                try {
                    return super.findResources(name);
                } catch (IOException e) {
                    // After an IOException the name is cached, so later calls for it return
                    // immediately.
                    classMisses.add(name);
                    return null;
                }
            }
            return null;
        }

		public FilteringURLClassLoader(URL[] urls, ClassLoader parent) {
			super(urls, parent);
		}
		
	}
}
