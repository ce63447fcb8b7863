package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the AdMob banner, an ad service: a solid placeholder box reading "Ad" that reaches no network. */
public class AdMobBanner implements Component {
  final Form form;
  public final TextView view;
  String adUnitId;

  public AdMobBanner(Form container) {
    form = container;
    view = new TextView(container);
    view.setText("Ad");
    view.setTextColor(Color.WHITE);
    view.setBackgroundColor(Color.DKGRAY);
    container.content.addView(view);
  }

  public Form getDispatchDelegate() { return form; }

  public String AdUnitId() { return adUnitId; }

  public void AdUnitId(String id) { adUnitId = id; }

  public boolean Visible() { return view.getVisibility() == View.VISIBLE; }

  public void Visible(boolean visible) { view.setVisibility(visible ? View.VISIBLE : View.GONE); }

  /**
   * AdLoaded fires at once, inside this call, unlike the AdMob SDK, whose ad loads complete
   * asynchronously.
   */
  public void LoadAd() { EventDispatcher.dispatchEvent(this, "AdLoaded"); }
}
