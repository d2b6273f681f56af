package com.synorio.relevance.dmp.cms;

import java.util.HashMap;
import java.util.Map;

import org.apache.wicket.markup.html.WebMarkupContainer;
import org.apache.wicket.util.tester.BaseWicketTester;
import org.hippoecm.frontend.plugin.IPluginContext;
import org.hippoecm.frontend.plugin.config.IPluginConfig;

/**
 * Does the CMS's part: builds the plugin config from the arguments ("key=value" each), renders
 * both plugins on one Wicket page and prints the page's head.
 */
public class DataIntegrationExample {

    public static void main(final String[] args) {
        final Map<String, String> settings = new HashMap<>();
        for (String arg : args) {
            settings.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        }
        final BaseWicketTester tester = render(settings);
        final String page = tester.getLastResponseAsString();
        System.out.println(page.substring(page.indexOf("<head>"), page.indexOf("</head>") + 7));
        tester.destroy();
    }

    /** Renders both plugins, set up with the settings, on one page that the tester holds. */
    public static BaseWicketTester render(final Map<String, String> settings) {
        final IPluginContext context = new IPluginContext() {
        };
        final IPluginConfig config = settings::get;
        final BaseWicketTester tester = new BaseWicketTester();
        tester.startComponentInPage(new WebMarkupContainer("plugins").add(
                new DataIntegrationCharacteristicPlugin(context, config), new DataIntegrationCollectorPlugin(context, config)));
        // That response holds the component alone: rendering its page again gives the whole page.
        tester.startPage(tester.getLastRenderedPage());
        return tester;
    }
}
