// Stand-in for the maker's view library (com.brabevel.yyviewsdklibrary), written from its callers in this app.
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

/** Called when the user dismisses a confirm dialog with its cancel button. */
public interface OnCancelListener {
    void onCancel();
}
