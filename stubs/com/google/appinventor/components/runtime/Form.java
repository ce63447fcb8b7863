package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.*;

/** Stand-in for App Inventor's Form: the Activity behind a screen, which defines it and fires Initialize. */
public abstract class Form extends Activity implements Component {
  public LinearLayout content;
  final Map<String, Set<String>> delegates = new HashMap<>();

  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    setContentView(content);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  public Form getDispatchDelegate() { return this; }

  public abstract void $define();

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
