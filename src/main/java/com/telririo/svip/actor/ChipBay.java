/*
 * A hidden, untouchable 28x28 chip image with a label beside it; setMoneyChip stores the amount,
 * writes it formatted by BaseInfo.formatMoney and makes the whole group visible.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ResourceManager;

/**
 * A chip with the amount it stands for. The amount sits to the right of the chip, or to its left
 * after setPoslblMoney.
 */
public class ChipBay extends Group {
    public Image bgTien;
    public Label lb_sochip;
    /**
     * The raw amount last set, kept apart from the formatted text shown.
     */
    public long money;

    public ChipBay() {
        bgTien = new Image(ResourceManager.shared().chipRegions[0][0]);
        bgTien.setSize(28, 28);
        addActor(bgTien);
        lb_sochip = new Label("", ResourceManager.shared().lblFontNew14);
        lb_sochip.setAlignment(Align.left);
        lb_sochip.setPosition(32, 4);
        addActor(lb_sochip);
        setSize(28, 28);
        setTouchable(Touchable.disabled);
        setVisible(false);
    }

    public void setMoneyChip(long money) {
        this.money = money;
        lb_sochip.setText(BaseInfo.formatMoney(money));
        bgTien.setVisible(true);
        lb_sochip.setVisible(true);
        setVisible(true);
    }

    public void setPoslblMoney() {
        lb_sochip.setAlignment(Align.right);
        lb_sochip.setWidth(100);
        // Right-aligned in a 100-wide box at x -104, so the text ends 4 left of the chip at x 0.
        lb_sochip.setPosition(-104, 4);
    }
}
