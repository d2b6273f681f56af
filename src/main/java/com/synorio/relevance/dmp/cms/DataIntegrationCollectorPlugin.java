/*
 * A targeting collector plugin that gives its client-side script the entries of a configured value
 * list and a data platform name. The constructor reads the "valuelist" path and the "dmp.platform"
 * setting from the plugin config and wraps the path in a DataIntegrationTypes. When properties are
 * rendered, the superclass's properties come first. The sorted name/type entries are then added
 * under "regions" and the platform name under "dmp". The header step adds this plugin's script
 * after the superclass's header items.
 */
package com.synorio.relevance.dmp.cms;

import com.onehippo.cms7.targeting.frontend.plugin.BuiltinCollectorPlugin;

import org.apache.wicket.Component;
import org.apache.wicket.markup.head.IHeaderResponse;
import org.apache.wicket.markup.head.JavaScriptHeaderItem;
import org.apache.wicket.request.resource.JavaScriptResourceReference;
import org.apache.wicket.request.resource.ResourceReference;
import org.hippoecm.frontend.plugin.IPluginContext;
import org.hippoecm.frontend.plugin.config.IPluginConfig;
import org.json.JSONException;
import org.json.JSONObject;
import org.onehippo.forge.selection.frontend.provider.DocumentValueListProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.wicketstuff.js.ext.util.ExtClass;

/**
 * This is a collector plugin which allows you to configure a data integration.
 */
@ExtClass("Hippo.Targeting.DataIntegrationCollectorPlugin")
public class DataIntegrationCollectorPlugin extends BuiltinCollectorPlugin {

    private static final Logger log = LoggerFactory.getLogger(DataIntegrationCollectorPlugin.class);

    /**
     * The script is resolved relative to this class's package.
     */
    private static final ResourceReference REGION_PLUGIN = new JavaScriptResourceReference(DataIntegrationCollectorPlugin.class,
            "DataIntegrationCollectorPlugin.js");

    private final DataIntegrationTypes dataIntegrationTypes;
    private final String dmp;

    public DataIntegrationCollectorPlugin(final IPluginContext context, final IPluginConfig config) {
        super(context, config);

        DocumentValueListProvider valueListProvider = new DocumentValueListProvider(context, config);
        // If "valuelist" is absent, the path is empty and no lookup happens, so "regions" becomes
        // an empty array.
        dataIntegrationTypes = new DataIntegrationTypes(valueListProvider, config.getString("valuelist", ""));
        dmp = config.getString("dmp.platform");

    }

    @Override
    public void renderHead(final Component component, final IHeaderResponse response) {
        super.renderHead(component, response);
        response.render(JavaScriptHeaderItem.forReference(REGION_PLUGIN));
    }

    @Override
    protected void onRenderProperties(final JSONObject jsonObject) throws JSONException {
        super.onRenderProperties(jsonObject);
        // The result is rebuilt from the value list on each render, so changes to the list
        // document show up without recreating the plugin.
        jsonObject.put("regions", dataIntegrationTypes.getAsJson());
        jsonObject.put("dmp", dmp);
    }
}
