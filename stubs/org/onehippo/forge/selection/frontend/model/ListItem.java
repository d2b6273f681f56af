package org.onehippo.forge.selection.frontend.model;

import java.io.Serializable;

/**
 * Stand-in for the selection plug-in's value-list item: a key and its label.
 */
public class ListItem implements Serializable {

    private final String key;
    private final String label;

    public ListItem(final String key, final String label) {
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }
}
