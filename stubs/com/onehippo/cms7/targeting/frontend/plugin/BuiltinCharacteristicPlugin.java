package com.onehippo.cms7.targeting.frontend.plugin;

import org.apache.wicket.request.cycle.RequestCycle;
import org.apache.wicket.request.resource.ResourceReference;
import org.hippoecm.frontend.plugin.IPluginContext;
import org.hippoecm.frontend.plugin.config.IPluginConfig;
import org.json.JSONObject;

/**
 * Stand-in for the Relevance module's base of characteristic plugins: the properties also hold the
 * URL of the plugin's icon, when it has one.
 */
public abstract class BuiltinCharacteristicPlugin extends BuiltinPlugin {

    public BuiltinCharacteristicPlugin(final IPluginContext context, final IPluginConfig config) {
    }

    protected ResourceReference getIcon() {
        return null;
    }

    @Override
    protected void onRenderProperties(final JSONObject properties) {
        final ResourceReference icon = getIcon();
        if (icon != null) {
            properties.put("icon", RequestCycle.get().urlFor(icon, null).toString());
        }
    }
}
