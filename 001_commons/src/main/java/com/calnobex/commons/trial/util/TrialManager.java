package com.calnobex.commons.trial.util;

/**
 * Holds the product whose trial runs and answers whether a registration key is valid for it.
 */
public abstract class TrialManager {
    private final String productID;
    private final boolean isWeb;

    /**
     * Product and web flag are fixed at construction.
     */
    protected TrialManager(String productID, boolean isWeb) {
        this.productID = productID;
        this.isWeb = isWeb;
    }

    public String getProductID() {
        return productID;
    }

    public boolean isWeb() {
        return isWeb;
    }

    /**
     * Answers whether regcode is valid for licenseOwner for this product.
     */
    public abstract boolean isValidRegKey(String licenseOwner, String regcode);
}
