/*
 * A targeting characteristic plugin for the CMS that passes a configured value list and a data
 * platform name to its client-side script. The constructor reads the "valuelist" path and the
 * "dmp.platform" setting from the plugin config. It wraps the path in a DataIntegrationTypes
 * backed by a DocumentValueListProvider. When the plugin renders its properties, the list entries
 * go out under "policyTypes" and the platform name under "dmpPlatform". The script file is added
 * to the page head on top of the superclass's header items.
 */
package com.synorio.relevance.dmp.cms;

import com.onehippo.cms7.targeting.frontend.plugin.BuiltinCharacteristicPlugin;

import org.apache.wicket.Component;
import org.apache.wicket.markup.head.IHeaderResponse;
import org.apache.wicket.markup.head.JavaScriptHeaderItem;
import org.apache.wicket.request.resource.JavaScriptResourceReference;
import org.apache.wicket.request.resource.PackageResourceReference;
import org.apache.wicket.request.resource.ResourceReference;
import org.hippoecm.frontend.plugin.IPluginContext;
import org.hippoecm.frontend.plugin.config.IPluginConfig;
import org.json.JSONException;
import org.json.JSONObject;
import org.onehippo.forge.selection.frontend.provider.DocumentValueListProvider;
import org.wicketstuff.js.ext.util.ExtClass;

/**
 * This is a characteristic plugin which allows you to configure a data integration.
 */
@ExtClass("Hippo.Targeting.DataIntegrationCharacteristicPlugin")
public class DataIntegrationCharacteristicPlugin extends BuiltinCharacteristicPlugin {

    /**
     * The script is looked up next to this class in its package, so the .js file must sit beside
     * it on the classpath.
     */
    private static final ResourceReference POLICY_PLUGIN = new JavaScriptResourceReference(DataIntegrationCharacteristicPlugin.class,
            "DataIntegrationCharacteristicPlugin.js");
    /**
     * The value list is read again on each property render, not once here.
     */
    private final DataIntegrationTypes dataIntegrationTypes;
    private final String dmp;


    @Override
    public void renderHead(final Component component, final IHeaderResponse response) {
        super.renderHead(component, response);
        // The superclass's header items are rendered first, then this script is added alongside
        // them.
        response.render(JavaScriptHeaderItem.forReference(POLICY_PLUGIN));
    }

    public DataIntegrationCharacteristicPlugin(final IPluginContext context, final IPluginConfig config) {
        super(context, config);
        DocumentValueListProvider valueListProvider = new DocumentValueListProvider(context, config);
        // An empty default path makes getAsJson return an empty list, so "policyTypes" is then
        // sent as an empty array.
        dataIntegrationTypes = new DataIntegrationTypes(valueListProvider, config.getString("valuelist", ""));
        dmp = config.getString("dmp.platform");
    }

    /**
     * The icon image is resolved from this class's package in the same way as the script.
     */
    protected ResourceReference getIcon() {
        return new PackageResourceReference(DataIntegrationCharacteristicPlugin.class,
                "DataIntegrationCharacteristicPlugin.png");
    }

    @Override
    protected void onRenderProperties(final JSONObject jsonObject) throws JSONException {
        super.onRenderProperties(jsonObject);
        // For example, an item labelled "Gold" with key "gold" is sent as
        // {"name":"Gold","type":"gold"}.
        jsonObject.put("policyTypes", dataIntegrationTypes.getAsJson());
        jsonObject.put("dmpPlatform", dmp);

    }
}
