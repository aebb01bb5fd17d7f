package com.brabevel.magicapplication.AD;

/**
 * 通用结果回调：是否成功，以及附带的信息（失败原因或结果）
 */
public interface OnBasicListener {
    void result(boolean isSuccess, String msg);
}
