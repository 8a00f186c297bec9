/*
 * Runs the on-screen side of a double-or-nothing round over a dimmed full-screen overlay,
 * switching between three panels: four pick cards, a win panel and a lose panel. JoinX2 resets the
 * dialog, fills the stake, doubled-stake and price labels and shows the card panel. A card tap
 * stores its index in idSelect and sends the selection request. onSelectX2 then reads the card
 * values and the round count from the reply. setGroup(2) or setGroup(3) shows the result. The win
 * panel can start another round or close the dialog. The lose panel only closes it, and closing
 * always goes through reset.
 */
package com.telririo.svip.stagegame.TetCoTruyenStage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;

import java.io.IOException;
import java.util.ArrayList;

public class NhanDoiGroup extends Group {

    /**
     * Holds item1 to item4 in index order 0 to 3, matching the idSelect values the card listeners
     * set, so onSelectX2 can find the tapped card by index.
     */
    private ArrayList<ItemNhandoi> itemNhandois = new ArrayList<>();

    private Image bg;

    private Label title;

    private Group groupX2;

    private ItemNhandoi item1;
    private ItemNhandoi item2;
    private ItemNhandoi item3;
    private ItemNhandoi item4;


    /**
     * lblMoneyMucGia shows the price passed to JoinX2, lblTienCuoc shows moneyWin and lblTienNhan2
     * shows twice moneyWin.
     */
    private Label lblMoneyMucGia;
    private Label lblTienNhan2;
    private Label lblTienCuoc;


    private Group groupWin;
    private Label lbl_chucmung;
    private Label lbl_money_win;
    private Image img_win;

    private MyButton btn_dunglai;
    private MyButton btn_choitiep;

    private Group groupLose;

    private Label lbl_lose;


    /**
     * txt_closed ("condoi2") is the default picture for the win and lose panels. runActionWin swaps
     * in txt_open ("condoi1"), and reset puts txt_closed back.
     */
    private TextureRegion txt_closed = ResourceManager.shared().atlasTetCoTruyen.findRegion("condoi2");
    private TextureRegion txt_open = ResourceManager.shared().atlasTetCoTruyen.findRegion("condoi1");

    /**
     * Round count from the server; checkCount disables the continue button once it reaches 3.
     */
    private int countX2 = 0;
    /**
     * Index of the last tapped card, set before the request is sent so the reply read in
     * onSelectX2 lands on that card.
     */
    private int idSelect = 0;
    public boolean isWin = false;
    /**
     * Half of the amount the win panel displays, because runActionWin doubles it.
     */
    public long moneyWin = 0;

    public NhanDoiGroup() {
        // Covers the whole 960x540 area at 0.9 alpha behind the dialog.
        Image overlay = new Image(ResourceManager.shared().atlasHup.findRegion("bkgwaiting"));
        overlay.setSize(960, 540);
        overlay.setColor(overlay.getColor().r, overlay.getColor().g, overlay.getColor().b, 0.9f);
        overlay.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        bg = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("bg_dialog1"));
        // Centres bg on the overlay, so a 600-wide bg gets x = 480 - 300 = 180.
        bg.setPosition(overlay.getX(Align.center) - bg.getWidth() / 2, overlay.getY(Align.center) - bg.getHeight() / 2);

        title = new Label("GAME NHÂN ĐÔI", ResourceManager.shared().lbldialog);
        title.setWidth(200);
        title.setAlignment(Align.center);
        title.setPosition(bg.getX(Align.center) - title.getWidth() / 2 + 20, bg.getY(Align.top) - 82);
        title.setFontScaleY(0.8f);

        addActor(overlay);
        addActor(bg);
        addActor(title);


        groupX2 = new Group();
        addActor(groupX2);
        groupX2.setSize(600, 300);


        Label lblHint = new Label("Bạn phải chọn ô có giá dưới mức giá đưa ra", FontManager.getInstance().lblFontBold20);
        lblHint.setColor(Color.valueOf("023122"));
        lblHint.setWidth(300);
        lblHint.setAlignment(Align.center);


