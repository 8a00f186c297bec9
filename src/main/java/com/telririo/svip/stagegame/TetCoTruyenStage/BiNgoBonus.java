/*
 * Modal bonus picker that dims the screen, shows a dialog with three prize items side by side, and
 * sends a selection request when an item is clicked. Each click stores that item's index in
 * idSelect before calling SendData.sendSelectKBonus(). setValue later uses the stored index to
 * choose which item gets the first amount from the reply message. reset passes on to the three
 * items so the dialog can be shown again.
 */
package com.telririo.svip.stagegame.TetCoTruyenStage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;

import java.io.IOException;
import java.util.ArrayList;

public class BiNgoBonus extends Group {
    private Image bg;
    private Label title, lbl_thongbao;
    private ItemHaiLocBonus item1, item2, item3;
    private ArrayList<ItemHaiLocBonus> arrayList = new ArrayList<>();
    /**
     * Index into arrayList of the item last clicked. It stays 0 until a click, so a reply read
     * before any click goes to item1.
     */
    private int idSelect = 0;

    public BiNgoBonus() {
        Image imgBlack = new Image(ResourceManager.shared().atlasHup.findRegion("bkgwaiting"));
        imgBlack.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        imgBlack.setSize(960, 540);
        // Keeps the image's own RGB and only sets alpha to 0.9, so the backdrop dims what lies
        // behind it.
        imgBlack.setColor(imgBlack.getColor().r, imgBlack.getColor().g, imgBlack.getColor().b, 0.9f);

        bg = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("bg_dialog1"));
        // Centres the dialog background on the 960x540 backdrop, which is also the size given to
        // this group.
        bg.setPosition(imgBlack.getX(Align.center) - bg.getWidth() / 2f, imgBlack.getY(Align.center) - bg.getHeight() / 2f);

        setSize(imgBlack.getWidth(), imgBlack.getHeight());

        title = new Label("BONUS", ResourceManager.shared().lbldialog);
        title.setWidth(200);
        title.setAlignment(Align.center);
        title.setPosition(bg.getX(Align.center) - title.getWidth() / 2f, bg.getY(Align.top) - 82);
        title.setFontScaleY(0.8f);

        lbl_thongbao = new Label("Hãy lựa chọn phần quà dành cho mình", FontManager.getInstance().lblFont20);
        lbl_thongbao.setAlignment(Align.center);
        lbl_thongbao.setWidth(600);
        lbl_thongbao.setColor(Color.valueOf("023122"));

        item1 = new ItemHaiLocBonus();
        item1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // This index must match the item's position in arrayList (item1 is added first),
                // because setValue indexes the list with it.
                idSelect = 0;
                SendData.sendSelectKBonus();
            }
        });

        item2 = new ItemHaiLocBonus();
        item2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                idSelect = 1;
                SendData.sendSelectKBonus();
            }
        });

        item3 = new ItemHaiLocBonus();
        item3.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                idSelect = 2;
                SendData.sendSelectKBonus();
            }
        });

        arrayList.add(item1);
        arrayList.add(item2);
        arrayList.add(item3);

        // item2 is centred on the dialog, 150 above its bottom edge. item3 and item1 are then
        // placed 50 to its right and left, so item2 has to be positioned first.
        item2.setPosition(bg.getX(Align.center) - item2.getWidth() / 2f, bg.getY() + 150);
        item3.setPosition(item2.getX(Align.right) + 50, item2.getY());
        item1.setPosition(item2.getX() - item1.getWidth() - 50, item2.getY());

        lbl_thongbao.setPosition(bg.getX(Align.center) - lbl_thongbao.getWidth()/2f, 130);

        lbl_thongbao.setTouchable(Touchable.disabled);

        addActor(imgBlack);
        addActor(bg);
        addActor(title);
        addActor(lbl_thongbao);
        addActor(item1);
        addActor(item2);
        addActor(item3);

    }

    public void reset() {
        item1.reset();
        item2.reset();
        item3.reset();
    }

    /**
     * Reads the reply in a fixed order. The first int goes to the selected item with flag 1, the
     * second is read and discarded, then one int goes to each other item in list order with flag
     * 0. Example with idSelect = 1 and ints a, b, c, d: item2 gets a, b is skipped, item1 gets c
     * and item3 gets d.
     */
    public void setValue(Message message) {
        try {
            arrayList.get(idSelect).setMoney(message.reader().readInt(), 1);
            message.reader().readInt();
            for (int i = 0; i < arrayList.size(); i++) {
                if (i != idSelect) {
                    arrayList.get(i).setMoney(message.reader().readInt(), 0);
                }
            }
        } catch (IOException e) {
            // If the read stops early, items that were already set keep their new amounts and the
            // rest keep their previous ones.
            e.printStackTrace();
        }
    }
}
