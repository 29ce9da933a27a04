/*
 * Runs under Robolectric, which loads the app from its manifest. One test checks the package name,
 * label, icon and theme; the other walks every nested class of R by reflection, checking that each
 * constant names a resource of that kind which loads, and counts them.
 */
package com.taltania.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MonitorAppTest {
  @Test
  public void appStartsFromManifestWithLabelIconAndThemeFromR() {
    Application app = RuntimeEnvironment.getApplication();
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("com.taltania.monitor", app.getPackageName());
    // The label is resolved through the package manager, so it must equal the app_name string
    // itself.
    assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void everyConstantOfRNamesAResourceThatLoadsAsItsType() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String kind = type.getSimpleName();
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // Style names with dots appear in R fields with underscores, so the dots are restored
        // before comparing full names.
        String name = kind.equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals("com.taltania.monitor:" + kind + "/" + name, res.getResourceName(id));
        switch (kind) {
          case "color" -> res.getColor(id, null);
          case "string" -> assertNotNull(res.getString(id));
          case "integer" -> res.getInteger(id);
          case "drawable", "mipmap" -> assertNotNull(res.getDrawable(id, null));
          case "raw" -> res.openRawResource(id).close();
          case "style" -> {
            Resources.Theme theme = res.newTheme();
            theme.applyStyle(id, true);
            TypedValue value = new TypedValue();
            // Every style must resolve colorPrimary, following references, to the colorPrimary
            // color's value.
            theme.resolveAttribute(android.R.attr.colorPrimary, value, true);
            assertEquals(res.getColor(R.color.colorPrimary, null), value.data);
          }
          // A new resource kind fails here until a case is added for it.
          default -> throw new AssertionError("unexpected resource type " + kind);
        }
        count++;
      }
    }
    // Adding or removing any resource changes this total and fails the test.
    assertEquals(58, count);
  }
}
