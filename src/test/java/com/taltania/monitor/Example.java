package com.taltania.monitor;

import android.app.Application;
import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the host loads the app from its manifest; this prints its label and the dev server's address. */
@RunWith(RobolectricTestRunner.class)
public class Example {
  @Test
  public void start() {
    Application app = RuntimeEnvironment.getApplication();
    Resources res = app.getResources();
    System.out.println("app: " + app.getPackageManager().getApplicationLabel(app.getApplicationInfo()));
    System.out.println("dev server: " + res.getString(R.string.react_native_dev_server_ip)
        + ":" + res.getInteger(R.integer.react_native_dev_server_port));
  }
}
