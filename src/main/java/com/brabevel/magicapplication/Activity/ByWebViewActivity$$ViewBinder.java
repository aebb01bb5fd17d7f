/*
 * Binds ByWebViewActivity's title bar and web view fields to their views through ButterKnife, and
 * sets them back to null on unbind.
 */
package com.brabevel.magicapplication.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brabevel.magicapplication.R;

public class ByWebViewActivity$$ViewBinder<T extends ByWebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the ID is not in the bound layout, so both views must be
        // present in it.
        view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
        target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
        view = finder.findRequiredView(source, R.id.id_yy_webview, "field 'mYyWebView'");
        target.mYyWebView = finder.castView(view, R.id.id_yy_webview, "field 'mYyWebView'");
    }

    @Override public void unbind(T target) {
        target.mIdTitleBar = null;
        target.mYyWebView = null;
    }
}
