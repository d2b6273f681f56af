/*
 * Converts a value list document, fetched by path through a DocumentValueListProvider, into JSON
 * objects sorted by label. Each object carries the item's label as "name" and its key as "type".
 * Both plugins build one of these from their "valuelist" config and call getAsJson each time they
 * render properties.
 */
package com.synorio.relevance.dmp.cms;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.onehippo.forge.selection.frontend.model.ListItem;
import org.onehippo.forge.selection.frontend.model.ValueList;
import org.onehippo.forge.selection.frontend.provider.DocumentValueListProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataIntegrationTypes implements Serializable {

    private static final Logger log = LoggerFactory.getLogger(DataIntegrationTypes.class);

    private DocumentValueListProvider valueListProvider;
    private String valueListPath;

    public DataIntegrationTypes(DocumentValueListProvider valueListProvider, String valueListPath) {
        this.valueListProvider = valueListProvider;
        this.valueListPath = valueListPath;
    }

    public List<JSONObject> getAsJson() throws JSONException {
        List<JSONObject> types = new ArrayList<>();

        // A null or empty path skips the lookup entirely, and a missing list also leaves the
        // result empty.
        if (! StringUtils.isEmpty(valueListPath)) {
            final ValueList valueList = valueListProvider.getValueList(valueListPath);

            if (valueList != null) {
                // The sort runs in place on the list the provider returned, using case-sensitive
                // String.compareTo, so "Zeta" sorts before "alpha".
                Collections.sort(valueList, (one, other) -> one.getLabel().compareTo(other.getLabel()));

                for (ListItem item : valueList) {
                    // For example, labels "Silver" and "Gold" come out as Gold first, then Silver.
                    types.add(createPolicyType(item.getLabel(), item.getKey()));
                }
            }
        }

        return types;
    }

    private JSONObject createPolicyType(final String name, final String type) throws JSONException {
        final JSONObject result = new JSONObject();
        result.put("name", name);
        result.put("type", type);
        return result;
    }

}
