package com.telririo.svip.gamemini;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Group;
import com.telririo.svip.object.ButtonSlot;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

/**
 * The mini-game icons shown over the menu. An icon asks the server to join its mini-game and puts
 * that overlay first in the input chain; the join reply opens the overlay.
 */
public class GameMiniSelect extends GameStage {
    private Group group = new Group();
    private ButtonSlot btnTaiXiu, btnPokerMini, btnBauCua, btnVongQuay;

    public GameMiniSelect(MainScreen screen, Viewport viewport) {
        super(screen, viewport);
        btnTaiXiu = new ButtonSlot("btn_dialog", "Tài\nXỉu") {
            @Override
            public void precessClicked() {
                SendData.onJoinTaiXiu();
                screen.setInput(screen.taiXiuStage);
            }
        };
        btnPokerMini = new ButtonSlot("btn_dialog", "Poker\nMini") {
            @Override
            public void precessClicked() {
                SendData.onJoinPokerMini();
                screen.setInput(screen.pokerMiniStage);
            }
        };
        btnBauCua = new ButtonSlot("btn_dialog", "Bầu\nCua") {
            @Override
            public void precessClicked() {
                SendData.onJoinBauCua();
                screen.setInput(screen.bauCuaStage);
            }
        };
        btnVongQuay = new ButtonSlot("btn_dialog", "Vòng\nQuay") {
            @Override
            public void precessClicked() {
                SendData.onJoinVongQuay();
                screen.setInput(screen.vongQuayStage);
            }
        };
        ButtonSlot[] icons = {btnTaiXiu, btnPokerMini, btnBauCua, btnVongQuay};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setPosition(0, (icons.length - 1 - i) * (icons[i].getHeight() + 10));
            group.addActor(icons[i]);
        }
        group.setSize(icons[0].getWidth(), icons.length * (icons[0].getHeight() + 10) - 10);
        group.setPosition(110, 270 - group.getHeight() / 2);
        addActor(group);
    }

    public void setVisible(boolean visible) {
        group.setVisible(visible);
    }
}
