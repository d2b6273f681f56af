package org.wicketstuff.js.ext.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the Ext JS integration's annotation that names a plugin's client class. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ExtClass {
    String value();
}
