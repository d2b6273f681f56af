package org.hippoecm.frontend.plugin;

/** Stand-in for the CMS plugin API's plugin context: the plugins only hand it on. */
public interface IPluginContext {
}
