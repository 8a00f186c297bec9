/*
 * Adds the betting moves to the shared table: call, raise, fold, the - and + steppers, and a label
 * showing the raise. All of them are table buttons, hidden until onTurn shows them on the local
 * player's turn while a hand is being played. setRaise keeps the raise between the stake and what
 * the seat can still put in. Each turn resets the raise to the stake, and disableAllBtnTable and
 * onFinishGame hide the moves again.
 */
package com.telririo.svip.stagegame.base;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;

/**
 * A table of betting turns (Poker, Xì tố, Liêng): on the player's turn the player calls (theo),
 * raises (tố) by an amount picked with - and + in steps of the stake, within the seat's money beyond
 * the call, or folds (bỏ).
 */
public class BetStage extends CasinoStage {
    public MyButton btn_theo, btn_to, btn_bo, btn_tru, btn_cong;
    public Label lbl_to;
    public long raise;

    protected BetStage(MainScreen screen, int numberSeat) {
        super(screen, numberSeat);
        // Call and fold send a table move with no amount; the raise button sends the value
        // currently held in raise.
        btn_theo = tableButton("Theo", 390, 145, () -> SendData.onTableMove(SendData.NICK_THEO));
        btn_to = tableButton("Tố", 495, 145, () -> SendData.onCuoc(SendData.NICK_CUOC, raise));
        btn_bo = tableButton("Bỏ", 285, 145, () -> SendData.onTableMove(SendData.NICK_SKIP));
        // The steppers move by one stake. Because setRaise clamps the result, pressing - at the
        // minimum leaves the raise at the stake.
        btn_tru = tableButton("-", 495, 10, () -> setRaise(raise - BaseInfo.gI().betMoney));
        btn_cong = tableButton("+", 495, 97, () -> setRaise(raise + BaseInfo.gI().betMoney));
        lbl_to = new Label("", ResourceManager.shared().lblFontNew18);
        lbl_to.setAlignment(Align.center);
        lbl_to.setWidth(100);
        lbl_to.setPosition(495, 73);
        lbl_to.setTouchable(Touchable.disabled);
        addActor(lbl_to);
    }

    private void setRaise(long money) {
        // The cap is the seat's money minus what it still owes, level - myLevel. For example, with
        // a stake of 100, money 1000, level 300 and myLevel 100, the cap is 800: asking for 900
        // gives 800, and asking for 0 gives 100. When the cap is below the stake, the stake wins
        // because max is applied last.
        raise = Math.max(BaseInfo.gI().betMoney, Math.min(money, players[0].money - (level - myLevel)));
        lbl_to.setText(BaseInfo.formatMoney(raise));
    }

    @Override
    protected void onTurn(String nick) {
        showMoves(isMyTurn(nick) && isPlaying);
        // The reset runs on every turn, including other players' turns, so a raise picked earlier
        // is not carried into the next turn.
        setRaise(BaseInfo.gI().betMoney);
    }

    private void showMoves(boolean show) {
        for (MyButton b : new MyButton[]{btn_theo, btn_to, btn_bo, btn_tru, btn_cong})
            b.setVisible(show);
        lbl_to.setVisible(show);
    }

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        // super hides the ready button; this also hides every betting control.
        showMoves(false);
    }

    @Override
    public void onFinishGame(Message msg) {
        super.onFinishGame(msg);
        // This goes through post, so it runs after the result changes that super.onFinishGame
        // posted: inline if this is the render thread, otherwise queued behind them.
        post(() -> showMoves(false));
    }
}
