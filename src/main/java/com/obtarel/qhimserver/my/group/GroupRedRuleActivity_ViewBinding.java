/*
 * ButterKnife view binding for the red packet rule screen. The constructor looks up the two rule
 * rows and the two name labels in the given root view (the window's decor view by default) and
 * assigns them to the activity's fields. unbind clears those fields and drops the activity
 * reference.
 */
package com.obtarel.qhimserver.my.group;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class GroupRedRuleActivity_ViewBinding implements Unbinder {
  private GroupRedRuleActivity target;

  public GroupRedRuleActivity_ViewBinding(GroupRedRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupRedRuleActivity_ViewBinding(GroupRedRuleActivity target, View source) {
    this.target = target;

    target.llayoutGetrule = Utils.findRequiredViewAsType(source, R.id.llayout_getrule, "field 'llayoutGetrule'", LinearLayoutCompat.class);
    target.llayoutPutrule = Utils.findRequiredViewAsType(source, R.id.llayout_putrule, "field 'llayoutPutrule'", LinearLayoutCompat.class);
    target.tvGetNames = Utils.findRequiredViewAsType(source, R.id.tv_get_names, "field 'tvGetNames'", TextView.class);
    target.tvPutNames = Utils.findRequiredViewAsType(source, R.id.tv_put_names, "field 'tvPutNames'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupRedRuleActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llayoutGetrule = null;
    target.llayoutPutrule = null;
    target.tvGetNames = null;
    target.tvPutNames = null;
  }
}
