/*
 * Binds WaterActivity's title bar and photo view fields, which use the same ids as TimeActivity.
 * bind looks up and casts each required view; unbind nulls both fields.
 */
package com.brabevel.magicapplication.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brabevel.magicapplication.R;

public class WaterActivity$$ViewBinder<T extends WaterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_time, "field 'mIdTitleTime'");
    target.mIdTitleTime = finder.castView(view, R.id.id_title_time, "field 'mIdTitleTime'");
    view = finder.findRequiredView(source, R.id.id_time_photograph, "field 'mIdTimePhotograph'");
    target.mIdTimePhotograph = finder.castView(view, R.id.id_time_photograph, "field 'mIdTimePhotograph'");
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleTime = null;
    target.mIdTimePhotograph = null;
  }
}
