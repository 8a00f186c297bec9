/*
 * onShow stores the limits and the context, caps the maximum at the user's money and starts the
 * amount at the minimum. The minus and plus buttons move the amount by one bet, and setMoney
 * clamps it into range and rewrites the text. ok saves the amount to BaseInfo, then acts by type
 * and closes the dialog.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Window;

/**
 * Picks how much to bring to a table, between the table's minimum and maximum, in steps of the
 * bet. Type 1 accepts an invitation with that amount; type 2 withdraws it at the table. The
 * amount is kept as soTienRut for the automatic withdraw.
 */
public class DialogRutTien extends BaseDialog {
    private long min, max, bet, money;
    private int type, tableId, gameId;

    public DialogRutTien(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupPanel(this.mainGame, this, "RÚT TIỀN") {
            @Override
            protected void build() {
                button("-", 120, 120, new Runnable() {
                    @Override
                    public void run() {
                        setMoney(money - bet);
                    }
                });
                button("+", getWidth() - 184, 120, new Runnable() {
                    @Override
                    public void run() {
                        setMoney(money + bet);
                    }
                });
                button("Đồng ý", getWidth() / 2 - 32, 25, new Runnable() {
                    @Override
                    public void run() {
                        ok();
                    }
                });
            }
        };
    }

    public void onShow(long min, long max, int type, int tableId, int gameId, int p5, long bet) {
        this.min = min;
        // Capped at the user's money: a table maximum of 50000 with 30000 in hand gives a max of
        // 30000.
        this.max = Math.min(max, BaseInfo.gI().mainInfo.money);
        this.type = type;
        this.tableId = tableId;
        this.gameId = gameId;
        // At least 1, so a zero or negative bet still lets the buttons move the amount.
        this.bet = Math.max(1, bet);
        setMoney(min);
        onShow();
    }

    private void setMoney(long m) {
        // Clamped into [min, max]. With min 10000, max 30000 and bet 10000, pressing + at 30000
        // tries 40000 and stays at 30000. If max is below min, the outer Math.max wins and the
        // amount is min.
        money = Math.max(min, Math.min(max, m));
        ((GroupPanel) groupDialog).setText("Mang vào bàn: " + BaseInfo.formatMoney(money) + " xu\n(từ "
                + BaseInfo.formatMoney(min) + " đến " + BaseInfo.formatMoney(max) + ")");
    }

    private void ok() {
        BaseInfo.gI().soTienRut = money;
        // Type 1 accepts the invitation, shows the waiting dialog and closes the invite confirm;
        // any other type sends a withdraw of the amount.
        if (type == 1) {
            SendData.onAcceptInviteFriend((byte) gameId, (short) tableId, money);
            mainGame.mainScreen.dialogWaitting.onShow();
            mainGame.mainScreen.dialogConfirm3.onHide();
        } else {
            SendData.onSendGetMoney(money);
        }
        onHide();
    }
}
