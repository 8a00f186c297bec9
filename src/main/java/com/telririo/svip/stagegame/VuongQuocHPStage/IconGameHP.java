/*
 * Draws one game icon above two stacked value plates, one showing the minimum bet and one showing
 * a jackpot figure that counts up. setMoneyStart sets both labels at once. updateMoneyHu stores a
 * new jackpot target and arms a count that act advances each frame. act, updateMoneyHu and reset
 * share oldMoney, moneySub, time and isUpdate. From construction on, the whole group also scales
 * between 0.9 and 1.0 forever.
 */
package com.telririo.svip.stagegame.VuongQuocHPStage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

import java.util.Random;

public class IconGameHP extends Group {
    /**
     * moneyHu is the latest jackpot target; oldMoney and moneySub hold the start and the signed
     * change of the running count, and reset zeroes both.
     */
    private long moneyHu, moneyCuoc, oldMoney = 0, moneySub = 0;
    private static final float timeMaxUpdate = 2f;
    private boolean isUpdate = false;
    private Image image;
    /**
     * Seconds elapsed in the current count; act compares it with timeMaxUpdate only while isUpdate
     * is set.
     */
    float time = 0;
    private Label lblmoneyHu, lblmoney_cuoc;

    public IconGameHP(String nameIc, long moneyCuoc, int gameID) {
        image = new Image(ResourceManager.shared().atlasThuycung.findRegion(nameIc));
        // This starting text stays until setMoneyStart or a running count replaces it.
        lblmoneyHu = new Label("10000000", FontManager.getInstance().lblFontBold20);
        Image ic_moneyHu = new Image(ResourceManager.shared().atlasThuycung.findRegion("chongame_moneyhu"));
        // Both plates use the same atlas region, so they share one size; each label is sized to
        // its plate and centered on it.
        Image ic_moneyCuoc = new Image(ResourceManager.shared().atlasThuycung.findRegion("chongame_moneyhu"));
        lblmoneyHu.setSize(ic_moneyHu.getWidth(), ic_moneyHu.getHeight());
        lblmoneyHu.setAlignment(Align.center);
        lblmoneyHu.setColor(Color.valueOf("33FFFF"));
        lblmoney_cuoc = new Label("MIN = " + BaseInfo.formatMoney(moneyCuoc), FontManager.getInstance().lblFontBold18);
        lblmoney_cuoc.setColor(Color.valueOf("CCFF33"));
        lblmoney_cuoc.setSize(ic_moneyCuoc.getWidth(), ic_moneyCuoc.getHeight());
        lblmoney_cuoc.setAlignment(Align.center);

        // Layout runs bottom up: the jackpot plate sits at y 0, centered under the icon. The bet
        // plate goes 2 px above it, and the icon sits on top of the bet plate.
        ic_moneyHu.setX(image.getX(Align.center) - ic_moneyHu.getWidth() / 2);
        ic_moneyCuoc.setPosition(ic_moneyHu.getX(), ic_moneyHu.getY(Align.top) + 2);
        image.setY(ic_moneyCuoc.getY(Align.top));
        lblmoney_cuoc.setPosition(ic_moneyCuoc.getX(), ic_moneyCuoc.getY());
        lblmoneyHu.setPosition(ic_moneyHu.getX(), ic_moneyHu.getY());
        addActor(image);
        addActor(ic_moneyCuoc);
        addActor(ic_moneyHu);
        addActor(lblmoneyHu);
        addActor(lblmoney_cuoc);

        // The group takes only the icon's size, so the plates lie outside its bounds; the centered
        // origin makes the pulse scale about the icon's middle.
        setSize(image.getWidth(), image.getHeight());
        setOrigin(Align.center);
        // nextInt(30) + 30 gives 30..59 tenths, so each half of the pulse lasts 3.0 to 5.9 s and
        // separate icons breathe out of step.
        float tenths = new Random().nextInt(30) + 30;
        float timeRun = tenths / 10.f;
        addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, timeRun), Actions.delay(0.2f), Actions.scaleTo(1.0f, 1.0f, timeRun))));
    }

    /**
     * Sets both labels at once without starting a count; a count already running rewrites the
     * jackpot label on its next frame.
     */
    public void setMoneyStart(long moneyCuoc, long moneyHu) {
        this.moneyCuoc = moneyCuoc;
        this.moneyHu = moneyHu;
        lblmoney_cuoc.setText("MIN = " + BaseInfo.formatMoney(moneyCuoc));
        lblmoneyHu.setText("HŨ " + BaseInfo.formatmoneyNoChar(moneyHu));
    }

    /**
     * reset runs first so time restarts at 0. The new count starts from the previous target, not
     * from the value on screen. Example: during a count from 1000 to 4000 showing 2500, an update
     * to 5000 counts from 4000.
     */
    public void updateMoneyHu(long moneyUpdate) {
        reset();
        oldMoney = this.moneyHu;
        this.moneyHu = moneyUpdate;
        moneySub = moneyUpdate - oldMoney;
        isUpdate = true;

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isUpdate) {
            // Counts at moneySub / 2 per second and reaches the target at 2 s.
            // Example: 1000 to 4000 shows 3250 at 1.5 s and 4000 at 2 s.
            if (time >= timeMaxUpdate) {
                // Once time has reached 2 s, the next frame ends the count and writes the exact
                // target, so the label ends on moneyHu even if the last step fell short.
                reset();
                lblmoneyHu.setText("HŨ " + BaseInfo.formatmoneyNoChar(this.moneyHu));
            } else {
                time += delta;
                long moneyAdd = (long) (moneySub * (time / timeMaxUpdate));
                long currentMoney = oldMoney + moneyAdd;
                // Caps the shown value at the target so a long final time step cannot show more
                // than moneyHu.
                currentMoney = currentMoney <= this.moneyHu ? currentMoney : this.moneyHu;
                lblmoneyHu.setText("HŨ " + BaseInfo.formatmoneyNoChar(currentMoney));
            }
        }
    }

    public void reset() {
        oldMoney = 0;
        moneySub = 0;
        isUpdate = false;
        time = 0;
    }

    /**
     * Changes only the label; the moneyCuoc field keeps the value given to setMoneyStart.
     */
    public void setMucCuoc(long mucCuoc) {
        lblmoney_cuoc.setText("MIN = " + BaseInfo.formatMoney(mucCuoc));
    }
}
