/*
 * Fills the panel text with the product's id, coin amount and price, then shows the dialog. The
 * single buy button closes this dialog and then calls mainGame.ui's purchase step.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Window;
import com.telririo.svip.object.ProductID;

/**
 * Confirms a store product before the purchase goes to the platform's store.
 */
public class DialogInAppPurchase extends BaseDialog {
    public DialogInAppPurchase(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupPanel(this.mainGame, this, "MUA XU") {
            @Override
            protected void build() {
                button("Mua", getWidth() / 2 - 32, 25, new Runnable() {
                    @Override
                    public void run() {
                        // This dialog is closed before the purchase step is called.
                        dialog.onHide();
                        mainGame.ui.onShowInAppPurchase();
                    }
                });
            }
        };
    }

    public void onShow(ProductID product) {
        ((GroupPanel) this.groupDialog).setText("Gói " + product.productid + ": " + BaseInfo.formatMoney(product.xu)
                + " xu, giá " + BaseInfo.formatMoney(product.price) + " đ.");
        onShow();
    }
}
