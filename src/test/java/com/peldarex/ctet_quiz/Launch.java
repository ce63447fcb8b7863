/*
 * Manual check that starts the screen as Android would and prints its title, the banner's text and
 * visibility, and the latest toast, which shows any setup error.
 */
package com.peldarex.ctet_quiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Starts the screen as Android does and prints what it shows: mvn -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void start() {
    final_ screen = Robolectric.buildActivity(final_.class).setup().get();
    System.out.println("title: " + screen.getTitle() + "\nbanner: \"" + screen.AdMob_Banner1.view.getText() + "\" "
        + (screen.AdMob_Banner1.Visible() ? "shown" : "hidden") + "\nmessage: " + ShadowToast.getTextOfLatestToast());
  }
}
