/*
 * Mậu binh table with four seats, started by the master. When the thirteen cards arrive, each card
 * of seat 0 gets a tap listener, and two taps swap the two cards' ids, so faces trade places while
 * the cards stay put. Xếp xong sends the hand as it now stands and hides itself. The rank message
 * and disableAllBtnTable hide it too, which ends swapping, since swap works only while the button
 * shows. onWinMauBinh shows a winner's hand type as a chat bubble on their seat.
 */
package com.telririo.svip.stagegame.casino;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.HasMasterStage;

/**
 * Mậu binh (game 3): four seats, the master starts. The player's 13 cards are three rows, the
 * first five chi 1, the next five chi 2, the last three chi 3; a tap on two cards swaps them and
 * Xếp xong sends the rows.
 */
public class MauBinhStage extends HasMasterStage {
    /**
     * Indexed by the type byte of onWinMauBinh; any other type shows "Mậu binh".
     */
    static final String[] LOAI_BAI = {"Mậu thầu", "Đôi", "Thú", "Sám cô", "Sảnh", "Thùng", "Cù lũ", "Tứ quý", "Thùng phá sảnh"};
    public MyButton btn_xepxong;
    /**
     * First card of a pending swap, null when none is picked.
     */
    private Card chon;

    public MauBinhStage(MainScreen screen) {
        super(screen, 4);
        btn_xepxong = tableButton("Xếp xong", 315, 160, () -> {
            btn_xepxong.setVisible(false);
            SendData.onXepMauBinh(players[0].cardHand.getArrayCardAllTrue());
        });
    }

    @Override
    public void onCardXepMB(final int[] cards) {
        super.onCardXepMB(cards);
        post(() -> {
            ArrayCard hand = players[0].cardHand;
            for (int i = 0; i < hand.getSizeArrayCard(); i++)
                if (hand.getCardbyPos(i).getListeners().size == 0)
                    hand.getCardbyPos(i).addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            swap((Card) event.getListenerActor());
                        }
                    });
            // A new deal drops any half-made swap.
            chon = null;
            btn_xepxong.setVisible(!BaseInfo.gI().isView);
            setStatus("Xếp bài: chi 1, chi 2 năm lá, chi 3 ba lá", 0);
        });
    }

    /** The first tap picks a card, the second swaps it with the one tapped. */
    private void swap(Card card) {
        // Taps do nothing once the rows are sent or the button is hidden.
        if (!btn_xepxong.isVisible())
            return;
        if (chon == null) {
            chon = card;
            card.setSelected(true);
            return;
        }
        // Ids trade, not actors: after picking a card with id 5 and then one with id 12, the first
        // shows 12 and the second 5. Tapping the same card twice swaps it with itself and only
        // clears the pick.
        int id = chon.getId();
        chon.setId(card.getId());
        card.setId(id);
        // Only the first card was marked, so only it is unmarked.
        chon.setSelected(false);
        chon = null;
    }

    @Override
    public void onRankMauBinh(Message msg) {
        super.onRankMauBinh(msg);
        post(() -> btn_xepxong.setVisible(false));
    }

    @Override
    public void onWinMauBinh(final String nick, final byte type) {
        post(() -> {
            int i = getPlayer(nick);
            // A nick not seated here gives a negative index and shows nothing.
            if (i >= 0)
                players[i].showChat(type >= 0 && type < LOAI_BAI.length ? LOAI_BAI[type] : "Mậu binh");
        });
    }

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        btn_xepxong.setVisible(false);
    }
}
