package com.telririo.svip.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.ChipBay;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.stagegame.base.CasinoStage;

import java.util.Arrays;

/**
 * One seat of a card table: avatar, name, money, ready mark, the hand, a chip for the bet, the turn
 * timer and the result. pos is the seat on screen (0 = the local player); an empty seat is hidden.
 * The plain seat serves every game that has no seat class of its own.
 */
public class ABSUser extends Group {
    public int pos;
    public byte serverPos;
    public CasinoStage casinoStage;
    public ArrayCard cardHand, cardHand3Cay, baiHa;
    public ChipBay chip;
    public int diemLieng;
    public float xChip, yChip;
    public boolean isReady;
    public long money;
    public Image img_Avatar, img_Ready, img_Xoay, ani_thang, bkg_sobai, img_master, sp_typeCard;
    public Label lbl_name, lbl_money, lbl_SoBai, lbl_time, lbl_result, lbl_chat;
    private float timeLeft;

    public ABSUser(int pos, CasinoStage casinoStage) {
        this.pos = pos;
        this.casinoStage = casinoStage;
        ResourceManager res = ResourceManager.shared();

        img_Xoay = new Image(res.atlasSvip.findRegion("sangtren"));
        img_Xoay.setSize(100, 100);
        img_Xoay.setPosition(-18, -18);
        img_Xoay.setOrigin(Align.center);
        img_Xoay.addAction(Actions.forever(Actions.rotateBy(90, 1)));
        img_Xoay.setVisible(false);
        addActor(img_Xoay);

        img_Avatar = new Image(res.avatars[0]);
        img_Avatar.setSize(64, 64);
        addActor(img_Avatar);
        setSize(64, 64);

        img_master = new Image(res.atlasSvip.findRegion("icon_sothu"));
        img_master.setSize(22, 22);
        img_master.setPosition(46, 46);
        img_master.setVisible(false);
        addActor(img_master);

        img_Ready = new Image(res.checkRegions[0][0]);
        img_Ready.setSize(24, 24);
        img_Ready.setPosition(-6, 44);
        img_Ready.setVisible(false);
        addActor(img_Ready);

        ani_thang = new Image(res.thangRegions[0][1]);
        ani_thang.setSize(80, 40);
        ani_thang.setPosition(-8, 60);
        ani_thang.setVisible(false);
        addActor(ani_thang);

        lbl_name = label(res.lblFontNew14, -28, -18, 120);
        lbl_money = label(res.lblFontNew14, -28, -34, 120);
        lbl_money.setColor(Color.GOLD);
        lbl_time = label(res.lblFontNew22, 0, 20, 64);
        lbl_time.setVisible(false);

        bkg_sobai = new Image(res.card[52]);
        bkg_sobai.setSize(26, 36);
        bkg_sobai.setPosition(66, 0);
        addActor(bkg_sobai);
        lbl_SoBai = label(res.lblFontNew14, 66, 10, 26);

        chip = new ChipBay();
        chip.setPosition(casinoStage.isRightSide(pos) ? -34 : 70, 40);
        if (casinoStage.isRightSide(pos))
            chip.setPoslblMoney();

        initCardHand();
        addActor(cardHand);
        baiHa = new ArrayCard(0, 110, false, 0, true, false, casinoStage.screen.game);
        baiHa.setPosition(cardHand.getX(), cardHand.getY() - 50);
        addActor(baiHa);
        addActor(chip);
        initPlayer();

        lbl_result = label(res.lblFontNew18, -28, 70, 120);
        lbl_result.setVisible(false);
        lbl_chat = label(res.lblFontNew14, -28, -54, 120);
        lbl_chat.setWrap(true);

        setTouchable(Touchable.childrenOnly);
        setPosition(pos);
        setVisible(false);
    }

    private Label label(Label.LabelStyle style, float x, float y, float width) {
        Label l = new Label("", style);
        l.setAlignment(Align.center);
        l.setWidth(width);
        l.setPosition(x, y);
        l.setTouchable(Touchable.disabled);
        addActor(l);
        return l;
    }

    /** The local seat holds a wide hand that takes touches; the others a narrow one beside the avatar. */
    protected void initCardHand() {
        if (pos == 0) {
            cardHand = new ArrayCard(0, 310, false, 0, true, true, casinoStage.screen.game);
            cardHand.setPosition(84, -10);
        } else {
            cardHand = new ArrayCard(0, 110, false, 0, true, false, casinoStage.screen.game);
            cardHand.setPosition(casinoStage.isRightSide(pos) ? -120 : 96, 0);
        }
    }

    /** The card count shows for the other seats only. */
    protected void initPlayer() {
        lbl_SoBai.setVisible(pos != 0);
        bkg_sobai.setVisible(pos != 0);
    }

    public void setPosition(int pos) {
        this.pos = pos;
        setPosition(casinoStage.getSeatX(pos), casinoStage.getSeatY(pos));
        xChip = chip.getX();
        yChip = chip.getY();
    }

