/*
 * Checks what the two plugins put on the page. A temporary value-list file and a platform name go
 * into the settings, the page is rendered the way the example renders it, and the JSON handed to
 * each client class is cut out of the page's creation script. The plugin's script and icon are
 * then requested from the same tester to check that they are served. The tester field is set by
 * render and read by fetch, so fetch works only after render.
 */
package com.synorio.relevance.dmp.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.wicket.util.tester.BaseWicketTester;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataIntegrationPluginsTest {

    /**
     * The file lists keys x, y, z with labels B, c, A. The expected JSON orders the items by
     * label, naming each by its label and typing it by its key.
     */
    private static final String SORTED = "[{\"name\":\"A\",\"type\":\"z\"},{\"name\":\"B\",\"type\":\"x\"},{\"name\":\"c\",\"type\":\"y\"}]";

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final Map<String, String> settings = new HashMap<>();
    private BaseWicketTester tester;

    @Before
    public void writeValueList() throws IOException {
        final File document = folder.newFile();
        // Key order and label order differ here, so the order in SORTED can only come from sorting
        // by label.
        Files.write(document.toPath(), Arrays.asList("x=B", "y=c", "z=A"));
        settings.put("valuelist", document.getPath());
        settings.put("dmp.platform", "Acme");
    }

    /** Renders as the example does, checks that the plugin's script is served, gives its properties. */
    private JSONObject render(final String name) {
        tester = DataIntegrationExample.render(settings);
        final String page = tester.getLastResponseAsString();
        final String script = "./resource/com.synorio.relevance.dmp.cms." + name + "/" + name + ".js";
        assertTrue(page.contains(script));
        final String creation = "new Hippo.Targeting." + name + "(";
        // This points just past the opening parenthesis. The properties are taken up to the first
        // ");" after it, so a value containing ");" would cut them short.
        final int start = page.indexOf(creation) + creation.length();
        final JSONObject properties = new JSONObject(page.substring(start, page.indexOf(");", start)));
        assertTrue(fetch(script).contains("Hippo.Targeting." + name + " = Ext.extend("));
        return properties;
    }

    // The page stands at wicket/page.
    private String fetch(final String url) {
        tester.executeUrl(url.replaceFirst("^\\./", "wicket/"));
        // A status other than 200 means the resource is not served at the URL the page links to.
        assertEquals(200, tester.getLastResponse().getStatus());
        return tester.getLastResponseAsString();
    }

    @Test
    public void characteristicHandsOnSortedPolicyTypesPlatformAndIcon() {
        final JSONObject properties = render("DataIntegrationCharacteristicPlugin");
        assertEquals(SORTED, properties.getJSONArray("policyTypes").toString());
        assertEquals("Acme", properties.getString("dmpPlatform"));
        fetch(properties.getString("icon"));
        assertEquals("image/png", tester.getLastResponse().getContentType());
    }

    @Test
    public void collectorHandsOnSortedRegionsAndPlatform() {
        final JSONObject properties = render("DataIntegrationCollectorPlugin");
        assertEquals(SORTED, properties.getJSONArray("regions").toString());
        assertEquals("Acme", properties.getString("dmp"));
    }

    @Test
    public void unsetOrMissingValueListGivesEmptyListsAndUnsetPlatformIsLeftOut() {
        // An empty path asks no provider.
        assertTrue(new DataIntegrationTypes(null, "").getAsJson().isEmpty());
        // Removes both the path and the platform, so the plugin config returns null for each key.
        settings.clear();

        JSONObject properties = render("DataIntegrationCollectorPlugin");
        assertEquals(0, properties.getJSONArray("regions").length());
        assertFalse(properties.has("dmp"));

        // The path points to a file that is never created, so the provider finds no regular file
        // there.
        settings.put("valuelist", new File(folder.getRoot(), "missing").getPath());
        properties = render("DataIntegrationCharacteristicPlugin");
        assertEquals(0, properties.getJSONArray("policyTypes").length());
        assertFalse(properties.has("dmpPlatform"));
    }
}
