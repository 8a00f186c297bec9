package com.telririo.svip.stagegame.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.InputListener;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ButtonSlot;
import com.telririo.svip.screens.MainScreen;

/**
 * The frame the mini-game overlays share: a panel in the middle of the screen with its title,
 * hidden until the game is joined, its buttons, the amounts the user picks from, and the countdown
 * of the games that have one. The panel takes the taps that land on it.
 */
public class MiniGameStage extends GameStage {
    public Group group = new Group();

    protected Label lblTitle, lblTime;
    protected float time;
    /** The amount picked from the chips. */
    protected long chip;
    private Group chips = new Group();
    private long[] chipValues;

    public MiniGameStage(MainScreen screen, Viewport viewport, String title, float width, float height) {
        super(screen, viewport);
        Image bkg = new Image(ResourceManager.shared().atlasHup.findRegion("bkg_setting"));
        bkg.setSize(width, height);
        group.setSize(width, height);
        group.setPosition(480 - width / 2, 270 - height / 2);
        group.addActor(bkg);

        lblTitle = new Label(title, FontManager.getInstance().lblFontBold24);
        lblTitle.setPosition(width / 2 - lblTitle.getWidth() / 2, height - 45);
        group.addActor(lblTitle);
        group.addActor(chips);
        group.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });

        group.setVisible(false);
        addActor(group);
    }

    /**
     * The close button at the top right corner; the overlay adds it after its own widgets, so it
     * stays over them.
     */
    protected void addClose(final Runnable exit) {
        ButtonSlot btnClose = new ButtonSlot("btn_dialog_menu_close", "X") {
            @Override
            public void precessClicked() {
                exit.run();
            }
        };
        btnClose.setPosition(group.getWidth() - btnClose.getWidth() + 10, group.getHeight() - btnClose.getHeight() + 10);
        group.addActor(btnClose);
    }

    /**
     * A button at the bottom of the panel, its left edge the given distance from the right edge.
     */
    protected ButtonSlot addButton(String text, float right, final Runnable action) {
        ButtonSlot btn = new ButtonSlot("btn_dialog", text) {
            @Override
            public void precessClicked() {
                action.run();
            }
        };
        btn.setPosition(group.getWidth() - right, 10);
        group.addActor(btn);
        return btn;
    }

    /**
     * Lists the amounts at (x, y), a tap picking one; the first is picked.
     */
    protected void setChips(long[] values, float x, float y) {
        chips.clear();
        chips.setPosition(x, y);
        chipValues = values;
        chips.toFront();
        for (int i = 0; i < values.length; i++) {
            final int index = i;
            Label lbl = new Label(BaseInfo.formatMoney(values[i]), FontManager.getInstance().lblFontBold18);
            lbl.setPosition(i == 0 ? 0 : chips.getChildren().peek().getRight() + 16, 0);
            lbl.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    pickChip(index);
                    onChip(index);
                }
            });
            chips.addActor(lbl);
        }
        pickChip(0);
    }

    private void pickChip(int index) {
        chip = chipValues[index];
        for (Actor a : chips.getChildren())
            a.setColor(a == chips.getChildren().get(index) ? Color.YELLOW : Color.WHITE);
    }

    /**
     * A tap on the chip of the given index.
     */
    protected void onChip(int index) {
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (time > 0) {
            time = Math.max(0, time - delta);
            lblTime.setText(String.valueOf((int) Math.ceil(time)));
        }
    }
}
