/*
 * Phỏm table with four seats, started by the master. setTurn records whose turn it is in luot and,
 * on the user's turn, shows draw and eat (phase 1). A successful draw or eat by the user during
 * that same turn moves to lay down, attach and fire (phase 2). Firing, the end of the game or
 * disableAllBtnTable clear the buttons. The lay-down, attach and fire buttons send the cards
 * picked in seat 0's hand.
 */
package com.telririo.svip.stagegame.casino;

import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.HasMasterStage;

/**
 * Phỏm (game 0): four seats, the master starts. At the user's turn: draw or eat, then lay down
 * and attach the picked cards, then fire one picked card.
 */
public class PhomStage extends HasMasterStage {
    public MyButton btn_boc, btn_an, btn_ha, btn_gui, btn_danh;
    /**
     * Nick whose turn the last setTurn announced.
     */
    private String luot;

    public PhomStage(MainScreen screen) {
        super(screen, 4);
        btn_boc = nutBan("Bốc", 40, SendData::onGetCardNoc);
        btn_an = nutBan("Ăn", 150, SendData::onEatCard);
        // Each sends the ids of the currently picked cards.
        btn_ha = nutBan("Hạ phỏm", 260, () -> SendData.onDropPhom(baiChon()));
        btn_gui = nutBan("Gửi", 370, () -> SendData.onAttachCard(baiChon()));
        btn_danh = nutBan("Đánh", 480, () -> SendData.onFireCard(baiChon()));
        chonBai();
    }

    /** 0: no move, 1: draw or eat, 2: lay down, attach or fire. */
    void setMoves(int phase) {
        // Phase 0 hides all five buttons, since each check is false.
        btn_boc.setVisible(phase == 1);
        btn_an.setVisible(phase == 1);
        btn_ha.setVisible(phase == 2);
        btn_gui.setVisible(phase == 2);
        btn_danh.setVisible(phase == 2);
    }

    @Override
    public void setTurn(String nick, Message msg) {
        super.setTurn(nick, msg);
        post(() -> {
            luot = nick;
            setStatus("", 0);
            setMoves(isMyTurn(nick) ? 1 : 0);
        });
    }

    @Override
    public void onGetCardNocSuccess(String nick, int card) {
        super.onGetCardNocSuccess(nick, card);
        // Phase 2 only when the user drew and it is still the user's turn; a draw by anyone else
        // hides all buttons.
        post(() -> setMoves(isMyTurn(nick) && nick.equals(luot) ? 2 : 0));
    }

    @Override
    public void onEatCardSuccess(String isSame, String nick, int card) {
        super.onEatCardSuccess(isSame, nick, card);
        post(() -> setMoves(isMyTurn(nick) && nick.equals(luot) ? 2 : 0));
    }

    @Override
    public void onFireCard(String nick, String cuocGa, int[] cards) {
        super.onFireCard(nick, cuocGa, cards);
        // Another player's fire leaves the user's buttons as they are.
        if (isMyTurn(nick))
            post(() -> setMoves(0));
    }

    @Override
    public void onFinishGame(Message msg) {
        super.onFinishGame(msg);
        post(() -> setMoves(0));
    }

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        // btn_boc is null until this constructor has built the buttons, so no buttons are touched
        // before then.
        if (btn_boc != null)
            setMoves(0);
    }
}
