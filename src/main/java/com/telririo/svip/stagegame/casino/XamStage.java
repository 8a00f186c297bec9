/*
 * Adds the Sâm declaration prompt to the TLMN-style table. When the server asks, two buttons
 * appear; a tap sends the answer and hides them again, and a new turn also hides them.
 */
package com.telririo.svip.stagegame.casino;

import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;

/**
 * Sâm (game 6): five seats, the master starts. Asked "báo sâm", the user answers yes or no.
 */
public class XamStage extends TLMNStage {
    public MyButton btn_baosam, btn_khongbao;

    public XamStage(MainScreen screen) {
        super(screen, 5);
        btn_baosam = nutBan("Báo Sâm", 370, () -> baoSam(true));
        btn_khongbao = nutBan("Không", 480, () -> baoSam(false));
    }

    void baoSam(boolean yes) {
        // Hiding both buttons before sending lets only one answer go out per prompt; the status
        // line is cleared too.
        hoiBaoSam(false);
        setStatus("", 0);
        SendData.onBaoSam(yes);
    }

    void hoiBaoSam(boolean show) {
        btn_baosam.setVisible(show);
        btn_khongbao.setVisible(show);
    }

    @Override
    public void onHoiBaoXam(byte kind) {
        super.onHoiBaoXam(kind);
        post(() -> hoiBaoSam(true));
    }

    @Override
    public void setTurn(String nick, Message msg) {
        post(() -> hoiBaoSam(false));
        super.setTurn(nick, msg);
    }
}
