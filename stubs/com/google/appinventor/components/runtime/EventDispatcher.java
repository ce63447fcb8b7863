package com.google.appinventor.components.runtime;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for App Inventor's EventDispatcher: hands a component's events to the names its form registered. */
public final class EventDispatcher {
  public static void registerEventForDelegation(Form form, String componentName, String eventName) {
    form.delegates.computeIfAbsent(eventName, e -> new LinkedHashSet<>()).add(componentName);
  }

  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    Form form = component.getDispatchDelegate();
    boolean handled = false;
    // Delegates without the canDispatchEvent check that App Inventor's EventDispatcher makes
    // first.
    for (String name : form.delegates.getOrDefault(eventName, Set.of()))
      handled |= form.dispatchEvent(component, name, eventName, args);
    form.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
