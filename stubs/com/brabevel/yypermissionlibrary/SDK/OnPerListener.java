// Stand-in for the permission library's OnPerListener (com.brabevel.yypermissionlibrary): the answer to a permission request.
package com.brabevel.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean isSuccess, String msg);
}
