package com.telririo.svip.stagegame.chan;

import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.HasMasterStage;

import java.util.Arrays;

/**
 * Chắn (game 13): four seats, the master starts. At the user's turn: draw, eat the door card with
 * a picked card, chíu, give the drawn card way, declare ù, or fire a picked card.
 */
public class ChanStage extends HasMasterStage {
    public MyButton btn_boc, btn_an, btn_chiu, btn_tracua, btn_u, btn_danh;

    public ChanStage(MainScreen screen) {
        super(screen, 4);
        btn_boc = nutBan("Bốc", 40, SendData::onChanBoc);
        btn_an = nutBan("Ăn", 150, () -> {
            int[] cards = baiChon();
            SendData.onChanAn(cards.length == 1 ? cards[0] : -1);
        });
        btn_chiu = nutBan("Chíu", 260, SendData::onChanChiu);
        btn_tracua = nutBan("Trả cửa", 370, SendData::onChanTraCua);
        btn_u = nutBan("Ù", 480, SendData::onChanU);
        btn_danh = nutBan("Đánh", 480, () -> SendData.onFireCard(baiChon()));
        btn_danh.setY(215);
        chonBai();
    }

    void setMoves(boolean show) {
        for (MyButton b : new MyButton[]{btn_boc, btn_an, btn_chiu, btn_tracua, btn_u, btn_danh})
            b.setVisible(show);
    }

    @Override
    public void setTurn(String nick, Message msg) {
        super.setTurn(nick, msg);
        post(() -> setMoves(isMyTurn(nick)));
    }

    /** A trả cửa of the card on the table gives it way; of another card, fires it from the seat's hand. */
    @Override
    public void onChanTraCua(Message msg) {
        final Object[] v = read(msg, r -> new Object[]{r.readUTF(), (int) r.readByte()});
        if (v != null)
            post(() -> {
                int i = getPlayer((String) v[0]);
                int card = (Integer) v[1];
                boolean shown = false;
                for (int c : cardTable.getArrayCardAllTrue())
                    shown |= c == card;
                if (i < 0)
                    return;
                ABSUser p = players[i];
                p.showChat(shown ? "Trả cửa" : "Đánh");
                if (!shown)
                    p.removeCards(new int[]{card});
                cardTable.setArrCard(new int[]{card});
            });
    }

    @Override
    public void onEatCardChan(byte card, byte cardEat, String nick, String nickFrom) {
        vaoBai(nick, cardEat, "Ăn");
    }

    @Override
    public void onChanChiu(Message msg) {
        final Object[] v = read(msg, r -> new Object[]{r.readUTF(), (int) r.readByte()});
        if (v != null)
            vaoBai((String) v[0], (Integer) v[1], "Chíu");
    }

    /** Chắn plays two decks: the card taken joins the hand even beside its twin. */
    private void vaoBai(String nick, int card, String text) {
        post(() -> {
            cardTable.removeCards(new int[]{card});
            int i = getPlayer(nick);
            if (i < 0)
                return;
            int[] now = players[i].cardHand.getArrayCardAllTrue();
            int[] next = Arrays.copyOf(now, now.length + 1);
            next[now.length] = card;
            players[i].setCardHand(next);
            players[i].showChat(text);
        });
    }

    @Override
    public void onChanGameOver(Message msg) {
        super.onChanGameOver(msg);
        post(() -> setMoves(false));
    }

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        if (btn_boc != null)
            setMoves(false);
    }
}
