/*
 * Builds one screen at run time and routes its events. $define fills name-to-object maps and four
 * pending lists, then drains them in a fixed order: it registers events with the dispatcher,
 * constructs components into their fields, evaluates globals, runs the form's property thunks and
 * then each component's thunk. The static lambdas reach the screen only through $instance, so they
 * work only after $define has set it. Events come back through dispatchEvent and
 * dispatchGenericEvent, which look up a handler by the name component$event and run it, turning
 * any throwable into a toast.
 */
package com.peldarex.ctet_quiz;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.google.appinventor.components.runtime.AdMobBanner;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.*;

/** The screen `final`: its environments, procedures, banner and events. */
public class final_ extends Form {
  /**
   * Shared key for the ad unit global: lambda2's value is stored under it and lambda9 reads it
   * back.
   */
  static final Symbol AD_UNIT = Symbol.valueOf("g$AdUnitId");
  public static final_ $instance;
  final final$frame frame = new final$frame();
  { frame.$main = this; }
  /**
   * Keyed by Symbol, which works because Symbol.valueOf hands out one instance per name.
   */
  final Map<Symbol, Object> formEnvironment = new HashMap<>(), globalVarEnvironment = new HashMap<>();
  /**
   * Pending rows that $define fills and then drains in its try block: events hold {component,
   * event}, components hold {container, class, field name, thunk} and globalVars hold {symbol,
   * thunk}.
   */
  final List<Object[]> events = new ArrayList<>(), components = new ArrayList<>(), globalVars = new ArrayList<>();
  final List<Object> formDoAfterCreation = new ArrayList<>();
  public AdMobBanner AdMob_Banner1;

  public void $define() {
    $instance = this;
    Symbol form = Symbol.valueOf("final"), banner = Symbol.valueOf("AdMob_Banner1");
    addToFormEnvironment(form, this);
    // Position i gets selector i + 1 on frame, and each "-" keeps its position without binding a
    // name, so "$define" at index 18 still gets 19 and selector 18 is left for lambda2.
    String[] names = ("get-simple-name onCreate android-log-form add-to-form-environment lookup-in-form-environment - "
        + "is-bound-in-form-environment add-to-global-var-environment add-to-events add-to-components add-to-global-vars "
        + "add-to-form-do-after-creation send-error process-exception dispatchEvent dispatchGenericEvent lookup-handler - $define").split(" ");
    for (int i = 0; i < names.length; i++)
      if (!names[i].equals("-")) addToFormEnvironment(Symbol.valueOf(names[i]), new ModuleMethod(frame, i + 1, names[i]));
    addToGlobalVars(AD_UNIT, new ModuleMethod(frame, 18, "lambda2"));
    // These selectors skip the ones taken elsewhere: n = 3 gives 20, n = 4 to 8 give 22 to 26, and
    // n = 10 and 11 give 29 and 30, leaving 21, 27 and 28 to final$Initialize, lambda9 and
    // AdMob_Banner1$AdLoaded; 9 is skipped because lambda9 is the banner's thunk.
    for (int n = 3; n <= 11; n++)
      if (n != 9) addToFormDoAfterCreation(new ModuleMethod(frame, n + (n < 4 ? 17 : n < 9 ? 18 : 19), "lambda" + n));
    addToComponents(form, AdMobBanner.class, banner, new ModuleMethod(frame, 27, "lambda9"));
    addToEvents(form, Symbol.valueOf("Initialize"));
    addToFormEnvironment(Symbol.valueOf("final$Initialize"), new ModuleMethod(frame, 21, "final$Initialize"));
    addToEvents(banner, Symbol.valueOf("AdLoaded"));
    addToFormEnvironment(Symbol.valueOf("AdMob_Banner1$AdLoaded"), new ModuleMethod(frame, 28, "AdMob_Banner1$AdLoaded"));
    try {
      // Registration comes first so the dispatcher knows which names get each event.
      for (Object[] e : events) EventDispatcher.registerEventForDelegation(this, e[0].toString(), e[1].toString());
      for (Object[] c : components) {
        Object component = ((Class<?>) c[1]).getConstructor(Form.class).newInstance(this);
        // getField finds only public fields, so the field must be public and named exactly as the
        // symbol.
        getClass().getField(c[2].toString()).set(this, component);
        addToFormEnvironment((Symbol) c[2], component);
      }
      // Globals are evaluated before any thunk because lambda9 reads AD_UNIT; if they ran later,
      // the banner would get a null ad unit.
      for (Object[] g : globalVars) addToGlobalVarEnvironment((Symbol) g[0], ((ModuleMethod) g[1]).applyN());
      for (Object thunk : formDoAfterCreation) ((ModuleMethod) thunk).applyN();
      for (Object[] c : components) ((ModuleMethod) c[3]).applyN();
    } catch (Throwable e) {
      processException(e);
    }
  }

