// Stand-in for the maker's view library (com.brabevel.yyviewsdklibrary), written from its callers in this app.
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

/** Called with the position and label of the entry picked from a popup or list menu. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
