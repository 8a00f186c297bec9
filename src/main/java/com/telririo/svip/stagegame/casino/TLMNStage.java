/*
 * Tiến lên miền Nam table, four seats by default, started by the master. setTurn records the turn
 * in luot and shows fire and skip only on the user's turn. Either tap hides both buttons before
 * its request is sent. A failed fire brings them back while the hand runs and the turn is still
 * the user's. Finishing the game or disabling the table's buttons hides them.
 */
package com.telririo.svip.stagegame.casino;

import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.HasMasterStage;

/**
 * Tiến lên miền Nam (game 1): four seats, the master starts. At the user's turn the picked cards
 * are fired or the turn is skipped.
 */
public class TLMNStage extends HasMasterStage {
    public MyButton btn_danh, btn_boluot;
    /**
     * Nick whose turn the last setTurn announced.
     */
    private String luot;

    public TLMNStage(MainScreen screen) {
        this(screen, 4);
    }

    protected TLMNStage(MainScreen screen, int numberSeat) {
        super(screen, numberSeat);
        btn_danh = nutBan("Đánh", 370, () -> {
            // Hidden first so one tap sends one request.
            setMoves(false);
            SendData.onFireCard(baiChon());
        });
        btn_boluot = nutBan("Bỏ lượt", 480, () -> {
            setMoves(false);
            SendData.onSkipTurn();
        });
        chonBai();
    }

    void setMoves(boolean show) {
        btn_danh.setVisible(show);
        btn_boluot.setVisible(show);
    }

    @Override
    public void setTurn(String nick, Message msg) {
        super.setTurn(nick, msg);
        post(() -> {
            luot = nick;
            setStatus("", 0);
            setMoves(isMyTurn(nick));
        });
    }

    @Override
    public void onFireCardFail() {
        super.onFireCardFail();
        // Buttons return only if the hand still runs and luot is still the user.
        post(() -> setMoves(isPlaying && isMyTurn(luot)));
    }

    @Override
    public void onFinishGame(Message msg) {
        super.onFinishGame(msg);
        post(() -> setMoves(false));
    }

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        // btn_danh is null until this constructor has built the buttons, so no buttons are touched
        // before then.
        if (btn_danh != null)
            setMoves(false);
    }
}
