package com.telririo.svip.object;

/**
 * Element type of BaseInfo.listPurchaseIOS; nothing fills that list, only its size is read.
 */
public class ProductPurchase {
}
