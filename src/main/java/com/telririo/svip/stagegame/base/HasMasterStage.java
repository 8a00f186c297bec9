/*
 * Adds to CasinoStage a start button seen only by the table's master between hands, plus helpers
 * that subclasses use for their move buttons and for picking cards. setMaster recomputes the start
 * button each time the master changes, and disableAllBtnTable hides it. nutBan builds a hidden
 * 100×40 button at a given x. chonBai makes taps on seat 0's hand toggle card selection, and
 * baiChon later collects those selected cards.
 */
package com.telririo.svip.stagegame.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.InputListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;

/**
 * A table whose master starts each hand: the master sees the start button between hands.
 */
public class HasMasterStage extends CasinoStage {
    public MyButton btn_batdau;

    public HasMasterStage(MainScreen screen) {
        // Four seats unless a subclass passes its own count.
        this(screen, 4);
    }

    protected HasMasterStage(MainScreen screen, int numberSeat) {
        super(screen, numberSeat);
        btn_batdau = new MyButton("Bắt đầu", ResourceManager.shared().button_xanh,
                FontManager.getInstance().font_notoSans16, Color.WHITE) {
            @Override
            public void precessClicked() {
                // Hidden before the request goes out, so it can't be tapped again while the hand
                // starts.
                btn_batdau.setVisible(false);
                SendData.onStartGame();
            }
        };
        btn_batdau.setSize(100, 40);
        // Each child is resized to the button's 100×40 as well.
        for (Actor a : btn_batdau.getChildren())
            a.setSize(100, 40);
        btn_batdau.setPosition(425, 160);
        btn_batdau.setVisible(false);
        addActor(btn_batdau);
    }

    @Override
    public void setMaster(String nick) {
        super.setMaster(nick);
        // Shown only when no hand is running, the user is not a spectator and nick is the user's
        // own; a null nick hides it.
        btn_batdau.setVisible(!isPlaying && !BaseInfo.gI().isView && nick != null
                && nick.equals(BaseInfo.gI().mainInfo.nick));
    }

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        btn_batdau.setVisible(false);
    }

    /** A button of the user's own moves, hidden until the user's turn. */
    protected MyButton nutBan(String text, float x, final Runnable click) {
        MyButton b = new MyButton(text, ResourceManager.shared().button_xanh,
                FontManager.getInstance().font_notoSans16, Color.WHITE) {
            @Override
            public void precessClicked() {
                click.run();
            }
        };
        b.setSize(100, 40);
        for (Actor a : b.getChildren())
            a.setSize(100, 40);
        b.setPosition(x, 170);
        b.setVisible(false);
        addActor(b);
        return b;
    }

    /** A tap on a card of the local hand picks it, a second tap puts it back. */
    protected void chonBai() {
        players[0].cardHand.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The tap may land on a child of a card, so the listener walks up to the Card;
                // taps outside any card change nothing.
                Card card = event.getTarget().firstAscendant(Card.class);
                if (card != null)
                    card.setSelected(!card.isSelected);
                // Returning true claims the touch for the hand.
                return true;
            }
        });
    }

    /** The picked cards of the local hand. */
    protected int[] baiChon() {
        ArrayCard hand = players[0].cardHand;
        int n = 0;
        // Sized by the card count, then trimmed to the n ids found. With ten cards and two picked,
        // a length-2 array comes back; hidden cards are skipped even if selected.
        int[] ids = new int[hand.getCountCard()];
        for (int i = 0; i < hand.getSizeArrayCard(); i++)
            if (hand.getCardbyPos(i).isVisible() && hand.getCardbyPos(i).isSelected)
                ids[n++] = hand.getCardbyPos(i).getId();
        return java.util.Arrays.copyOf(ids, n);
    }
}
