// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): a plain stand-in that never shows an ad.
package com.bytedance.sdk.openadsdk;

/**
 * What an ad request asks for: the slot's code id, deep links, the accepted image size.
 */
public class AdSlot {
    private String mCodeId;
    private boolean mSupportDeepLink;
    private int mImgWidth;
    private int mImgHeight;

    public String getCodeId() {
        return mCodeId;
    }

    public static class Builder {
        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            mSlot.mSupportDeepLink = support;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            mSlot.mImgWidth = width;
            mSlot.mImgHeight = height;
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
