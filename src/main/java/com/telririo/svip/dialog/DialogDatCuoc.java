/*
 * On each show, refills the panel's scrolling table with one row per VIP stake from ListBetMoney,
 * in yellow where it equals the current bet. A tapped row sends that stake to the server and
 * closes the dialog. The dialog itself appears at once, while the rows are rebuilt on the render
 * thread.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Window;
import com.telririo.svip.object.BetMoney;
import com.telririo.svip.object.ListBetMoney;

/**
 * The table master's stake: a tap on one of the room's stakes (onListBetMoney) asks for it.
 */
public class DialogDatCuoc extends BaseDialog {
    public DialogDatCuoc(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupPanel(this.mainGame, this, "ĐẶT CƯỢC") {
            @Override
            protected void build() {
                setPanelSize(460, 320);
                scrolledTable(40, 40, 380, 210);
            }
        };
    }

    @Override
    public void onShow() {
        // Posted so the table is rebuilt on the render thread; super.onShow below does not wait
        // for it.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                GroupPanel panel = (GroupPanel) groupDialog;
                // Emptied first, so repeated shows do not pile old rows on top of new ones.
                panel.table.clear();
                for (final BetMoney bet : ListBetMoney.gI().listBetVip) {
                    panel.cell(BaseInfo.formatMoney(bet.maxMoney), 380,
                            bet.maxMoney == BaseInfo.gI().betMoney ? Color.YELLOW : Color.WHITE).addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // Only the request is sent; the yellow mark moves only once BaseInfo's
                            // betMoney holds the new value.
                            SendData.onChangeBetMoney(bet.maxMoney);
                            onHide();
                        }
                    });
                    panel.table.row();
                }
            }
        });
        super.onShow();
    }
}
