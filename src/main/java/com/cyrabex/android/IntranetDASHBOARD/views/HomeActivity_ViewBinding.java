/*
 * Connects HomeActivity's @BindView fields to the views with their ids and routes home_fab taps to
 * onFabClick; unbind clears all of it again. The lookups need the layout in place, so binding
 * follows setContentView.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View homeFabView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches from the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type, so a layout lacking one of these ids stops binding.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.home_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.home_nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'toolbar'", Toolbar.class);
    target.homeFrame = Utils.findRequiredViewAsType(source, R.id.home_frame, "field 'homeFrame'", FrameLayout.class);
    target.expListView=Utils.findRequiredViewAsType(source, R.id.expandable_list, "field 'expListView'", ExpandableListView .class);

    view = Utils.findRequiredView(source, R.id.home_fab, "method 'onFabClick'");
    homeFabView = view;
    // Debouncing drops a second tap arriving before the first is handled, so a quick double tap
    // starts AddPostActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.navigationView = null;
    target.toolbar = null;
    target.homeFrame = null;
    target.expListView=null;

    // Removes the listener so the button no longer calls into the activity.
    homeFabView.setOnClickListener(null);
    homeFabView = null;
  }
}
