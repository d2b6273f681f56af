package com.onehippo.cms7.targeting.frontend.plugin;

import org.hippoecm.frontend.plugin.IPluginContext;
import org.hippoecm.frontend.plugin.config.IPluginConfig;

/** Stand-in for the Relevance module's base of collector plugins. */
public abstract class BuiltinCollectorPlugin extends BuiltinPlugin {

    public BuiltinCollectorPlugin(final IPluginContext context, final IPluginConfig config) {
    }
}
