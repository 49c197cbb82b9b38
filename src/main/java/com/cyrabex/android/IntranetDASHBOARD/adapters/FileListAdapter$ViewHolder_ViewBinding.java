/*
 * Connects a download row's icon, name and size views to the fields of FileListAdapter.ViewHolder.
 * Taps on the whole row and on the delete icon go to onItemClick and onDeleteIconClick through
 * debounced listeners. The two clicked views are kept so that unbind can remove their listeners;
 * unbind clears the holder's fields and throws if it is called twice.
 */
package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

public class FileListAdapter$ViewHolder_ViewBinding implements Unbinder{
  private FileListAdapter.ViewHolder target;

  private View view2131361918;

  private View view2131362000;

  @UiThread
  public FileListAdapter$ViewHolder_ViewBinding(final FileListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.downloads_file_icon_IV = Utils.findRequiredViewAsType(source, R.id.downloads_file_icon_IV, "field 'downloads_file_icon_IV'", AppCompatImageView.class);
    target.downloads_file_name_TV = Utils.findRequiredViewAsType(source, R.id.downloads_file_name_TV, "field 'downloads_file_name_TV'", AppCompatTextView.class);
    target.downloads_file_size_TV = Utils.findRequiredViewAsType(source, R.id.downloads_file_size_TV, "field 'downloads_file_size_TV'", AppCompatTextView.class);
    // The row view is looked up only to attach its click listener and is not stored in a holder
    // field, yet the layout must still contain this id.
    view = Utils.findRequiredView(source, R.id.item_downloads_file, "method 'onItemClick'");
    view2131362000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    // Like the row, the delete icon has no holder field; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.downloads_file_delete_icon_IV, "method 'onDeleteIconClick'");
    view2131361918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteIconClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileListAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.downloads_file_icon_IV = null;
    target.downloads_file_name_TV = null;
    target.downloads_file_size_TV = null;

    // Listeners are detached before the references are dropped, so the views stop pointing at the
    // holder.
    view2131362000.setOnClickListener(null);
    view2131362000 = null;
    view2131361918.setOnClickListener(null);
    view2131361918 = null;
  }
}
