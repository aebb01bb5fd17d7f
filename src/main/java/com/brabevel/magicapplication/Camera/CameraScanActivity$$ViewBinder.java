/*
 * Connects CameraScanActivity's four annotated view fields to views in the inflated layout and
 * sends debounced clicks on the add view to onViewClicked. unbind clears the same fields so the
 * activity no longer holds those views.
 */
package com.brabevel.magicapplication.Camera;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.magicapplication.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class CameraScanActivity$$ViewBinder<T extends CameraScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and this description names
    // both the field and the click method in that failure. The same view then gets the listener
    // below.
    view = finder.findRequiredView(source, R.id.id_add, "field 'mIdAdd' and method 'onViewClicked'");
    target.mIdAdd = finder.castView(view, R.id.id_add, "field 'mIdAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mIdEmpty = finder.castView(finder.findRequiredView(source, R.id.id_empty, "field 'mIdEmpty'"), R.id.id_empty, "field 'mIdEmpty'");
    target.mIdRecycleview = finder.castView(finder.findRequiredView(source, R.id.id_recycleview, "field 'mIdRecycleview'"), R.id.id_recycleview, "field 'mIdRecycleview'");
    target.mIdTitleBar = finder.castView(finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'"), R.id.id_title_bar, "field 'mIdTitleBar'");
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared here; the click listener set in bind stays attached to the view.
    target.mIdAdd = null;
    target.mIdEmpty = null;
    target.mIdRecycleview = null;
    target.mIdTitleBar = null;
  }
}
