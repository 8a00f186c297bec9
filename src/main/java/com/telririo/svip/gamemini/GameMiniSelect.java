/*
 * Puts a "Mini" toggle button on the screen, with a hidden column of four mini-game icons above
 * it. A tap on Mini flips the column's visibility. A tap on an icon sends that game's join request
 * and then goes through open, which passes input to the overlay and closes the column. Every frame
 * act moves the button and the column to match the screen's state, and setVisible hides the column
 * whenever it hides the button.
 */
package com.telririo.svip.gamemini;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Group;
import com.telririo.svip.object.ButtonSlot;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

/**
 * The mini-game button shown over the menu and the games. It opens a column of icons; an icon
 * asks the server to join its mini-game and puts that overlay first in the input chain; the join
 * reply opens the overlay.
 */
public class GameMiniSelect extends GameStage {
    private Group group = new Group();
    private ButtonSlot btnMini, btnTaiXiu, btnPokerMini, btnBauCua, btnVongQuay;

    public GameMiniSelect(MainScreen screen, Viewport viewport) {
        super(screen, viewport);
        btnTaiXiu = new ButtonSlot("btn_dialog", "Tài\nXỉu") {
            @Override
            public void precessClicked() {
                SendData.onJoinTaiXiu();
                open(screen.taiXiuStage);
            }
        };
        btnPokerMini = new ButtonSlot("btn_dialog", "Poker\nMini") {
            @Override
            public void precessClicked() {
                SendData.onJoinPokerMini();
                open(screen.pokerMiniStage);
            }
        };
        btnBauCua = new ButtonSlot("btn_dialog", "Bầu\nCua") {
            @Override
            public void precessClicked() {
                SendData.onJoinBauCua();
                open(screen.bauCuaStage);
            }
        };
        btnVongQuay = new ButtonSlot("btn_dialog", "Vòng\nQuay") {
            @Override
            public void precessClicked() {
                SendData.onJoinVongQuay();
                open(screen.vongQuayStage);
            }
        };
        ButtonSlot[] icons = {btnTaiXiu, btnPokerMini, btnBauCua, btnVongQuay};
        for (int i = 0; i < icons.length; i++) {
            // The icons are stacked from the bottom up, so the first one ends up highest. With
            // icon height h, icon i sits at (3 - i) * (h + 10): the first at 3(h + 10), the last
            // at 0, with 10 between neighbours.
            icons[i].setPosition(0, (icons.length - 1 - i) * (icons[i].getHeight() + 10));
            group.addActor(icons[i]);
        }
        // The height is 4(h + 10) - 10 = 4h + 30, which is exactly the top edge of the highest
        // icon, 3(h + 10) + h, so the group has no spare gap at the top.
        group.setSize(icons[0].getWidth(), icons.length * (icons[0].getHeight() + 10) - 10);
        btnMini = new ButtonSlot("btn_dialog", "Mini") {
            @Override
            public void precessClicked() {
                group.setVisible(!group.isVisible());
            }
        };
        btnMini.setPosition(80, 0);
        // The column shares the button's x and starts 10 above its top edge, so it opens upward
        // from the button.
        group.setPosition(btnMini.getX(), btnMini.getY(Align.top) + 10);
        // The column starts closed; only the Mini button's toggle opens it.
        group.setVisible(false);
        addActor(group);
        addActor(btnMini);
    }

    /**
     * The overlay gets the input straight away, before the server replies to the join request. The
     * column is closed so it does not stay open once the overlay is up.
     */
    private void open(GameStage overlay) {
        screen.setInput(overlay);
        group.setVisible(false);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Slot 21's footer fills the bottom left.
        btnMini.setX(screen.stateGame == MainScreen.StateGame.SLOT_TETCOTRUYEN ? 660 : 80);
        group.setX(btnMini.getX());
    }

    /**
     * Showing the button again does not reopen the column. Hiding it always closes the column, so
     * the column never stays up without its button.
     */
    public void setVisible(boolean visible) {
        btnMini.setVisible(visible);
        if (!visible)
            group.setVisible(false);
    }
}
