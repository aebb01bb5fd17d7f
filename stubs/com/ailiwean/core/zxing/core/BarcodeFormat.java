// Stand-in for the scanner library's BarcodeFormat (com.ailiwean.core.zxing.core): the code kinds zxing core reads, by the same names.
package com.ailiwean.core.zxing.core;

public enum BarcodeFormat {
    AZTEC, CODABAR, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, MAXICODE, PDF_417, QR_CODE,
    RSS_14, RSS_EXPANDED, UPC_A, UPC_E, UPC_EAN_EXTENSION;

    /** The same kind named by zxing core. */
    public static BarcodeFormat of(com.google.zxing.BarcodeFormat format) {
        return valueOf(format.name());
    }
}
