/*
 * Builds a top-up panel of five tabs over one scrolled list, plus two forms that appear only on
 * their own tabs. setTab rebuilds the list from the values in BaseInfo and MainGame at that
 * moment. Tapping an SMS row sends through the platform. Tapping a store row opens the purchase
 * dialog. The exchange and card forms check their fields and report the first problem found.
 * SendData is called only when all the checks pass. The panel keeps the default 660 × 420 size,
 * which the layout numbers below assume.
 */
package com.telririo.svip.dialog.naptien;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.GroupPanel;
import com.telririo.svip.object.ProductID;
import com.telririo.svip.object.SMS9029;
import com.telririo.svip.object.TyGia;

import java.util.Arrays;
import java.util.List;

/**
 * The top-up tabs, filled from what the server sent after login: SMS syntaxes (onInfoSMS),
 * scratch-card rates (onRateScratchCard), the 9029 lists (onSMS9029), the coin and chip rates,
 * and the store's products (onListProduct). SMS go through the platform's onSendSMS; a product
 * opens the purchase dialog. The exchange tab trades coins and chips (onXuToChip, onChipToXu) and
 * sends coins to a nick (onXuToNick); the card tab sends a scratch card.
 */
public class GroupNapTien2 extends GroupPanel {
    /**
     * Each tab value equals its button's index in build, so button i calls setTab(i).
     */
    public static final int TAB_SMS = 0;
    public static final int TAB_NAPTHE = 1;
    public static final int TAB_SMS9029 = 2;
    public static final int TAB_DOIXU = 3;
    public static final int TAB_IAP = 4;

    /**
     * nhaMang indexes this array and is sent as the chosen network's name.
     */
    private static final String[] NHA_MANG = {"Viettel", "Mobifone", "Vinaphone"};

    private int tab, nhaMang;
    private MyButton[] tabs;
    private MyTextField txtSoLuong, txtNick, txtSeri, txtMaThe;
    private Label lblNhaMang;
    private List<Actor> formDoiXu, formNapThe;

