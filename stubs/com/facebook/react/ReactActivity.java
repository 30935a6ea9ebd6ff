// Stand-in for React Native's ReactActivity: the Activity that hands its start and its back
// button to a ReactActivityDelegate. Java, so that getMainComponentName() is both overridden and
// read as a property from Kotlin.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {
  private ReactActivityDelegate delegate;

  protected String getMainComponentName() {
    return null;
  }

  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    delegate = createReactActivityDelegate();
    delegate.onCreate(savedInstanceState);
  }

  @Override
  public void onBackPressed() {
    delegate.onBackPressed();
  }

  /** What back does when JavaScript does not take it: Activity's own back. */
  public void invokeDefaultOnBackPressed() {
    super.onBackPressed();
  }
}
