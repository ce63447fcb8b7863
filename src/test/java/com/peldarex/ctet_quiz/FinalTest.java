/*
 * Robolectric tests that start the screen through the full activity setup, so $define and
 * Initialize have run before each test. Most tests call procedures the way the form environment
 * exposes them, by name through ModuleMethod.applyN, so they also exercise the argument checks and
 * the selector routing.
 */
package com.peldarex.ctet_quiz;

import static org.junit.Assert.*;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;

import com.google.appinventor.components.runtime.AdMobBanner;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FinalTest {
  final_ screen;
  AdMobBanner banner;
  final Object[] none = {};

  @Before
  public void open() {
    // setup drives create, start and resume, and banner is read after it, so it is the instance
    // this screen's $define made.
    screen = Robolectric.buildActivity(final_.class).setup().get();
    banner = screen.AdMob_Banner1;
  }

  Object call(String name, Object... args) throws Throwable {
    // Throws ClassCastException when the name is unbound, because the lookup then gives
    // Boolean.FALSE.
    return ((ModuleMethod) screen.lookupInFormEnvironment(Symbol.valueOf(name))).applyN(args);
  }

  String wrongType(String name, Object... args) {
    return assertThrows(WrongType.class, () -> call(name, args)).getMessage();
  }

  @Test
  public void opensWithItsSettingsAndBanner() throws Throwable {
    assertEquals("final", screen.getTitle());
    assertSame(banner, call("lookup-in-form-environment", Symbol.valueOf("AdMob_Banner1")));
    assertEquals("ad-unit-final", banner.AdUnitId());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    assertEquals(Color.WHITE, ((ColorDrawable) screen.content.getBackground()).getColor());
    // LinearLayout adds TOP when the gravity it is given has no vertical part, so
    // CENTER_HORIZONTAL reads back combined with TOP.
    assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, screen.content.getGravity());
    assertEquals(16, screen.content.getPaddingTop());
    assertEquals(AudioManager.STREAM_MUSIC, screen.getVolumeControlStream());
    assertEquals(Color.BLACK, screen.getTitleColor());
    assertTrue(screen.content.getKeepScreenOn());
  }

  @Test
  public void initializeLoadsTheAdAndAdLoadedShowsTheBanner() throws Throwable {
    // Already shown, because Initialize loaded the ad during setup and AdLoaded ran at once.
    assertTrue(banner.Visible());
    ((ModuleMethod) screen.components.get(0)[3]).applyN();
    assertFalse(banner.Visible());
    call("final$Initialize");
    assertTrue(banner.Visible());
  }

  @Test
  public void formEnvironment() throws Throwable {
    Symbol x = Symbol.valueOf("x"), unbound = Symbol.valueOf("unbound");
    call("add-to-form-environment", x, 5);
    assertEquals(5, call("lookup-in-form-environment", x));
    assertEquals(Boolean.TRUE, call("is-bound-in-form-environment", x));
    assertEquals(Boolean.FALSE, call("is-bound-in-form-environment", unbound));
    // An unbound lookup gives FALSE, or the default when one is passed.
    assertEquals(Boolean.FALSE, call("lookup-in-form-environment", unbound));
    assertEquals("d", call("lookup-in-form-environment", unbound, "d"));
    call("add-to-global-var-environment", x, 6);
    assertEquals(6, screen.globalVarEnvironment.get(x));
    assertEquals("ad-unit-final", screen.globalVarEnvironment.get(Symbol.valueOf("g$AdUnitId")));
  }

  @Test
  public void defineIsHandedEventsComponentsGlobalsAndThunks() throws Throwable {
    call("add-to-events", "a", "b");
    call("add-to-components", "final", AdMobBanner.class, "b", "t");
    call("add-to-global-vars", "g", "t");
    call("add-to-form-do-after-creation", "t");
    // Setup left 2 events, 1 component, 1 global and 8 thunks, so each list grew by one.
    assertEquals(List.of(3, 2, 2, 9), List.of(screen.events.size(), screen.components.size(), screen.globalVars.size(),
        screen.formDoAfterCreation.size()));
  }

  @Test
  public void dispatch() throws Throwable {
    assertEquals(Boolean.TRUE, call("dispatchEvent", banner, "AdMob_Banner1", "AdLoaded", none));
    // False because the banner is not the object bound under final.
    assertEquals(Boolean.FALSE, call("dispatchEvent", banner, "final", "Initialize", none));
    // False because nothing is bound as AdMob_Banner1$Click.
    assertEquals(Boolean.FALSE, call("dispatchEvent", banner, "AdMob_Banner1", "Click", none));
    assertEquals(21, ((ModuleMethod) call("lookup-handler", "final", "Initialize")).selector);
    assertEquals("AdMobBanner", call("get-simple-name", banner));
    // Binds the two-argument add-to-events as the generic AdLoaded handler, so each generic
    // dispatch appends {component, notAlreadyHandled} after the two rows that setup added.
    call("add-to-form-environment", Symbol.valueOf("any$AdMobBanner$AdLoaded"), screen.lookupInFormEnvironment(Symbol.valueOf("add-to-events")));
    banner.LoadAd();
    // The specific handler ran first, so the generic one was told the event was already handled.
    assertArrayEquals(new Object[] {banner, false}, screen.events.get(2));
    // Passes the string any where a boolean belongs; the row at index 3 expects it to arrive as
    // true.
    call("dispatchGenericEvent", banner, "AdLoaded", "any", none);
    assertArrayEquals(new Object[] {banner, true}, screen.events.get(3));
  }

  @Test
  public void errorsReachTheUser() throws Throwable {
    call("send-error", "shown");
    assertEquals("shown", ShadowToast.getTextOfLatestToast());
    call("process-exception", new RuntimeException("failed"));
    assertEquals("failed", ShadowToast.getTextOfLatestToast());
    // The handler takes no arguments, so a call with one argument fails inside run; dispatch still
    // reports true and the error becomes a toast.
    assertEquals(Boolean.TRUE, call("dispatchEvent", banner, "AdMob_Banner1", "AdLoaded", new Object[] {1}));
    assertTrue(ShadowToast.getTextOfLatestToast().contains("AdMob_Banner1$AdLoaded: wrong number of arguments (1)"));
    assertFalse(screen.isFinishing());
  }

  @Test
  public void logsUnderTheScreensName() throws Throwable {
    call("android-log-form", "logged");
    assertEquals("logged", ShadowLog.getLogsForTag("final").get(0).msg);
  }

  @Test
  public void wrongTypeNamesProcedureAndPosition() throws Throwable {
    // A String passed where a Symbol belongs is reported with its one-based position and the
    // procedure's name.
    assertTrue(wrongType("lookup-in-form-environment", "x").contains("argument 1 (x) to 'lookup-in-form-environment'"));
    assertTrue(wrongType("dispatchEvent", banner, 5, "e", none).contains("argument 2 (5) to 'dispatchEvent'"));
    assertTrue(wrongType("dispatchGenericEvent", banner, "e", true, "args").contains("argument 4 (args) to 'dispatchGenericEvent'"));
    // Calling onCreate again reruns $define, so a new banner replaces the field and Initialize
    // shows it.
    call("onCreate", new Bundle());
    assertNotSame(banner, screen.AdMob_Banner1);
    assertTrue(screen.AdMob_Banner1.Visible());
  }
}
