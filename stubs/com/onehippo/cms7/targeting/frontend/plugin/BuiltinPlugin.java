package com.onehippo.cms7.targeting.frontend.plugin;

import org.apache.wicket.Component;
import org.apache.wicket.behavior.Behavior;
import org.apache.wicket.markup.head.IHeaderResponse;
import org.apache.wicket.markup.head.OnDomReadyHeaderItem;
import org.json.JSONObject;
import org.wicketstuff.js.ext.util.ExtClass;

/**
 * Stand-in for what the Relevance module's plugin bases share: on DOM ready the page creates the
 * client class that the plugin's @ExtClass names, with the properties of onRenderProperties.
 */
public abstract class BuiltinPlugin extends Behavior {

    @Override
    public void renderHead(final Component component, final IHeaderResponse response) {
        final JSONObject properties = new JSONObject();
        onRenderProperties(properties);
        final String extClass = getClass().getAnnotation(ExtClass.class).value();
        response.render(OnDomReadyHeaderItem.forScript("new " + extClass + "(" + properties + ");"));
    }

    protected void onRenderProperties(final JSONObject properties) {
    }
}