  static Object lambda2() { return "ad-unit-final"; }

  static Object lambda3() { $instance.setTitle("final"); return Values.empty; }

  static Object lambda4() { $instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); return Values.empty; }

  static Object lambda5() { $instance.content.setBackgroundColor(Color.WHITE); return Values.empty; }

  static Object lambda6() { $instance.content.setGravity(Gravity.CENTER_HORIZONTAL); return Values.empty; }

  static Object lambda7() { $instance.content.setPadding(16, 16, 16, 16); return Values.empty; }

  static Object lambda8() { $instance.setVolumeControlStream(AudioManager.STREAM_MUSIC); return Values.empty; }

  /**
   * Hides the banner until its AdLoaded handler shows it again.
   */
  static Object lambda9() {
    $instance.AdMob_Banner1.AdUnitId((String) $instance.globalVarEnvironment.get(AD_UNIT));
    $instance.AdMob_Banner1.Visible(false);
    return Values.empty;
  }

  static Object lambda10() { $instance.setTitleColor(Color.BLACK); return Values.empty; }

  static Object lambda11() { $instance.content.setKeepScreenOn(true); return Values.empty; }

  public Object final$Initialize() { AdMob_Banner1.LoadAd(); return Values.empty; }

  public Object AdMob_Banner1$AdLoaded() { AdMob_Banner1.Visible(true); return Values.empty; }

  public String getSimpleName(Object object) { return object.getClass().getSimpleName(); }

  public void androidLogForm(Object message) { Log.i("final", String.valueOf(message)); }

  public void addToFormEnvironment(Symbol name, Object object) { formEnvironment.put(name, object); }

  /**
   * An unbound name gives Boolean.FALSE, which run treats as no handler; a name bound to FALSE
   * therefore also reads as unbound, and only isBoundInFormEnvironment tells the two apart.
   */
  public Object lookupInFormEnvironment(Symbol name) { return lookupInFormEnvironment(name, Boolean.FALSE); }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) { return formEnvironment.getOrDefault(name, defaultValue); }

  public boolean isBoundInFormEnvironment(Symbol name) { return formEnvironment.containsKey(name); }

  public void addToGlobalVarEnvironment(Symbol name, Object object) { globalVarEnvironment.put(name, object); }

  public void addToEvents(Object component, Object event) { events.add(new Object[] {component, event}); }

  public void addToComponents(Object container, Object type, Object name, Object thunk) { components.add(new Object[] {container, type, name, thunk}); }

  public void addToGlobalVars(Object var, Object thunk) { globalVars.add(new Object[] {var, thunk}); }

  public void addToFormDoAfterCreation(Object thunk) { formDoAfterCreation.add(thunk); }

  public void sendError(Object message) { Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show(); }

  /**
   * A throwable without a message shows the text null, because sendError goes through
   * String.valueOf.
   */
  public void processException(Object exception) { sendError(((Throwable) exception).getMessage()); }

  /**
   * Builds the key from the toString of both parts, so ("final", "Initialize") gives
   * final$Initialize.
   */
  public Object lookupHandler(Object component, Object event) { return lookupInFormEnvironment(Symbol.valueOf(component + "$" + event)); }

  /**
   * Runs a handler only when componentName is bound to this very instance; a banner reported under
   * final gives false without a lookup. True means a handler was found, even if that handler then
   * failed.
   */
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    return lookupInFormEnvironment(Symbol.valueOf(componentName)) == component && run(lookupHandler(componentName, eventName), args);
  }

  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // Puts the component and the flag in front of the arguments, so args {x} becomes {component,
    // notAlreadyHandled, x}; copyOf pads the array with nulls, which arraycopy then fills.
    Object[] all = Arrays.copyOf(new Object[] {component, notAlreadyHandled}, args.length + 2);
    System.arraycopy(args, 0, all, 2, args.length);
    // A handler for every component of one type is bound as any$<simple class name>$<event>, such
    // as any$AdMobBanner$AdLoaded; the result of run is ignored.
    run(lookupHandler("any$" + getSimpleName(component), eventName), all);
  }

  /**
   * Returns false only for the no-handler marker. A value that is not a procedure fails the cast
   * inside the try and, like a failing handler, becomes a toast while run still returns true.
   */
  boolean run(Object handler, Object[] args) {
    if (handler == Boolean.FALSE) return false;
    try {
      ((ModuleMethod) handler).applyN(args);
    } catch (Throwable e) {
      processException(e);
    }
    return true;
  }
}
