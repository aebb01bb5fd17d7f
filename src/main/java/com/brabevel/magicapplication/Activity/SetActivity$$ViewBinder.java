/*
 * Binds SetActivity's close icon, three checkboxes and path row from the layout, requiring each to
 * exist. A click on any of these five views goes to the single onViewClicked(View), which tells
 * them apart by id. unbind nulls all five fields, so they are valid only between bind and unbind.
 */
package com.brabevel.magicapplication.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.magicapplication.R;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_set_fin, "field 'mIdSetFin' and method 'onViewClicked'");
        target.mIdSetFin = finder.castView(view, R.id.id_set_fin, "field 'mIdSetFin'");
        // For a checkbox, the click listener runs after the checked state has toggled, so
        // onViewClicked reads the box's new state.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is passed through rather than the field, so the id switch in
                // onViewClicked sees which of the five was tapped.
                target.onViewClicked(p0);
            }
        });

        // The same pattern repeats for each view: find it, store it in its field, then route its
        // clicks to onViewClicked.
        view = finder.findRequiredView(source, R.id.id_set_definition, "field 'mIdSetDefinition' and method 'onViewClicked'");
        target.mIdSetDefinition = finder.castView(view, R.id.id_set_definition, "field 'mIdSetDefinition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.id_set_watermark, "field 'mIdSetWatermark' and method 'onViewClicked'");
        target.mIdSetWatermark = finder.castView(view, R.id.id_set_watermark, "field 'mIdSetWatermark'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.id_set_artwork, "field 'mIdSetArtwork' and method 'onViewClicked'");
        target.mIdSetArtwork = finder.castView(view, R.id.id_set_artwork, "field 'mIdSetArtwork'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The path row is a LinearLayout, not a checkbox, so its click only shows the storage
        // path.
        view = finder.findRequiredView(source, R.id.id_set_path, "field 'mIdSetPath' and method 'onViewClicked'");
        target.mIdSetPath = finder.castView(view, R.id.id_set_path, "field 'mIdSetPath'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind(T target) {
        target.mIdSetFin = null;
        target.mIdSetDefinition = null;
        target.mIdSetWatermark = null;
        target.mIdSetArtwork = null;
        target.mIdSetPath = null;
    }
}
