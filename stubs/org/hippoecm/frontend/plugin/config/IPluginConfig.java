package org.hippoecm.frontend.plugin.config;

/** Stand-in for the CMS plugin API's plugin config: the plugin's settings by key. */
public interface IPluginConfig {

    String getString(String key);

    default String getString(final String key, final String defaultValue) {
        final String value = getString(key);
        return value != null ? value : defaultValue;
    }
}