    public GroupNapTien2(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog, "NẠP XU");
    }

    @Override
    protected void build() {
        String[] names = {"SMS", "Thẻ cào", "SMS 9029", "Đổi xu", "Cửa hàng"};
        tabs = new MyButton[names.length];
        for (int i = 0; i < names.length; i++) {
            final int t = i;
            // The tab buttons sit 120 apart from x = 40: 40, 160, 280, 400 and 520.
            tabs[i] = button(names[i], 40 + i * 120, getHeight() - 120, new Runnable() {
                @Override
                public void run() {
                    setTab(t);
                }
            });
        }
        scrolledTable(40, 40, getWidth() - 80, getHeight() - 190).left();
        // The panel shows its content only as rows and forms, so the shared text block is hidden.
        lblText.setVisible(false);
        MyTextField.TextFieldStyle style = ResourceManager.shared().txtStyleDialogChuyenXu;
        txtSoLuong = textField(style, "Số lượng", 40, 100, 200);
        txtNick = textField(style, "Nick người nhận", 40, 30, 200);
        // Grouping the form's actors lets setTab show or hide them together.
        formDoiXu = Arrays.<Actor>asList(txtSoLuong, txtNick, button("Xu sang chip", 260, 90, new Runnable() {
            @Override
            public void run() {
                doiXu(SendData.XU_TO_CHIP);
            }
        }), button("Chip sang xu", 440, 90, new Runnable() {
            @Override
            public void run() {
                doiXu(SendData.CHIP_TO_XU);
            }
        }), button("Chuyển xu", 260, 20, new Runnable() {
            @Override
            public void run() {
                long xu;
                // The nick is checked before the amount, so at most one message appears per tap.
                if (txtNick.getText().trim().isEmpty())
                    mainGame.mainScreen.dialogThongBao.onShow("Nick người nhận không được để trống!");
                else if ((xu = soLuong()) > 0)
                    SendData.onXuToNick(txtNick.getText().trim(), xu);
            }
        }));
        style = ResourceManager.shared().txtStyleDialogNapThe;
        txtSeri = textField(style, "Số seri", 240, 100, 180);
        txtMaThe = textField(style, "Mã thẻ", 440, 100, 180);
        lblNhaMang = new Label("Nhà mạng: " + NHA_MANG[nhaMang], FontManager.getInstance().lblFont18);
        lblNhaMang.setColor(Color.YELLOW);
        lblNhaMang.setBounds(40, 105, 190, 30);
        lblNhaMang.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Each tap moves to the next network and wraps: 0, 1, 2, then 0 again.
                nhaMang = (nhaMang + 1) % NHA_MANG.length;
                lblNhaMang.setText("Nhà mạng: " + NHA_MANG[nhaMang]);
            }
        });
        addActor(lblNhaMang);
        // The network label belongs to the card form, so it hides along with the form.
        formNapThe = Arrays.<Actor>asList(txtSeri, txtMaThe, lblNhaMang, button("Nạp thẻ", 260, 20, new Runnable() {
            @Override
            public void run() {
                // The serial is checked before the code, so only the first empty field is
                // reported.
                if (txtSeri.getText().trim().isEmpty())
                    mainGame.mainScreen.dialogThongBao.onShow("Số seri không được để trống!");
                else if (txtMaThe.getText().trim().isEmpty())
                    mainGame.mainScreen.dialogThongBao.onShow("Mã thẻ không được để trống!");
                else
                    SendData.onNapThe(NHA_MANG[nhaMang], txtSeri.getText().trim(), txtMaThe.getText().trim());
            }
        }));
    }

    /**
     * The amount typed, or 0 after telling the user it is not a positive number.
     */
    private long soLuong() {
        try {
            // "1000" gives 1000; "0", "-5", "abc" or a number too large for a long all end at the
            // message and return 0.
            long n = Long.parseLong(txtSoLuong.getText().trim());
            if (n > 0)
                return n;
        } catch (NumberFormatException e) {
        }
        mainGame.mainScreen.dialogThongBao.onShow("Số lượng phải là số lớn hơn 0!");
        return 0;
    }

    /**
     * The command byte picks the direction, coins to chips or chips to coins; nothing is sent
     * unless soLuong returns a positive amount.
     */
    private void doiXu(byte command) {
        long n = soLuong();
        if (n > 0)
            SendData.onExchange(command, n);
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
        boolean form = tab == TAB_DOIXU || tab == TAB_NAPTHE;
        // With height 420, the list tabs give the pane y = 40 and height 230, while the form tabs
        // give y = 150 and height 120, leaving room below for the form.
        pane.setBounds(40, form ? 150 : 40, getWidth() - 80, form ? 120 : getHeight() - 190);
        for (Actor a : formDoiXu)
            a.setVisible(tab == TAB_DOIXU);
        for (Actor a : formNapThe)
            a.setVisible(tab == TAB_NAPTHE);
        // Rows are built from the values in BaseInfo when the tab is opened, not when the panel
        // was built.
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
            // The default branch covers TAB_IAP and any other tab number.
            default:
                for (final ProductID p : mainGame.listProductIDs)
                    row(BaseInfo.formatMoney(p.xu) + " xu: " + BaseInfo.formatMoney(p.price) + " đ", new Runnable() {
                        @Override
                        public void run() {
                            mainGame.mainScreen.dialogInAppPurchase.onShow(p);
                        }
                    });
                // The empty-store line is added after the loop, so it appears only when there are
                // no products at all.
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

    /**
     * Each row gets its own Runnable holding that row's syntax and port.
     */
    private Runnable sms(final String syntax, final String port) {
        return new Runnable() {
            @Override
            public void run() {
                mainGame.ui.onSendSMS(syntax, port);
            }
        };
    }
}
