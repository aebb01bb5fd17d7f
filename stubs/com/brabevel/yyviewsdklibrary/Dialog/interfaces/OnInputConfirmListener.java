// Stand-in for the maker's view library (com.brabevel.yyviewsdklibrary), written from its callers in this app.
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

/** Called with the text typed into an input dialog when it is confirmed. */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
