/*
 * Fills OcrActivity's title bar and result text fields from the layout by id, failing if either
 * view is missing, and clears both in unbind. No click listeners are attached here, so taps on the
 * title bar go to the listener set in onCreate.
 */
package com.brabevel.magicapplication.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brabevel.magicapplication.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class OcrActivity$$ViewBinder<T extends OcrActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_ocr_title, "field 'mIdTitleBar'");
        target.mIdTitleBar = finder.castView(view, R.id.id_ocr_title, "field 'mIdTitleBar'");
        view = finder.findRequiredView(source, R.id.id_ocr_result, "field 'mIdOcrResult'");
        target.mIdOcrResult = finder.castView(view, R.id.id_ocr_result, "field 'mIdOcrResult'");
    }

    @Override
    public void unbind(T target) {
        target.mIdTitleBar = null;
        target.mIdOcrResult = null;
    }
}
