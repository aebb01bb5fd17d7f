/*
 * Connects SystemActivity's seven view fields to the views in its layout through ButterKnife. bind
 * looks up each id in the source, casts the view to the field's declared type and stores it on the
 * target. unbind clears the same seven fields. Binding has to run after the layout is set, as
 * SystemActivity.onCreate does.
 */
package com.brabevel.magicapplication.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brabevel.magicapplication.R;

public class SystemActivity$$ViewBinder<T extends SystemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field when the id is absent from the
    // source, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_clear, "field 'mIdClear'");
    target.mIdClear = finder.castView(view, R.id.id_clear, "field 'mIdClear'");
    view = finder.findRequiredView(source, R.id.id_privata, "field 'mIdPrivata'");
    target.mIdPrivata = finder.castView(view, R.id.id_privata, "field 'mIdPrivata'");
    view = finder.findRequiredView(source, R.id.id_server, "field 'mIdServer'");
    target.mIdServer = finder.castView(view, R.id.id_server, "field 'mIdServer'");
    view = finder.findRequiredView(source, R.id.id_version, "field 'mIdVersion'");
    target.mIdVersion = finder.castView(view, R.id.id_version, "field 'mIdVersion'");
    view = finder.findRequiredView(source, R.id.id_share, "field 'mIdShare'");
    target.mIdShare = finder.castView(view, R.id.id_share, "field 'mIdShare'");
    view = finder.findRequiredView(source, R.id.id_exit, "field 'mIdExit'");
    target.mIdExit = finder.castView(view, R.id.id_exit, "field 'mIdExit'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views, so any use of them after
    // unbind hits null.
    target.mIdTitleBar = null;
    target.mIdClear = null;
    target.mIdPrivata = null;
    target.mIdServer = null;
    target.mIdVersion = null;
    target.mIdShare = null;
    target.mIdExit = null;
  }
}
