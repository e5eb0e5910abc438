/*
 * Connects MyGroupFriendsActivity's five TextView fields to views found by id and sends clicks
 * from four views to its onClickItem. Three of the count views are both fields and click sources,
 * and tv_create_group is a click source only. References to the four clickable views are kept so
 * that unbind can detach their listeners and clear every field, after which the binding can't be
 * used again.
 */
package com.obtarel.qhimserver.my.group;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class MyGroupFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, and that null also marks the binding as cleared.
   */
  private MyGroupFriendsActivity target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View viewMyCreateGroupNum;

  private View viewMyManageGroupNum;

  private View viewMyJoinGroupNum;

  private View viewCreateGroup;

  public MyGroupFriendsActivity_ViewBinding(MyGroupFriendsActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyGroupFriendsActivity_ViewBinding(final MyGroupFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted field name in its message, when the id is
    // missing or the view has another type.
    target.tvCreateGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_create_group_num, "field 'tvCreateGroupNum'", TextView.class);
    target.tvAddGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_add_group_num, "field 'tvAddGroupNum'", TextView.class);
    // The view is looked up once and then cast, because it serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_my_create_group_num, "field 'tvMyCreateGroupNum' and method 'onClickItem'");
    target.tvMyCreateGroupNum = Utils.castView(view, R.id.tv_my_create_group_num, "field 'tvMyCreateGroupNum'", TextView.class);
    viewMyCreateGroupNum = view;
    // The debouncing listener drops rapid repeat clicks before it passes the view to onClickItem.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_manage_group_num, "field 'tvMyManageGroupNum' and method 'onClickItem'");
    target.tvMyManageGroupNum = Utils.castView(view, R.id.tv_my_manage_group_num, "field 'tvMyManageGroupNum'", TextView.class);
    viewMyManageGroupNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_join_group_num, "field 'tvMyJoinGroupNum' and method 'onClickItem'");
    target.tvMyJoinGroupNum = Utils.castView(view, R.id.tv_my_join_group_num, "field 'tvMyJoinGroupNum'", TextView.class);
    viewMyJoinGroupNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    // This view has no field; it only delivers clicks, so it is never cast.
    view = Utils.findRequiredView(source, R.id.tv_create_group, "method 'onClickItem'");
    viewCreateGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyGroupFriendsActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreateGroupNum = null;
    target.tvAddGroupNum = null;
    target.tvMyCreateGroupNum = null;
    target.tvMyManageGroupNum = null;
    target.tvMyJoinGroupNum = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    viewMyCreateGroupNum.setOnClickListener(null);
    viewMyCreateGroupNum = null;
    viewMyManageGroupNum.setOnClickListener(null);
    viewMyManageGroupNum = null;
    viewMyJoinGroupNum.setOnClickListener(null);
    viewMyJoinGroupNum = null;
    viewCreateGroup.setOnClickListener(null);
    viewCreateGroup = null;
  }
}
