// Stand-in for the maker's view library (com.brabevel.yyviewsdklibrary), written from its callers in this app.
package com.brabevel.yyviewsdklibrary;

/**
 * Release signing certificates that YYSDK.isRightSign accepts, as the hex SHA-256 digest of the certificate.
 */
public enum SignEnum {
    hao("436e489a466474ef6f25952d76700808babdf5cf4ca8c93056f93fea2a3a1cd5");

    private final String sign;

    SignEnum(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }
}