    public void CreateInfoPlayer(PlayerInfo info) {
        setName(info.nick);
        serverPos = info.posServer;
        img_Avatar.setDrawable(new TextureRegionDrawable(
                ResourceManager.shared().avatars[Math.abs(info.idAvata) % ResourceManager.shared().avatars.length]));
        img_Avatar.setSize(64, 64);
        lbl_name.setText(info.displayname == null || info.displayname.isEmpty() ? info.nick : info.displayname);
        setMoney(info.money);
        img_master.setVisible(false);
        setVisible(true);
    }

    public void setMoney(long money) {
        this.money = money;
        lbl_money.setText(BaseInfo.formatMoney(money));
    }

    public boolean isEmpty() {
        return getName() == null;
    }

    /** The seat empties. */
    public void setExit() {
        resetData();
        setName(null);
        isReady = false;
        img_Ready.setVisible(false);
        img_master.setVisible(false);
        setVisible(false);
    }

    /** Clears what the last hand left on the seat. */
    public void resetData() {
        clearActions();
        cardHand.reset();
        baiHa.reset();
        if (cardHand3Cay != null)
            cardHand3Cay.reset();
        lbl_SoBai.setText("");
        chip.setVisible(false);
        chip.setPosition(xChip, yChip);
        setVisibleRank(false);
        setInfo(false, isReady, false, 0);
    }

    public void resetData(float delay) {
        addAction(Actions.delay(delay, Actions.run(new Runnable() {
            @Override
            public void run() {
                resetData();
            }
        })));
    }

    public void setReady(boolean ready) {
        isReady = ready;
        img_Ready.setVisible(ready);
    }

    /**
     * A waiting seat is dimmed, a ready one marked; on its turn the seat counts down the given
     * seconds.
     */
    public void setInfo(boolean isWaiting, boolean ready, boolean isTurn, int time) {
        img_Avatar.setColor(isWaiting ? Color.GRAY : Color.WHITE);
        img_Ready.setVisible(ready);
        timeLeft = isTurn ? time : 0;
        lbl_time.setVisible(isTurn);
        lbl_time.setText(isTurn ? String.valueOf(time) : "");
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (timeLeft > 0) {
            timeLeft = Math.max(0, timeLeft - delta);
            lbl_time.setText(String.valueOf((int) Math.ceil(timeLeft)));
        }
    }

    /** Deals a whole hand: faces for the local seat, backs for the others. */
    public void setCardHand(int[] cards) {
        cardHand.setArrCard(cards);
        if (cardHand3Cay != null) {
            int[] backs = new int[cards.length];
            Arrays.fill(backs, -1);
            cardHand3Cay.setArrCard(backs);
        }
        showCount();
    }

    public void addToCardHand(int card, boolean isActive) {
        addToCard(cardHand, card, true, isActive, false);
    }

    public void addToCard(ArrayCard arrayCard, int card, boolean isShow, boolean isActive, boolean isMo) {
        arrayCard.addCard(isShow ? card : -1);
        arrayCard.getCardbyPos(arrayCard.getCountCard() - 1).setMo(isMo);
        showCount();
    }

    private void showCount() {
        int n = cardHand.getCountCard();
        lbl_SoBai.setText(n > 0 ? String.valueOf(n) : "");
    }

    public void removeCards(int[] cards) {
        cardHand.removeCards(cards);
        showCount();
    }

    /** The hand turned face up at the end of a hand. */
    public void setCardHandInFinishGame(int[] cards) {
        if (cardHand3Cay != null)
            cardHand3Cay.reset();
        cardHand.setArrCard(cards);
        cardHand.setAllMo(false);
    }

    /** The kind of hand (0..8): a seat with badges for it (XitoPlayer) shows it; a plain seat has none. */
    public void setLoaiBai(int type) {
    }

    /** The result of the hand: 1 and 5 win, the rest lose. */
    public void setRank(int rank) {
        if (rank == 1 || rank == 5) {
            img_Xoay.setVisible(true);
            if (pos == 0)
                BaseInfo.gI().startWinAudio();
        } else if (pos == 0) {
            BaseInfo.gI().startLostAudio();
        }
    }

    /** The result line and the money it moved. */
    public void setResult(String text, long change, long money) {
        lbl_result.setText(text + "\n" + (change < 0 ? "-" : "+") + BaseInfo.formatMoney(Math.abs(change)));
        lbl_result.setColor(change > 0 ? Color.GREEN : Color.RED);
        lbl_result.setVisible(true);
        setMoney(money);
    }

    public void setVisibleRank(boolean visible) {
        lbl_result.setVisible(visible);
        img_Xoay.setVisible(visible && img_Xoay.isVisible());
        ani_thang.setVisible(visible);
    }

    /** A short line over the seat: a chat text or what the player just did. */
    public void showChat(String text) {
        lbl_chat.clearActions();
        lbl_chat.setText(text);
        lbl_chat.setVisible(true);
        lbl_chat.addAction(Actions.delay(3, Actions.visible(false)));
    }

    public void setBet(long amount) {
        chip.setMoneyChip(amount);
    }

    public void setMaster(boolean master) {
        img_master.setVisible(master);
    }

    /** A seat with a win animation (BacayPlayer5) plays it; a plain seat's win shows in setResult. */
    public void flyMoney_Thang(long money, CasinoStage casinoStage) {
    }
}
