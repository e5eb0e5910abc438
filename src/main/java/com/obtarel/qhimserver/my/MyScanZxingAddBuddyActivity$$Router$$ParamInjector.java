/*
 * Copies the "data" and "title" string extras from the activity's launch intent into mData and
 * mTitle, keeping each field's current value when its key is absent.
 */
package com.obtarel.qhimserver.my;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class MyScanZxingAddBuddyActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    MyScanZxingAddBuddyActivity substitute = (MyScanZxingAddBuddyActivity) target;
    Bundle bundle = substitute.getIntent().getExtras();
    substitute.mData = bundle.getString("data", substitute.mData);
    substitute.mTitle = bundle.getString("title", substitute.mTitle);
  }
}
