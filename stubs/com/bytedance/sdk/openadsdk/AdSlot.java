// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): a plain stand-in that never shows an ad.
package com.bytedance.sdk.openadsdk;

/**
 * What an ad request asks for: the slot's code id (deep links and image size are taken and not used: no ad is shown).
 */
public class AdSlot {
    private String mCodeId;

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
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