        //X2 items
        item1 = new ItemNhandoi(this);
        // Each card listener only records its index and sends the request; the card values are
        // filled in later by onSelectX2.
        item1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                idSelect = 0;
                SendData.onSelectX2();
            }
        });
        item2 = new ItemNhandoi(this);
        item2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                idSelect = 1;
                SendData.onSelectX2();
            }
        });
        item3 = new ItemNhandoi(this);
        item3.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                idSelect = 2;
                SendData.onSelectX2();
            }
        });
        item4 = new ItemNhandoi(this);
        item4.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                idSelect = 3;
                SendData.onSelectX2();
            }
        });



        itemNhandois.add(item1);
        itemNhandois.add(item2);
        itemNhandois.add(item3);
        itemNhandois.add(item4);


        //X2 group content
        groupX2.setPosition(bg.getX(Align.center) - groupX2.getWidth() / 2 - 20, bg.getY() + 40);


        // Lays the cards out in a row at y 120, each one 10 px right of the previous card.
        item1.setY(120);
        item2.setPosition(item1.getX(Align.right) + 10, item1.getY());
        item3.setPosition(item2.getX(Align.right) + 10, item1.getY());
        item4.setPosition(item3.getX(Align.right) + 10, item1.getY());


        Image btnMucGia = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_dialog2"));
        Image btnTienCuoc = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_dialog2"));
        Image btnTienNhan = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_dialog2"));

        // Puts the price box 10 px above the top of the card row, centred in the panel and shifted
        // 30 px right.
        btnMucGia.setPosition(groupX2.getWidth() / 2 - btnMucGia.getWidth() / 2 + 30, item1.getY(Align.top) + 10);
        btnTienCuoc.setPosition(110, 0);
        btnTienNhan.setPosition(groupX2.getWidth() - btnTienNhan.getWidth() - 20, 0);

        // The "50000" texts are placeholders that JoinX2 overwrites.
        lblMoneyMucGia = new Label("50000",FontManager.getInstance().lblFontBold18);
        lblMoneyMucGia.setColor(Color.YELLOW);
        lblMoneyMucGia.setSize(btnMucGia.getWidth(), btnMucGia.getHeight());
        lblMoneyMucGia.setAlignment(Align.center);
        lblMoneyMucGia.setPosition(btnMucGia.getX(), btnMucGia.getY());


        lblTienNhan2 = new Label("50000", FontManager.getInstance().lblFontBold18);
        lblTienNhan2.setColor(Color.YELLOW);
        // All three amount labels take btnMucGia's size because the three boxes use the same
        // region.
        lblTienNhan2.setSize(btnMucGia.getWidth(), btnMucGia.getHeight());
        lblTienNhan2.setAlignment(Align.center);
        lblTienNhan2.setPosition(btnTienNhan.getX(), btnTienNhan.getY());

        lblTienCuoc = new Label("50000", FontManager.getInstance().lblFontBold18);
        lblTienCuoc.setColor(Color.YELLOW);
        lblTienCuoc.setSize(btnMucGia.getWidth(), btnMucGia.getHeight());
        lblTienCuoc.setAlignment(Align.center);
        lblTienCuoc.setPosition(btnTienCuoc.getX(), btnTienCuoc.getY());

        Label lblVangThang = new Label("Vàng thắng", FontManager.getInstance().lblFontBold16);
        lblVangThang.setColor(Color.valueOf("023122"));
        lblVangThang.setPosition(btnTienCuoc.getX() + 20, btnTienCuoc.getY(Align.top) + 5);

        Label lblNhanDoi = new Label("Nhân đôi", FontManager.getInstance().lblFontBold16);
        lblNhanDoi.setPosition(btnTienNhan.getX() + 20, btnTienNhan.getY(Align.top) + 5);
        lblNhanDoi.setColor(Color.valueOf("023122"));


        groupX2.addActor(lblHint);
        groupX2.addActor(item1);
        groupX2.addActor(item2);
        groupX2.addActor(item3);
        groupX2.addActor(item4);
        groupX2.addActor(btnMucGia);
        groupX2.addActor(btnTienCuoc);
        groupX2.addActor(btnTienNhan);
        groupX2.addActor(lblMoneyMucGia);
        groupX2.addActor(lblTienCuoc);
        groupX2.addActor(lblTienNhan2);
        groupX2.addActor(lblVangThang);
        groupX2.addActor(lblNhanDoi);


        // Positioned after being added, using its width of 300: x = 300 - 150 + 40 = 190 inside
        // the panel.
        lblHint.setPosition(groupX2.getWidth() / 2 - lblHint.getWidth() / 2 + 40, 80);


        //Win group content


        groupWin = new Group();
        groupWin.setSize(600, 300);
        groupWin.setPosition(bg.getX(Align.center) - groupWin.getWidth() / 2 + 20, bg.getY() + 10);
        addActor(groupWin);

        lbl_chucmung = new Label("CHÚC MỪNG BẠN ĐÃ NHẬN ", ResourceManager.shared().lbl_tct);
        lbl_chucmung.setWidth(300);
        lbl_chucmung.setOrigin(Align.center);
        lbl_chucmung.setFontScale(0.90f);
        lbl_chucmung.setAlignment(Align.center);

        lbl_money_win = new Label("500000", ResourceManager.shared().lbl_tct);
        lbl_money_win.setWidth(300);
        lbl_money_win.setAlignment(Align.center);

        img_win = new Image(txt_closed);
        img_win.setSize(260, 235);
        img_win.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        // Shrinks the 260x235 picture to 80 percent, giving 208x188.
        img_win.setSize(img_win.getWidth()*0.8f, img_win.getHeight()*0.8f);
        // Centres the picture in the 600-wide panel: x = 300 - 104 = 196.
        img_win.setPosition(groupWin.getWidth() / 2 - img_win.getWidth() / 2, 80);

        // With the picture top at 80 + 188 = 268, the amount sits at y 188 and the greeting 65 px
        // above it at 253.
        lbl_money_win.setPosition(groupWin.getWidth() / 2 - lbl_money_win.getWidth() / 2, img_win.getY(Align.top) - 80);
        lbl_chucmung.setPosition(lbl_money_win.getX(), lbl_money_win.getY() + 65);

        btn_dunglai = new MyButton("DỪNG LẠI", ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_dialog2"), FontManager.getInstance().font20_bold, Color.valueOf("023122")) {
            @Override
            public void precessClicked() {
                // Closes without sending anything; reset returns the dialog to the card panel with
                // the closed picture for the next opening.
                NhanDoiGroup.this.reset();
                NhanDoiGroup.this.setVisible(false);
            }
        };


        btn_choitiep = new MyButton("TIẾP TỤC", ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_dialog2"), FontManager.getInstance().font20_bold, Color.valueOf("023122")) {
            @Override
            public void precessClicked() {
                // Asks for another round; the panel stays as it is until JoinX2 is called again.
                SendData.onJoinX2();
            }
        };


        // This image appears when checkCount disables the button at three or more rounds.
        btn_choitiep.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_dialog2_dis")));

        btn_dunglai.setPosition(50, 50);
        btn_choitiep.setPosition(groupWin.getWidth() - btn_choitiep.getWidth() - 50, btn_dunglai.getY());

        groupWin.addActor(img_win);
        groupWin.addActor(lbl_chucmung);
        groupWin.addActor(lbl_money_win);

        groupWin.addActor(btn_choitiep);
        groupWin.addActor(btn_dunglai);


        // Hides the win texts and buttons until a win, and with countX2 still 0 leaves the
        // continue button enabled.
        showWin(false);


        //Init groupLose
        groupLose = new Group();
        groupLose.setSize(600, 300);
        groupLose.setPosition(bg.getX(Align.center) - groupLose.getWidth() / 2 + 20, bg.getY() + 10);
        addActor(groupLose);

        Image imgLose = new Image(txt_closed);
        // Matches the win picture's size and sits 30 px higher.
        imgLose.setSize(img_win.getWidth(), img_win.getHeight());
        imgLose.setPosition(img_win.getX(), img_win.getY() + 30);

        lbl_lose = new Label("BẠN ĐÃ THUA CUỘC", ResourceManager.shared().lbl_tct);
        lbl_lose.setWidth(200);
        lbl_lose.setOrigin(Align.center);
        lbl_lose.setFontScale(0.90f);
        lbl_lose.setAlignment(Align.center);
        lbl_lose.setPosition(groupLose.getWidth() / 2 - lbl_lose.getWidth() / 2, imgLose.getY(Align.top) - 40);

        MyButton btnOk = new MyButton("OK", ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_dialog2"), FontManager.getInstance().font20_bold, Color.valueOf("023122")) {
            @Override
            public void precessClicked() {
                NhanDoiGroup.this.reset();
                NhanDoiGroup.this.setVisible(false);
            }
        };
        btnOk.setPosition(groupLose.getWidth() / 2 - btnOk.getWidth() / 2, 30);

        groupLose.addActor(imgLose);
        groupLose.addActor(lbl_lose);
        groupLose.addActor(btnOk);

        addActor(groupLose);

        // The dialog always starts on the card panel.
        setGroup(1);
    }

    /**
     * Calls reset before storing the new values, so reset's checkCount still sees the previous
     * countX2. The new count only takes effect at the next showWin. Example: moneyWin 25000 shows
     * 25000 as the stake and 50000 as the doubled amount.
     */
    public void JoinX2(long moneyWin, long giaBanDau, int countX2) {
        reset();
        setGroup(1);
        this.moneyWin = moneyWin;
        this.countX2 = countX2;
        lblTienCuoc.setText(BaseInfo.formatmoneyNoChar(moneyWin));
        lblTienNhan2.setText(BaseInfo.formatmoneyNoChar(moneyWin * 2));
        lblMoneyMucGia.setText(BaseInfo.formatmoneyNoChar(giaBanDau));

        setVisible(true);
    }

    /**
     * Reads the reply as one int per card, then the round count. The selected card is read first,
     * then the other three in index order. isWin is set before any read.
     */
    public void onSelectX2(boolean ischeck, Message m) {
        try {
            isWin = ischeck;
            // The selected card gets the first value with flag 1; the others get flag 0.
            itemNhandois.get(idSelect).setMoney(m.reader().readInt(), 1);
            // With idSelect 2, the second, third and fourth ints go to cards 0, 1 and 3.
            for (int i = 0; i < itemNhandois.size(); i++) {
                if (i != idSelect) {
                    itemNhandois.get(i).setMoney(m.reader().readInt(), 0);
                }
            }
            // The new count is applied to the continue button when setGroup(2) reaches showWin.
            countX2 = m.reader().readInt();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the picture and shows double the stored amount: moneyWin 25000 gives the formatted
     * 50000 followed by "Vàng".
     */
    private void runActionWin(long moneyWin) {
        img_win.setDrawable(new TextureRegionDrawable(txt_open));
        lbl_money_win.setText(BaseInfo.formatmoneyNoChar(moneyWin * 2) + "Vàng");
        showWin(true);
    }

    /**
     * img_win stays visible in both states; only the texts and buttons toggle. Every call also
     * refreshes the continue button.
     */
    private void showWin(boolean isWn) {
        lbl_money_win.setVisible(isWn);
        lbl_chucmung.setVisible(isWn);
        btn_choitiep.setVisible(isWn);
        btn_dunglai.setVisible(isWn);
        checkCount();
    }

    /**
     * Clears the cards, restores the closed picture and isWin, and returns to the card panel;
     * moneyWin and countX2 are kept.
     */
    private void reset() {
        showWin(false);
        item1.reset();
        item2.reset();
        item3.reset();
        item4.reset();
        img_win.setDrawable(new TextureRegionDrawable(txt_closed));
        isWin = false;
        setGroup(1);
    }

    /**
     * Halves the amount because runActionWin doubles it. 50000 is stored as 25000 and displayed as
     * 50000, while 50001 also becomes 25000 through integer division.
     */
    public void setMoneyWin(long money) {
        moneyWin = money / 2;
    }

    /**
     * 1 shows the cards, 2 shows the win panel and 3 shows the lose panel; any other id changes
     * nothing. Only case 2 makes the dialog itself visible, and it rebuilds the win texts from
     * moneyWin each time.
     */
    public void setGroup(int id) {
        switch (id) {
            case 1:
                groupX2.setVisible(true);
                groupWin.setVisible(false);
                groupLose.setVisible(false);
                break;
            case 2:
                System.out.println("44444");
                if(!isVisible())
                    setVisible(true);
                groupX2.setVisible(false);
                runActionWin(moneyWin);
                groupWin.setVisible(true);
                groupLose.setVisible(false);
                break;
            case 3:
                groupX2.setVisible(false);
                groupWin.setVisible(false);
                groupLose.setVisible(true);
                break;
            default:
                break;
        }

    }

    /**
     * A count of 2 leaves the button enabled; 3 or more disables it.
     */
    private void checkCount() {
        if (countX2 >= 3) {
            btn_choitiep.setDisabled(true);
        } else
            btn_choitiep.setDisabled(false);


    }
}
