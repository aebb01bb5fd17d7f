/*
 * Callback interface that reports a success flag and a message string.
 */
package com.brabevel.magicapplication.AD;

/**
 * General result callback: whether it succeeded, plus a message (the failure reason or the result).
 */
public interface OnBasicListener {
    void result(boolean isSuccess, String msg);
}
