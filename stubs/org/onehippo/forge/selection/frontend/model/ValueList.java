package org.onehippo.forge.selection.frontend.model;

import java.util.ArrayList;

/** Stand-in for the selection plug-in's value list: the items of a value-list document. */
public class ValueList extends ArrayList<ListItem> {
}
