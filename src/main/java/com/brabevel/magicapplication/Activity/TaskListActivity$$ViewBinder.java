/*
 * Connects TaskListActivity's nine view fields to its layout through ButterKnife. It also routes
 * clicks on six of them, the four sample images and the two start buttons, to the activity's
 * onViewClicked. bind looks up and casts each view and attaches a DebouncingOnClickListener
 * wherever a click is needed. unbind clears the nine fields but leaves the listeners on the views.
 */
package com.brabevel.magicapplication.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.magicapplication.R;

public class TaskListActivity$$ViewBinder<T extends TaskListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
    target.mIdListview = finder.castView(view, R.id.id_listview, "field 'mIdListview'");
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    // The description names both the field and the method, so an error for a missing view reports
    // everything that depended on it.
    view = finder.findRequiredView(source, R.id.bt_start, "field 'mBtStart' and method 'onViewClicked'");
    target.mBtStart = finder.castView(view, R.id.bt_start, "field 'mBtStart'");
    // DebouncingOnClickListener ignores a repeat click that arrives too soon after the previous
    // one, which keeps a fast double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each listener passes the clicked view itself, so onViewClicked tells the six sources
        // apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.img_src01, "field 'mImgSrc01' and method 'onViewClicked'");
    target.mImgSrc01 = finder.castView(view, R.id.img_src01, "field 'mImgSrc01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.img_des01, "field 'mImgDes01' and method 'onViewClicked'");
    target.mImgDes01 = finder.castView(view, R.id.img_des01, "field 'mImgDes01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.img_src02, "field 'mImgSrc02' and method 'onViewClicked'");
    target.mImgSrc02 = finder.castView(view, R.id.img_src02, "field 'mImgSrc02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.img_des02, "field 'mImgDes02' and method 'onViewClicked'");
    target.mImgDes02 = finder.castView(view, R.id.img_des02, "field 'mImgDes02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The empty-state layout gets no listener; the activity only shows or hides it.
    view = finder.findRequiredView(source, R.id.id_empty, "field 'mIdEmpty'");
    target.mIdEmpty = finder.castView(view, R.id.id_empty, "field 'mIdEmpty'");
    view = finder.findRequiredView(source, R.id.bt_start01, "field 'mBtStart01' and method 'onViewClicked'");
    target.mBtStart01 = finder.castView(view, R.id.bt_start01, "field 'mBtStart01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind remain on the views and still
    // reference the target.
    target.mIdListview = null;
    target.mIdTitleBar = null;
    target.mBtStart = null;
    target.mImgSrc01 = null;
    target.mImgDes01 = null;
    target.mImgSrc02 = null;
    target.mImgDes02 = null;
    target.mIdEmpty = null;
    target.mBtStart01 = null;
  }
}
