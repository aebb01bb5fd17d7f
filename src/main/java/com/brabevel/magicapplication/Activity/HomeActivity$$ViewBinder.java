/*
 * Binds HomeActivity's grid, history, take-photo, setting and title views through ButterKnife, and
 * clears those fields on unbind. The history, take-photo and setting views also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, where the view ID picks the
 * action. The debounce drops a second click that arrives before the first one has been handled.
 */
package com.brabevel.magicapplication.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.magicapplication.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if an ID is not in the layout, so all five views must exist in
        // it.
        view = finder.findRequiredView(source, R.id.id_gridview, "field 'mIdGridview'");
        target.mIdGridview = finder.castView(view, R.id.id_gridview, "field 'mIdGridview'");
        view = finder.findRequiredView(source, R.id.id_history, "field 'mIdHistory' and method 'onViewClicked'");
        target.mIdHistory = finder.castView(view, R.id.id_history, "field 'mIdHistory'");
        // The local view is reassigned for each ID, so each listener is attached before moving to
        // the next one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_take_photo, "field 'mIdTakePhoto' and method 'onViewClicked'");
        target.mIdTakePhoto = finder.castView(view, R.id.id_take_photo, "field 'mIdTakePhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_setting, "field 'mIdSetting' and method 'onViewClicked'");
        target.mIdSetting = finder.castView(view, R.id.id_setting, "field 'mIdSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_title_home, "field 'mIdTitleHome'");
        target.mIdTitleHome = finder.castView(view, R.id.id_title_home, "field 'mIdTitleHome'");
    }

    /**
     * Only the fields are cleared; the click listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.mIdGridview = null;
        target.mIdHistory = null;
        target.mIdTakePhoto = null;
        target.mIdSetting = null;
        target.mIdTitleHome = null;
    }
}
