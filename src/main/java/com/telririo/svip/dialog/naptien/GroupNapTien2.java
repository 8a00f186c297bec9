package com.telririo.svip.dialog.naptien;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.GroupPanel;
import com.telririo.svip.object.ProductID;
import com.telririo.svip.object.SMS9029;
import com.telririo.svip.object.TyGia;

import java.util.List;

/**
 * The top-up tabs, filled from what the server sent after login: SMS syntaxes (onInfoSMS),
 * scratch-card rates (onRateScratchCard), the 9029 lists (onSMS9029), the coin and chip rates,
 * and the store's products (onListProduct). SMS go through the platform's onSendSMS; a product
 * opens the purchase dialog.
 */
public class GroupNapTien2 extends GroupPanel {
    public static final int TAB_SMS = 0;
    public static final int TAB_NAPTHE = 1;
    public static final int TAB_SMS9029 = 2;
    public static final int TAB_DOIXU = 3;
    public static final int TAB_IAP = 4;

    private int tab;
    private MyButton[] tabs;

    public GroupNapTien2(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog, "NẠP XU");
    }

    @Override
    protected void build() {
        String[] names = {"SMS", "Thẻ cào", "SMS 9029", "Đổi xu", "Cửa hàng"};
        tabs = new MyButton[names.length];
        for (int i = 0; i < names.length; i++) {
            final int t = i;
            tabs[i] = button(names[i], 40 + i * 120, getHeight() - 120, new Runnable() {
                @Override
                public void run() {
                    setTab(t);
                }
            });
        }
        scrolledTable(40, 40, getWidth() - 80, getHeight() - 190).left();
        lblText.setVisible(false);
    }

    public int getTab() {
        return tab;
    }

    /**
     * Render thread only.
     */
    public void setTab(int tab) {
        this.tab = tab;
        for (int i = 0; i < tabs.length; i++)
            tabs[i].getImage().setColor(i == tab ? Color.WHITE : Color.GRAY);
        table.clearChildren();
        final BaseInfo info = BaseInfo.gI();
        switch (tab) {
            case TAB_SMS:
                row("Soạn " + info.syntax10 + " gửi " + info.port10 + ": nhận " + BaseInfo.formatMoney(info.sms10) + " xu", sms(info.syntax10, info.port10));
                row("Soạn " + info.syntax15 + " gửi " + info.port15 + ": nhận " + BaseInfo.formatMoney(info.sms15) + " xu", sms(info.syntax15, info.port15));
                break;
            case TAB_NAPTHE:
                for (TyGia t : info.list_tygia)
                    row("Thẻ " + BaseInfo.formatMoney(t.getMenhGia()) + ": " + BaseInfo.formatMoney(t.getXu()) + " xu"
                            + (t.getKhuyenmai() > 0 ? " (+" + t.getKhuyenmai() + "%)" : ""), null);
                break;
            case TAB_SMS9029:
                sms9029("Viettel", mainGame.listSms9029_viettel);
                sms9029("Mobifone", mainGame.listSms9029_mobi);
                sms9029("Vinaphone", mainGame.listSms9029_vina);
                break;
            case TAB_DOIXU:
                row("1 xu = " + info.tyle_xu_sang_chip + " chip", null);
                row(info.tyle_chip_sang_xu + " chip = 1 xu", null);
                break;
            default:
                for (final ProductID p : mainGame.listProductIDs)
                    row(BaseInfo.formatMoney(p.xu) + " xu: " + BaseInfo.formatMoney(p.price) + " đ", new Runnable() {
                        @Override
                        public void run() {
                            mainGame.mainScreen.dialogInAppPurchase.onShow(p);
                        }
                    });
                if (mainGame.listProductIDs.isEmpty())
                    row("Cửa hàng chưa có gói nào.", null);
                break;
        }
    }

    private void sms9029(String telco, List<SMS9029> rows) {
        for (SMS9029 s : rows)
            row(telco + " " + s.name + ": soạn " + s.syntax + " gửi " + s.port + ", nhận " + BaseInfo.formatMoney(s.money) + " xu",
                    sms(s.syntax, s.port + ""));
    }

    private Runnable sms(final String syntax, final String port) {
        return new Runnable() {
            @Override
            public void run() {
                mainGame.ui.onSendSMS(syntax, port);
            }
        };
    }

    private void row(String text, final Runnable tap) {
        Label l = new Label(text, FontManager.getInstance().lblFont18);
        l.setWrap(true);
        l.setAlignment(Align.left);
        if (tap != null) {
            l.setColor(Color.YELLOW);
            l.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    tap.run();
                }
            });
        }
        table.add(l).width(pane.getWidth() - 10).padBottom(12).left();
        table.row();
    }
}
