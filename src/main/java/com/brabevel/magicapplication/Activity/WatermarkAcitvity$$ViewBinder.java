/*
 * Copies the five views that WatermarkAcitvity marks with @Bind out of an inflated view tree into
 * that activity's fields, and later clears them. bind looks up each id in source through the
 * ButterKnife finder, casts the view to the field's type and stores it; unbind sets the same five
 * fields back to null. The class sits in the activity's package and is typed on T extends
 * WatermarkAcitvity, so it can write the package-private fields directly.
 */
package com.brabevel.magicapplication.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brabevel.magicapplication.R;

public class WatermarkAcitvity$$ViewBinder<T extends WatermarkAcitvity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each pair finds a required view by id and then casts it. The quoted text names the field
        // in the error ButterKnife raises when the id is missing or the view has the wrong type,
        // so one absent view stops the binding.
        view = finder.findRequiredView(source, R.id.id_title_bar_watermark, "field 'mIdTitleBar'");
        target.mIdTitleBar = finder.castView(view, R.id.id_title_bar_watermark, "field 'mIdTitleBar'");
        view = finder.findRequiredView(source, R.id.id_name_watermark_view01, "field 'mIdNameWatermarkView01'");
        target.mIdNameWatermarkView01 = finder.castView(view, R.id.id_name_watermark_view01, "field 'mIdNameWatermarkView01'");
        view = finder.findRequiredView(source, R.id.id_name_watermark_view02, "field 'mIdNameWatermarkView02'");
        target.mIdNameWatermarkView02 = finder.castView(view, R.id.id_name_watermark_view02, "field 'mIdNameWatermarkView02'");
        view = finder.findRequiredView(source, R.id.id_name_watermark_view03, "field 'mIdNameWatermarkView03'");
        target.mIdNameWatermarkView03 = finder.castView(view, R.id.id_name_watermark_view03, "field 'mIdNameWatermarkView03'");
        view = finder.findRequiredView(source, R.id.id_name_watermark_view04, "field 'mIdNameWatermarkView04'");
        target.mIdNameWatermarkView04 = finder.castView(view, R.id.id_name_watermark_view04, "field 'mIdNameWatermarkView04'");
    }

    @Override
    public void unbind(T target) {
        // Drops the activity's references to its views; after unbind these fields read null.
        target.mIdTitleBar = null;
        target.mIdNameWatermarkView01 = null;
        target.mIdNameWatermarkView02 = null;
        target.mIdNameWatermarkView03 = null;
        target.mIdNameWatermarkView04 = null;
    }
}
