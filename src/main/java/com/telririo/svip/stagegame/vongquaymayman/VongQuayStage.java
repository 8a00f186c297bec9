/*
 * Draws a prize wheel overlay and relays its taps to the server through SendData: spinning, buying
 * spins and closing. setGift builds the slot labels on the wheel and the purchase list from
 * BaseInfo, and must run before a result arrives, because onGameOver counts the wheel's label
 * children to find the slot's angle. onJoinVongQuay shows the overlay with the spins and balance.
 * onGameOver animates the spin and reveals the prize when it stops. omMuaVongQuay adds bought
 * spins to the kept count, and onExit hides the overlay.
 */
package com.telririo.svip.stagegame.vongquaymayman;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.MiniGameStage;
import com.telririo.svip.statics.Res;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The Vòng quay overlay: the wheel with the prize of each slot (BaseInfo.vongQuaySlots), the spins
 * left, the ways to buy spins, the last prize and the balance. "Quay" spins once and a tap on a way
 * buys it; a result turns the wheel until the won slot is under the pointer.
 */
public class VongQuayStage extends MiniGameStage {
    /**
     * Radius of the disc in pixels, so the disc is 220 wide; slot labels sit at 0.72 of it, about
     * 79 px from the centre.
     */
    private static final float RADIUS = 110;

    /**
     * Child 0 is always the disc image and every later child is one slot label; setGift and
     * onGameOver both rely on this order.
     */
    private Group wheel = new Group();
    private Group mua = new Group();
    private Label lblLuot, lblMoney, lblResult;
    /**
     * Spins left as last set, kept so that a purchase can add to it.
     */
    private int luot;

    public VongQuayStage(MainScreen screen, Viewport viewport) {
        super(screen, viewport, "VÒNG QUAY", 560, 340);
        lblTitle.setPosition(330, 290);

        Image disc = new Image(ResourceManager.shared().atlasHup.findRegion("event_xoay"));
        disc.setSize(2 * RADIUS, 2 * RADIUS);
        wheel.setSize(disc.getWidth(), disc.getHeight());
        // The wheel turns around the disc's centre, so the slot labels circle under the fixed
        // pointer.
        wheel.setOrigin(Align.center);
        wheel.setPosition(40, 50);
        wheel.addActor(disc);
        group.addActor(wheel);
        Label pointer = new Label("V", FontManager.getInstance().lblFontBold24);
        pointer.setColor(Color.RED);
        // The red V is centred over the wheel and sits 12 px below its top edge so it overlaps the
        // rim; whatever label is at 90 degrees is under it.
        pointer.setPosition(wheel.getX() + wheel.getWidth() / 2 - pointer.getWidth() / 2, wheel.getY() + wheel.getHeight() - 12);
        group.addActor(pointer);

        lblLuot = label(330, 235, FontManager.getInstance().lblFontBold20);
        lblResult = label(330, 190, FontManager.getInstance().lblFontBold22);
        lblResult.setColor(Color.YELLOW);
        label(330, 165, FontManager.getInstance().lblFontBold14).setText("Mua lượt:");
        group.addActor(mua);
        lblMoney = label(330, 20, FontManager.getInstance().lblFontBold18);
        // Spinning only sends the request; the wheel moves when the result comes back in
        // onGameOver.
        addButton("Quay", 0, new Runnable() {
            @Override
            public void run() {
                SendData.onQuayVongQuay();
            }
        }).setPosition(wheel.getX() + RADIUS - 32, wheel.getY() + RADIUS - 32);

        // Closing sends the leave request; hiding the overlay is done in onExit.
        addClose(new Runnable() {
            @Override
            public void run() {
                SendData.onExitVongQuay();
            }
        });
    }

    /**
     * An empty label at a fixed spot in the panel; callers set its text later.
     */
    private Label label(float x, float y, Label.LabelStyle style) {
        Label lbl = new Label("", style);
        lbl.setPosition(x, y);
        group.addActor(lbl);
        return lbl;
    }

