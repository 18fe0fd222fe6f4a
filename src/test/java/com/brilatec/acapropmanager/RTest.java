/*
 * Robolectric tests that check the generated R ids against the running app: the manifest's
 * identity fields, theme attribute values, dev-server settings, and that every id maps back to its
 * own type and entry name. A shared Resources instance and the attr helper let each test read
 * values without starting an activity.
 */
package com.brilatec.acapropmanager;

import static android.R.attr.*;
import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void appIdentity() {
    var app = RuntimeEnvironment.getApplication().getApplicationInfo();
    assertEquals(R.string.app_name, app.labelRes);
    assertEquals(R.mipmap.ic_launcher, app.icon);
    assertEquals(R.mipmap.ic_launcher_round, app.roundIconRes);
    assertEquals(R.style.AppTheme, app.theme);
  }

  @Test
  public void themes() {
    assertEquals(R.color.colorPrimary, attr(R.style.AppTheme, colorPrimary));
    assertEquals(R.drawable.rn_edit_text_material, attr(R.style.AppTheme, editTextBackground));
    assertEquals(R.color.splashscreen_background, attr(R.style.Theme_App_SplashScreen, windowBackground));
  }

  @Test
  public void devServer() {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void everyIdNamesItsResource() throws Exception {
    for (var type : R.class.getDeclaredClasses()) {
      for (var field : type.getFields()) {
        // R fields are static, so a null receiver reads the id.
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // An entry name such as Theme.App.SplashScreen appears as the field
        // Theme_App_SplashScreen, so dots become underscores before comparing.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  private int attr(int style, int attr) {
    // Resolves one attribute within the given style on a fresh theme, returning 0 if the style
    // leaves it unset.
    return res.newTheme().obtainStyledAttributes(style, new int[] {attr}).getResourceId(0, 0);
  }
}
