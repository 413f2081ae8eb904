/*
 * Spring bean post-processor that links annotated metadata persister beans to the injected
 * PlatformMetadataConfigurationProvider. After a bean initializes, it registers the bean if the
 * bean is a MetadataPersister whose class carries EntityMetadataPersister. When such a bean is
 * destroyed, it unregisters it by the annotation's entity class and name. Other beans pass through
 * unchanged. The provider must be set before any annotated persister is processed.
 */
package com.pb.spectrum.platform.server.config.api.metadata;

import com.pb.spectrum.api.metadata.EntityMetadataPersister;
import com.pb.spectrum.api.metadata.MetadataPersister;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.DestructionAwareBeanPostProcessor;

public class MetadataPersisterAnnotationPostProcessor implements DestructionAwareBeanPostProcessor {

    private static final Logger logger = LoggerFactory.getLogger(MetadataPersisterAnnotationPostProcessor.class);
    
    private PlatformMetadataConfigurationProvider platformMetadataConfigurationProvider;

    public void setPlatformMetadataConfigurationProvider(PlatformMetadataConfigurationProvider platformMetadataConfigurationProvider) {
        this.platformMetadataConfigurationProvider = platformMetadataConfigurationProvider;
    }

    @Override
    public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {
        return bean;
    }

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {

        if (bean instanceof MetadataPersister) {
            // A MetadataPersister whose runtime class lacks the annotation is skipped here and
            // again at destruction, so it is neither registered nor unregistered.
            EntityMetadataPersister annotation = bean.getClass().getAnnotation(EntityMetadataPersister.class);
            if (annotation != null) {
                logger.info("Registering metadata persister: {} - {}", annotation.entityName(), annotation.entityClass());
                platformMetadataConfigurationProvider.registerMetadataPersister((MetadataPersister) bean);
            }
        }
        
        return bean;
    }

    @Override
    public void postProcessBeforeDestruction(Object bean, String beanName) throws BeansException {
        if (bean instanceof MetadataPersister) {
            EntityMetadataPersister annotation = bean.getClass().getAnnotation(EntityMetadataPersister.class);
            if (annotation != null) {
                logger.info("Unregistering metadata persister: {} - {}", annotation.entityName(), annotation.entityClass());
                // Removal is keyed by the annotation's entity class and name rather than by the
                // bean instance.
                platformMetadataConfigurationProvider.unregisterMetadataPersister(annotation.entityClass(), annotation.entityName());
            }
        }
    }

    @Override
    public boolean requiresDestruction(Object bean) {
        // Spring calls postProcessBeforeDestruction only for beans accepted here, so every
        // MetadataPersister qualifies, and the annotation is checked later in that method.
        return bean instanceof MetadataPersister;
    }
}