    /**
     * Lays the slots of BaseInfo.vongQuaySlots around the wheel and lists the ways to buy spins.
     */
    public void setGift() {
        // Copies of the shared lists, so the layout works on their contents as they were at this
        // call.
        final ArrayList<VongQuaySlot> slots = new ArrayList<VongQuaySlot>(BaseInfo.gI().vongQuaySlots);
        final ArrayList<VongQuayMuaLuotInfo> infos = new ArrayList<VongQuayMuaLuotInfo>(BaseInfo.gI().vongQuayMuaLuotInfos);
        // Drops the old slot labels but keeps the disc at index 0, so calling setGift again does
        // not stack labels.
        while (wheel.getChildren().size > 1)
            wheel.removeActorAt(1, true);
        for (int i = 0; i < slots.size(); i++) {
            // Slot i sits at 90 degrees plus i equal steps counter-clockwise; with 8 slots that is
            // 90, 135, 180 and so on, so slot 0 starts under the pointer.
            float angle = 90 + i * 360f / slots.size();
            Label lbl = new Label(BaseInfo.formatMoney(slots.get(i).money), FontManager.getInstance().lblFontBold14);
            lbl.setAlignment(Align.center);
            lbl.setSize(70, 20);
            float cx = wheel.getWidth() / 2 + RADIUS * 0.72f * (float) Math.cos(Math.toRadians(angle));
            float cy = wheel.getHeight() / 2 + RADIUS * 0.72f * (float) Math.sin(Math.toRadians(angle));
            // Centres the 70 by 20 label on that point.
            lbl.setPosition(cx, cy, Align.center);
            wheel.addActor(lbl);
        }
        mua.clear();
        for (int i = 0; i < infos.size(); i++) {
            // The tap sends the way's list index, the same index omMuaVongQuay uses to look up how
            // many spins were bought.
            final int id = i;
            Label lbl = new Label(infos.get(i).soLuot + " lượt - " + BaseInfo.formatMoney(infos.get(i).gia) + " Xu",
                    FontManager.getInstance().lblFontBold14);
            // Ways are stacked 24 px apart going down from y 135, under the heading at 165.
            lbl.setPosition(330, 135 - i * 24);
            lbl.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    SendData.onMuaVongQuay(id);
                }
            });
            mua.addActor(lbl);
        }
    }

    /**
     * i32 spins left, i64 balance. Opens the overlay.
     */
    public void onJoinVongQuay(Message msg) {
        try {
            final int luot = msg.reader().readInt();
            final long money = msg.reader().readLong();
            setLuot(luot);
            lblMoney.setText("Số dư: " + BaseInfo.formatMoney(money));
            lblResult.setText("");
            group.setVisible(true);
            Res.MINIGAME_POSITION = 0;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * i32 index of the won slot, i64 prize, i64 balance, i32 spins left. The prize and balance
     * show once the wheel stops.
     */
    public void onGameOver(Message msg) {
        try {
            final int slot = msg.reader().readInt();
            final long prize = msg.reader().readLong();
            final long money = msg.reader().readLong();
            final int luot = msg.reader().readInt();
            // The balance is stored at once, while its label waits for the wheel to stop.
            BaseInfo.gI().mainInfo.money = money;
            setLuot(luot);
            // Clears the previous prize so it does not show during the spin.
            lblResult.setText("");
            // The slot count is the wheel's children minus the disc; max keeps it at 1 when no
            // labels are laid out, avoiding a division by zero.
            int n = Math.max(1, wheel.getChildren().size - 1);
            // Turning by minus the slot's steps brings that slot back to 90 degrees, under the
            // pointer; with 8 slots and slot 3 the target is -135.
            float target = -slot * 360f / n;
            wheel.clearActions();
            // Cuts the rotation left by earlier spins to under one turn, keeping its sign, so the
            // next rotateTo does not unwind many turns; -1215 becomes -135.
            wheel.setRotation(wheel.getRotation() % 360);
            // Three extra turns before stopping: in the example, rotateTo -1215 over 2.5 seconds,
            // slowing at the end, then the run action shows the prize and balance.
            wheel.addAction(Actions.sequence(
                    Actions.rotateTo(target - 3 * 360, 2.5f, Interpolation.pow3Out),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            lblResult.setText("+" + BaseInfo.formatMoney(prize) + " Xu");
                            lblMoney.setText("Số dư: " + BaseInfo.formatMoney(money));
                        }
                    })));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onExit() {
        // Stops a spin in progress, which also drops its pending prize and balance update.
        wheel.clearActions();
        group.setVisible(false);
    }

    /**
     * A purchase of spins: the id of the way bought and the new balance.
     */
    public void omMuaVongQuay(final int id, final long moneyCoin) {
        BaseInfo.gI().mainInfo.money = moneyCoin;
        ArrayList<VongQuayMuaLuotInfo> infos = BaseInfo.gI().vongQuayMuaLuotInfos;
        // An id outside the list leaves the spins as they were, while the balance below is still
        // updated.
        if (id >= 0 && id < infos.size())
            setLuot(luot + infos.get(id).soLuot);
        lblMoney.setText("Số dư: " + BaseInfo.formatMoney(moneyCoin));
    }

    /**
     * Every change to the spins goes through here, so the kept count and its label stay in step.
     */
    private void setLuot(int luot) {
        this.luot = luot;
        lblLuot.setText("Lượt quay: " + luot);
    }
}
