// Stands in for com.ironsource.sdk.data.ProductInfo (ironSource SDK): the product's id only.
package com.ironsource.sdk.data;

public class ProductInfo {
    public String id;
}
