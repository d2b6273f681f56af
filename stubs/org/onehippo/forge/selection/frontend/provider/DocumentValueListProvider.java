package org.onehippo.forge.selection.frontend.provider;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.hippoecm.frontend.plugin.IPluginContext;
import org.hippoecm.frontend.plugin.config.IPluginConfig;
import org.onehippo.forge.selection.frontend.model.ListItem;
import org.onehippo.forge.selection.frontend.model.ValueList;

/**
 * Stand-in for the selection plug-in's value-list provider: the document at a path is a plain
 * file that stands for it, one "key=label" a line; null when there is none.
 */
public class DocumentValueListProvider implements Serializable {

    public DocumentValueListProvider(final IPluginContext context, final IPluginConfig config) {
    }

    public ValueList getValueList(final String path) {
        final File document = new File(path);
        if (!document.isFile()) {
            return null;
        }
        final ValueList valueList = new ValueList();
        try {
            for (String line : Files.readAllLines(document.toPath())) {
                final String[] item = line.split("=", 2);
                if (item.length == 2) {
                    valueList.add(new ListItem(item[0], item[1]));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return valueList;
    }
}
