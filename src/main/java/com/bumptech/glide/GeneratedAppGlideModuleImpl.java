/*
 * Puts the app's request manager into Glide. No module classes are excluded, and Glide's request
 * manager factory is replaced by the AppRequestManager constructor.
 */
package com.bumptech.glide;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.fentavel.kindergarten.common.AppRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module, under the name Glide looks up at its first use (what Glide's annotation
 * processor writes for an app): it makes Glide build an AppRequestManager for every context, which
 * GlideHelper.with hands out.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * An empty set means that no module class is excluded.
     */
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference has to fit the factory's single method, so AppRequestManager
        // needs a constructor that takes the same parameters.
        return AppRequestManager::new;
    }
}
