// Stand-in for the maker's view library (com.brabevel.yyviewsdklibrary), written from its callers in this app.
package com.brabevel.yyviewsdklibrary.Dialog.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A plain title-less dialog; YYSDK.showDefine fills it with the caller's layout.
 */
public class XDialog extends Dialog {

    public XDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
