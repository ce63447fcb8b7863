package com.google.appinventor.components.runtime;

/** Stand-in for App Inventor's Component: what events are fired on, and the form that dispatches them. */
public interface Component {
  Form getDispatchDelegate();
}
