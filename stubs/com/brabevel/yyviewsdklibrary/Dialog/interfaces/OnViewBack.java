// Stand-in for the maker's view library (com.brabevel.yyviewsdklibrary), written from its callers in this app.
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

import android.view.View;

import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;

/** Hands a custom dialog and its inflated content view to the caller, which wires the parts up. */
public interface OnViewBack {
    void result(XDialog dialog, View view);
}
