/*
 * Wires ImgEditActivity's layout into its fields. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target. For the back button it also
 * attaches a click listener that calls onViewClicked. unbind clears the same three fields, so they
 * can be used only between bind and unbind.
 */
package com.brabevel.magicapplication.Activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.imgsdklibrary.widget.photoview.PhotoView;
import com.brabevel.magicapplication.R;

public class ImgEditActivity$$ViewBinder<T extends ImgEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_photo_view, "field 'mIdPhotoView'");
        target.mIdPhotoView = finder.castView(view, R.id.id_photo_view, "field 'mIdPhotoView'");
        view = finder.findRequiredView(source, R.id.id_gridview, "field 'mIdGridview'");
        target.mIdGridview = finder.castView(view, R.id.id_gridview, "field 'mIdGridview'");
        // The description names both the field and the method, so an error about a missing view
        // reports both uses of this id.
        view = finder.findRequiredView(source, R.id.id_back, "field 'mIdBack' and method 'onViewClicked'");
        target.mIdBack = finder.castView(view, R.id.id_back, "field 'mIdBack'");
        // DebouncingOnClickListener drops repeat clicks that arrive in the same main-loop pass, so
        // a fast double tap on back reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mIdPhotoView = null;
        target.mIdGridview = null;
        target.mIdBack = null;
    }
}
