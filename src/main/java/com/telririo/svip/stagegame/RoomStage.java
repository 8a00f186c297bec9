package com.telririo.svip.stagegame;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.TableItem;
import com.telririo.svip.screens.MainScreen;

import java.util.List;

/**
 * A room of a card game: the select-game screen's header and buttons, with the list of tables
 * where the game icons are in the lobby. A tap on a table asks to sit there (at Poker, Xì tố and
 * Liêng with the money picked in DialogRutTien); the back button leaves the room.
 */
public class RoomStage extends SelectGameStage {

    private MyButton btn_back;
    private ScrollPane pane;
    private Table listTable;

    public RoomStage(MainScreen screen) {
        super(screen);
        // The back button takes the exit button's place; the player panel stays placed by it.
        btn_exit.setVisible(false);
        btn_back = new MyButton(ResourceManager.shared().atlasSlotNew.findRegion("btnQuayLai")) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                SendData.onExitRoom();
            }
        };
        btn_back.setPosition(btn_exit.getX(), btn_exit.getY());
        addActor(btn_back);

        listTable = new Table();
        listTable.top();
        pane = new ScrollPane(listTable);
        pane.setScrollingDisabled(true, false);
        pane.setSize(740, 320);
        pane.setPosition(200, 80);
        addActor(pane);
    }

    /**
     * Shows the tables in the order given, one row each.
     */
    public void createScollPane(List<TableItem> tables) {
        listTable.clearChildren();
        for (TableItem table : tables) {
            listTable.add(new TableRow(table)).padBottom(4).row();
        }
        pane.layout();
        pane.setScrollY(0);
    }

    private class TableRow extends Group {

        TableRow(TableItem table) {
            Image bg = new Image(ResourceManager.shared().atlasSvip.findRegion("bgTen"));
            bg.setSize(720, 52);
            setSize(bg.getWidth(), bg.getHeight());
            addActor(bg);
            addLabel("Bàn " + table.id, 20);
            addLabel("Cược " + BaseInfo.formatMoney(table.money), 170);
            addLabel("Tối thiểu " + BaseInfo.formatMoney(table.needMoney), 370);
            addLabel(table.nUser + "/" + table.maxUser, 620);
            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    int game = screen.game.gameID;
                    if (game == 8 || game == 2 || game == 5) {
                        BaseInfo.gI().currentMinMoney = table.needMoney;
                        BaseInfo.gI().currentMaxMoney = table.maxMoney;
                        screen.dialogRutTien.onShow(table.needMoney, table.maxMoney, 1, table.id, game, 0, table.money);
                        return;
                    }
                    screen.dialogWaitting.onShow();
                    SendData.onJoinTable(table.id);
                }
            });
        }

        private void addLabel(String text, float x) {
            Label label = new Label(text, FontManager.getInstance().lblFont18);
            label.setTouchable(Touchable.disabled);
            label.setAlignment(Align.left);
            label.setPosition(x, (getHeight() - label.getPrefHeight()) / 2);
            addActor(label);
        }
    }
}
