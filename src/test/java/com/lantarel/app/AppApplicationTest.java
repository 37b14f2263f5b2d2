/*
 * Robolectric check of start-up: the manifest's application becomes the singleton, builds its
 * component, reports version 1.0.0 and backs SharedPreferencesUtil.
 */
package com.lantarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.lantarel.app.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void applicationFromManifestRunsTheStartPath() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        assertSame(app, AppApplication.getInstance());
        assertNotNull(app.getAppComponent());
        assertEquals("1.0.0", app.getVersionName());
        SharedPreferencesUtil.getInstance().putString("probe", "x");
        // Reading the raw preference file shows that the utility writes to the file named
        // ss_sp_config and not to another one.
        assertEquals("x", app.getSharedPreferences("ss_sp_config", 0).getString("probe", null));
    }
}
