package com.pb.spectrum.platform.server.common.manager;

import com.pb.spectrum.platform.server.common.api.SpectrumException;
import com.pb.spectrum.platform.server.common.api.SpectrumRuntimeException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.apache.commons.lang3.ClassUtils;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * An object that invokes bean methods that
 * will be called on starting and stopping a server.
 *
 */
public class LifecycleManager implements ApplicationContextAware {
    private ApplicationContext applicationContext;
    private List<String> initializeMethods;
    private List<String> destroyMethods;

    /**
     * Sets the methods (dot delimited) that will be invoked when the Server is activated.
     * 
     * @param initializeMethods
     */
    public void setInitializeMethods(List<String> initializeMethods) {
        this.initializeMethods = initializeMethods;
    }

    /**
     * Sets the methods (dot delimited) that will be invoked when the Server is deactivated.
     *
     * @param destroyMethods
     */
    public void setDestroyMethods(List<String> destroyMethods) {
        this.destroyMethods = destroyMethods;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    /**
     * Calls the configured list of initialization methods.
     * 
     * @throws Exception
     */
    public void start() throws Exception {
    	// Requires setInitializeMethods to have been called first.
    	invokeMethods(initializeMethods);
    }

    /**
     * Calls the configured list of destruction methods.
     * 
     * @throws Exception
     */
    public void stop() throws Exception {
    	// Requires setDestroyMethods to have been called first.
    	invokeMethods(destroyMethods);
    }

    /**
     * Find the bean instance with given name.
     * 
     * @param instanceName
     * @return Object
     * @throws SpectrumException
     */
    private Object findInstance(String instanceName) throws SpectrumException {
    	Object instance = applicationContext.getBean(instanceName);
        if (instance == null) {
            throw new SpectrumException("Unable to find bean instance: " + instanceName);
        }
        return instance;
    }

    /**
     * Invoke the given methods.
     * 
     * @param instanceMethods
     * @throws SpectrumException
     * @throws NoSuchMethodException 
     * @throws InvocationTargetException 
     * @throws IllegalAccessException 
     */
    private void invokeMethods(List<String> instanceMethods) throws SpectrumException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
    	// Entries run in list order, and the first failure stops the rest. If the list was never
    	// set, iterating it throws NullPointerException.
    	for(String instanceMethod : instanceMethods) {
	    	// The last dot splits bean from method, so bean names may contain dots. For example,
	    	// "a.b.start" calls start() on bean "a.b".
	    	int methodStart = instanceMethod.lastIndexOf(".");
	    	// A name with no dot, such as "start", has no bean part and is rejected before any
	    	// lookup.
	    	if (methodStart == -1) {
	    		throw new SpectrumRuntimeException("Invalid method: " + instanceMethod);
	    	}
	    	String[] parsed = new String[] {
					instanceMethod.substring(0, methodStart),
	    			instanceMethod.substring(methodStart + 1)
			};
	
	    	Object instance = findInstance(parsed[0]);
	
	    	// Find the public no-argument method on the bean
	    	Method method = ClassUtils.getPublicMethod(instance.getClass(), parsed[1]);
	    	// An exception thrown by the bean method arrives wrapped in InvocationTargetException.
	    	method.invoke(instance);
    	}
    }

}
