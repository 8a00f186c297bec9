/*
 * A dimmed full-screen backdrop, a centered panel and a title frame the nine items, which sit at
 * fixed points with mixed scales. A gold total label and a hidden BiNgoBonus panel are added last.
 * onShow calls reset before showing, so each round starts with no queued picks and a zero total.
 * reconnect rebuilds a round from a list of revealed values, and showHaiLocBonus reveals the bonus
 * panel after a 1.5 s delay.
 */
package com.telririo.svip.stagegame.TetCoTruyenStage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

/**
 * Bonus pick screen with nine Bingo items. A click sends a pick request, and setValue applies each
 * reply to the items in the order they were clicked.
 */
public class GameBonus extends Group {
    private Label lblTongtien;
    private Label title;
    private Image bg;
    private TetCoTruyenStage tetCoTruyenStage;
    /**
     * A list index is the item id stored in idSelect.
     */
    private ArrayList<Bingo> bingoArrayList = new ArrayList<>();
    private BiNgoBonus hailocBonus;
    /**
     * Queue of item indexes that were clicked but have no reply yet, oldest first. setValue takes
     * from the front, and reset empties it.
     */
    private ArrayList<Integer> idSelect = new ArrayList<>();

    public GameBonus(final TetCoTruyenStage tetCoTruyenStage) {
        this.tetCoTruyenStage = tetCoTruyenStage;
        Image image = new Image(ResourceManager.shared().atlasHup.findRegion("bkgwaiting"));
        image.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        image.setSize(960, 540);
        image.setColor(image.getColor().r, image.getColor().g, image.getColor().b, 0.9f);
        bg = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("bg_gameBonus"));
        bg.setPosition(960 / 2 - bg.getWidth() / 2, 540 / 2 - bg.getHeight() / 2);

        title = new Label("GAME BONUS", ResourceManager.shared().lbldialog);
        title.setWidth(200);
        title.setAlignment(Align.center);
        title.setPosition(bg.getX(Align.center) - title.getWidth() / 2, bg.getY(Align.top) - 60);
        title.setFontScaleY(0.8f);
        addActor(image);
        addActor(bg);
        addActor(title);

        for (int i = 0; i < 9; i++) {
            final Bingo bingo = new Bingo();
            bingo.setOrigin(Align.center);
            // Gives each listener its own final copy of the loop index.
            final int index = i;
            // Queues the pick and disables that item so it cannot be sent twice. setValue takes
            // the oldest pick still waiting for its reply.
            bingo.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    idSelect.add(index);
                    bingo.setTouchable(Touchable.disabled);
                    SendData.sendGameMiniCoTruyen();
                }
            });
            bingoArrayList.add(bingo);
            addActor(bingo);
        }
        // Items 0, 6 and 8 keep scale 1. The others shrink around their centers, which setOrigin
        // set above.
        bingoArrayList.get(1).setScale(0.9f);
        bingoArrayList.get(2).setScale(0.7f);
        bingoArrayList.get(3).setScale(0.9f);
        bingoArrayList.get(4).setScale(0.8f);
        bingoArrayList.get(5).setScale(0.8f);
        bingoArrayList.get(7).setScale(0.9f);

        // Each position is an item's lower-left corner in this group's coordinates.
        bingoArrayList.get(0).setPosition(30, 50);
        bingoArrayList.get(1).setPosition(70, 340);
        bingoArrayList.get(2).setPosition(480, 270);
        bingoArrayList.get(3).setPosition(210, 380);
        bingoArrayList.get(4).setPosition(300, 240);
        bingoArrayList.get(5).setPosition(400, 100);
        bingoArrayList.get(6).setPosition(160, 200);
        bingoArrayList.get(7).setPosition(660, 320);
        bingoArrayList.get(8).setPosition(560, 30);

        lblTongtien = new Label("Tổng Vàng:\n10", ResourceManager.shared().lbldialog_tct);
        lblTongtien.setAlignment(Align.center);
        lblTongtien.setSize(150, 50);
        lblTongtien.setColor(Color.ORANGE);
        // The label's right edge sits 80 px left of the background's right edge.
        lblTongtien.setPosition(bg.getX(Align.right) - lblTongtien.getWidth() - 80, bg.getY() + 200);
        hailocBonus = new BiNgoBonus();
        // The bonus panel shares the background's lower-left corner.
        hailocBonus.setPosition(bg.getX(), bg.getY());
        hailocBonus.setVisible(false);
        addActor(lblTongtien);
        addActor(hailocBonus);
    }

    /**
     * Clears the items, the bonus panel, the total and the picks still waiting.
     */
    public void reset() {
        for (int i = 0; i < bingoArrayList.size(); i++) {
            bingoArrayList.get(i).reset();
        }
        idSelect.clear();
        hailocBonus.reset();
        hailocBonus.setVisible(false);
        lblTongtien.setText("Tổng Vàng :\n" + "0");
    }

    /**
     * Must follow a click, because with an empty queue remove(0) throws IndexOutOfBoundsException.
     * If items 4 and then 7 are clicked, the first reply reveals item 4 and the second reveals
     * item 7. The total text changes 0.5 s later, so it trails the item's reveal.
     */
    public void setValue(final long value, final long totalMoney) {
        bingoArrayList.get(idSelect.remove(0)).runAction(value);

        addAction(Actions.delay(0.5f, Actions.run(new Runnable() {
            @Override
            public void run() {
                lblTongtien.setText("Tổng Vàng :\n" + BaseInfo.formatmoneyNoChar(totalMoney));
            }
        })));

    }

    public void onShow() {
        reset();
        setVisible(true);
    }

    public void showHaiLocBonus() {
        addAction(Actions.delay(1.5f, Actions.run(new Runnable() {
            @Override
            public void run() {
                hailocBonus.setVisible(true);
            }
        })));

    }

    public BiNgoBonus getHailocBonus() {
        return hailocBonus;
    }

    /**
     * Starts from a reset screen, then puts the i-th value on item i and locks that item. Values
     * land on items by list position, not on the items first clicked. More than nine values reach
     * get(9), which throws IndexOutOfBoundsException.
     */
    public void reconnect(final long totalMoney, ArrayList<Long> values) {
        onShow();
        lblTongtien.setText("Tổng Vàng :\n" + BaseInfo.formatmoneyNoChar(totalMoney));
        for (int i = 0; i < values.size(); i++) {
            bingoArrayList.get(i).runAction(values.get(i));
            bingoArrayList.get(i).setTouchable(Touchable.disabled);
        }
    }

}
