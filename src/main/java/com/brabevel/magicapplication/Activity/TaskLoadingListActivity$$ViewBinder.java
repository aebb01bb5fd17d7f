/*
 * Binds the views of TaskLoadingListActivity's layout to its fields and sends taps on the two
 * result images to its onViewClicked handler. bind looks up each id through the Finder, which
 * rejects a missing required view. It casts the view to the field's type and assigns it. unbind
 * nulls the same seven fields, so the activity holds no views once released.
 */
package com.brabevel.magicapplication.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.magicapplication.R;

public class TaskLoadingListActivity$$ViewBinder<T extends TaskLoadingListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mIdTitleBar = finder.castView(finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'"), R.id.id_title_bar, "field 'mIdTitleBar'");
        target.mIdProgress = finder.castView(finder.findRequiredView(source, R.id.id_progress, "field 'mIdProgress'"), R.id.id_progress, "field 'mIdProgress'");
        // One local is reused for img_des and img_src, because each needs both a field assignment
        // and a click listener from the same lookup.
        View view;
        view = finder.findRequiredView(source, R.id.img_des, "field 'mImgDes' and method 'onViewClicked'");
        target.mImgDes = finder.castView(view, R.id.img_des, "field 'mImgDes'");
        // Both image listeners forward to the same onViewClicked, which tells the two apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_src, "field 'mImgSrc' and method 'onViewClicked'");
        target.mImgSrc = finder.castView(view, R.id.img_src, "field 'mImgSrc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIdCartonView = finder.castView(finder.findRequiredView(source, R.id.id_carton_view, "field 'mIdCartonView'"), R.id.id_carton_view, "field 'mIdCartonView'");
        target.mIdTip = finder.castView(finder.findRequiredView(source, R.id.id_tip, "field 'mIdTip'"), R.id.id_tip, "field 'mIdTip'");
        target.mIdProgressLayout = finder.castView(finder.findRequiredView(source, R.id.id_progress_layout, "field 'mIdProgressLayout'"), R.id.id_progress_layout, "field 'mIdProgressLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind assigned, in the same set of seven.
        target.mIdTitleBar = null;
        target.mIdProgress = null;
        target.mImgDes = null;
        target.mImgSrc = null;
        target.mIdCartonView = null;
        target.mIdTip = null;
        target.mIdProgressLayout = null;
    }
}
