// Stand-in for the maker's view library (com.brabevel.yyviewsdklibrary), written from its callers in this app.
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

/** Called when the user presses the confirm button of a dialog. */
public interface OnConfirmListener {
    void onConfirm();
}
