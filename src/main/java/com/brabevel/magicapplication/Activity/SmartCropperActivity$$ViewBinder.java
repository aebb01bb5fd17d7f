/*
 * Connects SmartCropperActivity's crop view and its cancel and done buttons to their fields by id,
 * requiring all three in the layout. Both buttons get a debounced listener that passes the clicked
 * view to onViewClicked, which picks the action by id. The crop view gets no listener, and unbind
 * nulls all three fields.
 */
package com.brabevel.magicapplication.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.magicapplication.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public class SmartCropperActivity$$ViewBinder<T extends SmartCropperActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_crop, "field 'mIvCrop'");
        target.mIvCrop = finder.castView(view, R.id.iv_crop, "field 'mIvCrop'");
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
        target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The debounced listener keeps two taps in one main-loop pass from running the crop and
        // save twice.
        view = finder.findRequiredView(source, R.id.btn_done, "field 'mBtnDone' and method 'onViewClicked'");
        target.mBtnDone = finder.castView(view, R.id.btn_done, "field 'mBtnDone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind(T target) {
        target.mIvCrop = null;
        target.mBtnCancel = null;
        target.mBtnDone = null;
    }
}
