/*
 * Builds the lobby stage shown after login: a background, a bottom row of action buttons, a header
 * row of menu buttons with an unread-mail badge, a player panel with avatar, name, ID and coin
 * balance, and a groupTop panel. The constructor creates the bottom buttons, then calls
 * initHeader, which positions btn_exit, and only then initInfoPlayerComponent, which places
 * groupInfo relative to btn_exit. Button handlers either open dialogs owned by the MainScreen or
 * send requests through SendData, reading shared state from BaseInfo.gI(). Each frame, act polls
 * that shared state to refresh labels. updateMoneyHu forwards Hu values to both
 * screen.fitSelectGame and groupTop.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.TextNoti;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.GroupTop;
import com.telririo.svip.object.TopButton;
import com.telririo.svip.object.TopHu;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.HttpImage;

import java.util.ArrayList;

public class SelectGameStage extends GameStage {

    // COMPONENTS
    public Image avatar, bg_money, iconUnread, bgNoti, khung_avata;
    public Group groupInfo, groupXu;
    public Label lblName, lblXu, lblID, lblUnread;
    public TextNoti textNoti;
    public MyButton btn_giftCode, btn_inviteFb, btn_mail, btn_setting, btn_voteGame;
    /**
     * Balance last written to lblXu; act compares the live balance against it so the label is
     * rewritten only when the value changes, and initInfoPlayer resets it after writing the label
     * itself.
     */
    private long xu;
    private boolean isRequestImage = false;
    private boolean isSetEvent = false;
    public boolean isEffect = false;
    public Image background = new Image(ResourceManager.shared().login_bg);
    public Image img = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting"));
    public Image back_nen;
    private HttpImageNew httpImageNew;
    public TopButton btn_top;
    public MyButton btn_exit, btn_playNow, btn_chat, btn_charger, btn_claimGift,
            btn_changeAvatar, btn_rule;
    public GroupTop groupTop;
    public TopHu topHu;

    public SelectGameStage(MainScreen screen) {
        super(screen);
        // img is 1060x640 and centred on (480, 270), the middle of the 960x540 layout, so x = 480
        // - 530 = -50 and y = 270 - 320 = -50, overhanging every edge by 50; its alpha is halved
        // while the colour is kept.
        img.setSize(1060, 640);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.5f);
        img.setPosition(480 - img.getWidth() / 2, 270 - img.getHeight() / 2);
        addActor(img);
        back_nen = new Image(ResourceManager.shared().atlasSlotNew.findRegion("khungduoi"));
        // Actors draw in the order they are added, so background covers img and back_nen sits on
        // top of background.
        addActor(background);
        addActor(back_nen);
        img.setVisible(false);
        // Centres back_nen horizontally over the background and pins it to the bottom edge.
        back_nen.setPosition(background.getWidth() / 2 - back_nen.getWidth() / 2, 0);
        httpImageNew = new HttpImageNew();
        btn_top = new TopButton(screen);
        btn_exit = new MyButton(ResourceManager.shared().atlasSlotNew.findRegion("btnThoat")) {
            @Override
            public void precessClicked() {
                screen.dialogConfirm.onShow("Bạn có muốn thoát game ?", "THOÁT GAME",
                        new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                                // The dismiss callback runs however the dialog closes; it acts
                                // only when Res.onClickOk is set, then closes the connection,
                                // hides every dialog and returns to the login stage.
                                if (Res.onClickOk) {
                                    NetworkUtil.GI().close();
                                    screen.disableAllDialog();
                                    screen.setStage(MainScreen.StateGame.LOGIN);
                                }
                            }
                        });
            }
        };
        btn_playNow = new MyButton(
                ResourceManager.shared().atlasSlotNew.findRegion("btnChoiNgay2")) {
            @Override
            public void precessClicked() {
                // While the waiting dialog is up, further taps are ignored, so one tap sends one
                // request until that dialog is hidden.
                if (!screen.dialogWaitting.isShowing) {
                    // The request depends on the screen's current stage: a RoomStage asks to
                    // auto-join a table, any other stage sends the play-now request.
                    if (screen.currenStage instanceof RoomStage)
                        SendData.onAutoJoinTable();
                    else
                        SendData.onChoiNgay();
                    screen.dialogWaitting.onShow();
                }
            }
        };
        btn_chat = new MyButton(
                ResourceManager.shared().atlasSlotNew.findRegion("btnChatAdmin")) {
            @Override
            public void precessClicked() {
                // Opens the mailbox dialog on tab index 2, whereas the mail button chooses index 0
                // or 1.
                screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().events, 2);
            }
        };
        btn_charger = new MyButton(ResourceManager.shared().atlasSlotNew.findRegion("btnNapXu")) {
            @Override
            public void precessClicked() {
                // Top-up routing: when isDoiThuong is non-zero the card tab opens. Otherwise
                // isCharging decides: any value other than 10 opens the in-app tab directly. With
                // 10, the in-app tab opens only once isRequestIapp is positive and the purchase
                // list is non-empty; if not, a waiting dialog is shown and the platform UI is
                // asked to start the in-app purchase flow. bg_money repeats this logic, so keep
                // both in step.
                if (BaseInfo.gI().isDoiThuong == 0) {
                    if (BaseInfo.gI().isCharging != 10) {
                        screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                    } else {
                        if (BaseInfo.isRequestIapp > 0 && BaseInfo.gI().listPurchaseIOS.size() > 0) {
                            screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                        } else {
                            screen.dialogWaitting.onShow();
                            screen.game.ui.onShowInAppPurchase();
                        }
                    }
                } else {
                    screen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                }
            }
        };
        btn_claimGift = new MyButton(
                ResourceManager.shared().atlasSlotNew.findRegion("btnDoiThuong")) {
            @Override
            public void precessClicked() {
                // When the play button is disabled or the keyboard is showing, the handler shows a
                // closed notice instead of the exchange dialog; both branches play the click sound
                // and vibrate.
                if (btn_playNow.getdisable() || MainGame.isShowKeyboard) {
                    BaseInfo.gI().startClickButtonAudio();
                    BaseInfo.gI().Vibrate();
                    screen.dialogThongBao
                            .onShow("Nhân viên bán hàng đang ngủ. Giờ mở cửa 7h sáng.");
                } else {
                    BaseInfo.gI().startClickButtonAudio();
                    BaseInfo.gI().Vibrate();
                    // The exchange dialog opens only when both gift lists are already filled;
                    // otherwise it asks the server for gift info through SendData.onGetInfoGift.
                    if (BaseInfo.gI().giftPhanQua.size() > 0
                            && BaseInfo.gI().giftTheCao.size() > 0) {
                        screen.dialogDoiThuong.onShow();
                        screen.dialogWaitting.onHide();
                    } else
                        SendData.onGetInfoGift();
                }
            }
        };
        btn_changeAvatar = new MyButton("btn_changeAvatar") {
            @Override
            public void precessClicked() {
                screen.dialogAvatar.onShow();
            }
        };
        // Starts hidden and is later placed on exactly the same spot as btn_claimGift.
        btn_changeAvatar.setVisible(false);

        btn_rule = new MyButton(ResourceManager.shared().atlasSlotNew.findRegion("btnLuat")) {
            @Override
            public void precessClicked() {
                screen.dialogHuongDan.onShow1();
            }
        };
        addActor(btn_exit);
        addActor(btn_chat);
        addActor(btn_charger);
        addActor(btn_playNow);
        addActor(btn_claimGift);
        addActor(btn_changeAvatar);
        addActor(btn_rule);
        addActor(btn_top);

        btn_top.setPosition(5, 390);
        // Bottom row on y = 5: btn_playNow is centred on x = 480, btn_charger and then btn_chat go
        // to its left, and btn_claimGift and then btn_rule go to its right, each with a 20-unit
        // gap; for example, a 200-wide play button spans 380 to 580, so btn_claimGift starts at
        // 600.
        btn_playNow.setPosition(480 - btn_playNow.getWidth() / 2, 5);
        btn_charger.setPosition(btn_playNow.getX() - btn_charger.getWidth() - 20, 5);
        btn_claimGift.setPosition(btn_playNow.getX(Align.right) + 20, 5);
        btn_changeAvatar.setPosition(btn_claimGift.getX(), 5);
        btn_rule.setPosition(btn_claimGift.getX(Align.right) + 20, 5);
        btn_chat.setPosition(btn_charger.getX() - btn_chat.getWidth() - 20, 5);
        // initHeader must run before initInfoPlayerComponent, because the latter reads btn_exit's
        // position, which is only set inside initHeader.
        initHeader();
        initInfoPlayerComponent();
        groupTop = new GroupTop();
        topHu = new TopHu();
        topHu.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        addActor(groupTop);
        // Centres groupTop vertically around y = 250, 20 below the layout middle, 5 from the left
        // edge.
        groupTop.setPosition(5, 270 - groupTop.getHeight() / 2 - 20);
        // topHu is centred on groupTop's horizontal centre with its bottom edge on groupTop's top
        // edge.
        topHu.setPosition(groupTop.getX(Align.center) - topHu.getWidth() / 2, groupTop.getY(Align.top));
    }

    // LAM MOI THI INFO
    public void initInfoPlayer() {
        // Refreshes the player panel from BaseInfo.gI().mainInfo. idAvata indexes the avatars
        // array directly, and this first use sits outside the try block.
        avatar.setDrawable(
                new TextureRegionDrawable(new TextureRegion(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata])));
        // Names longer than 10 characters are cut to their first 10 followed by "...", so a
        // 14-character name shows as 10 characters plus the ellipsis.
        if (BaseInfo.gI().mainInfo.displayname.length() > 10)
            lblName.setText(BaseInfo.gI().mainInfo.displayname.substring(0, 10) + "...");
        else
            lblName.setText(BaseInfo.gI().mainInfo.displayname);
        // Syncing xu here keeps act from rewriting the label straight away with its own,
        // suffix-less format.
        xu = BaseInfo.gI().mainInfo.money;
        lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " Xu");
        // With a non-empty link, the built-in avatar is set first as a placeholder and HttpImage
        // is then given the avatar and the link; if that throws, the built-in avatar is set again.
        // An empty link keeps only the built-in avatar.
        if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
            try {
                avatar.setVisible(true);
                avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                new HttpImage(avatar, BaseInfo.gI().mainInfo.link_Avatar);
            } catch (Exception e) {
                avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                e.printStackTrace();
            }
        } else {
            avatar.setVisible(true);
            avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
        }
    }

    /**
     * Builds groupInfo, which holds the avatar frame, avatar, name, ID and the nested groupXu
     * (coin background plus coin label), then lays them out. Positions of children are relative to
     * their parent group.
     */
    public void initInfoPlayerComponent() {
        groupInfo = new Group();
        groupXu = new Group();
        avatar = new Image(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]);
        // Tapping the avatar opens the info dialog for the current player.
        avatar.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
            }
        });
        khung_avata = new Image(ResourceManager.shared().atlasSlotNew.findRegion("khungavatar"));
        lblName = new Label(BaseInfo.gI().mainInfo.displayname,
                FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblName.setFontScale(0.7f, 0.8f);
        lblID = new Label("ID : " + BaseInfo.gI().mainInfo.userID,
                FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblID.setFontScale(0.7f, 0.8f);

        lblXu = new Label(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " Xu",
                FontManager.getInstance().lblStyleNotoSans20(Color.WHITE));
        lblXu.setFontScale(0.7f, 0.8f);
        // lblXu ignores touches, so a tap on the balance text falls through to bg_money beneath it
        // and opens the top-up flow.
        lblXu.setTouchable(Touchable.disabled);
        lblXu.setColor(Color.WHITE);

        bg_money = new Image(ResourceManager.shared().atlasSlotNew.findRegion("bgNapXu"));
        // Same top-up routing as btn_charger.
        bg_money.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (BaseInfo.gI().isDoiThuong == 0) {
                    if (BaseInfo.gI().isCharging != 10) {
                        screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                    } else {
                        if (BaseInfo.isRequestIapp > 0 && BaseInfo.gI().listPurchaseIOS.size() > 0) {
                            screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                        } else {
                            screen.dialogWaitting.onShow();
                            screen.game.ui
                                    .onShowInAppPurchase();
                        }
                    }
                } else {
                    screen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                }
            }
        });
        lblXu.setPosition(80, 5);
        groupInfo.addActor(khung_avata);
        groupInfo.addActor(avatar);
        groupInfo.addActor(lblName);
        groupInfo.addActor(lblID);

        groupXu.addActor(bg_money);
        groupXu.addActor(lblXu);
        groupInfo.addActor(groupXu);

        addActor(groupInfo);

        khung_avata.setSize(70, 70);
        avatar.setSize(70, 70);
        groupXu.setSize(50, 200);
        lblName.setWidth(200);
        lblID.setWidth(200);
        // With the avatar at the group origin and 70 units square, lblName starts at (80, 35), its
        // middle, and lblID at (80, 0), its bottom.
        lblName.setPosition(avatar.getX() + avatar.getWidth() + 10,
                avatar.getY() + avatar.getHeight() / 2);
        lblID.setPosition(lblName.getX(), avatar.getY());
        // btn_exit sits at x = 2, so groupInfo starts at x = 92, 10 below the exit button's
        // bottom.
        groupInfo.setPosition(btn_exit.getX() + 90, btn_exit.getY() - 10);
        // groupXu lives inside groupInfo, yet its x adds groupInfo's stage x: with groupInfo at 92
        // and a width of 50, groupXu lands at 92 + 50 + 70 = 212 within the group.
        groupXu.setPosition(groupInfo.getX() + groupXu.getWidth() + 70, 5);
    }

    /**
     * Creates the header buttons, the scrolling notice and the unread badge, and sets btn_exit's
     * position, which the constructor and initInfoPlayerComponent rely on afterwards.
     */
    public void initHeader() {
        btn_setting = new MyButton(ResourceManager.shared().atlasSlotNew.findRegion("btnSetting")) {
            @Override
            public void precessClicked() {
                screen.dialogSetting.onShow();
            }
        };
        btn_mail = new MyButton(ResourceManager.shared().atlasSlotNew.findRegion("btnHomThu")) {
            @Override
            public void precessClicked() {
                // The badge is updated on this stage and also on the stage that
                // mainScreen.selectGameStage refers to; it is shown only while soTinNhan is
                // positive.
                if (BaseInfo.gI().soTinNhan > 0) {
                    lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                    iconUnread.setVisible(true);
                    lblUnread.setVisible(true);
                    screen.game.mainScreen.selectGameStage.lblUnread
                            .setText("" + BaseInfo.gI().soTinNhan);
                    screen.game.mainScreen.selectGameStage.iconUnread.setVisible(true);
                    screen.game.mainScreen.selectGameStage.lblUnread.setVisible(true);
                } else {
                    lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                    iconUnread.setVisible(false);
                    lblUnread.setVisible(false);
                    screen.game.mainScreen.selectGameStage.lblUnread
                            .setText("" + BaseInfo.gI().soTinNhan);
                    screen.game.mainScreen.selectGameStage.iconUnread.setVisible(false);
                    screen.game.mainScreen.selectGameStage.lblUnread.setVisible(false);
                }
                // The mailbox opens on tab 0 when there are more messages than events, otherwise
                // on tab 1.
                if (BaseInfo.gI().allMess.size() > BaseInfo.gI().events.size()) {
                    screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().events, 0);
                } else {
                    screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().events, 1);
                }
            }
        };
        bgNoti = new Image(ResourceManager.shared().atlasSlotNew.findRegion("khung_thongbao"));
        // One list is created here and captured by the invite handler, which passes the same
        // instance on every tap.
        ArrayList invitables = new ArrayList<>();
        btn_inviteFb = new MyButton("inviteFB") {
            @Override
            public void precessClicked() {
                BaseInfo.gI().isInvite = true;
                screen.game.ui.moibanbechoi(invitables);
            }
        };
        btn_voteGame = new MyButton(ResourceManager.shared().atlasSlotNew.findRegion("btnVote")) {
            @Override
            public void precessClicked() {
                // On desktop the fan-page details and notice text are shown in a dialog; on other
                // platforms Res.linkGame is opened through the system URI handler.
                if (Gdx.app.getType() == Application.ApplicationType.Desktop)
                    screen.dialogThongBao.onShow(screen.game.myPref.getFBfanpage() + " "
                            + screen.game.myPref.getIDFBfanpage() + " " + Res.TXT_Noti);
                else
                    Gdx.net.openURI(Res.linkGame);
            }
        };

        btn_giftCode = new MyButton(ResourceManager.shared().atlasSlotNew.findRegion("btnGiftCode")) {
            @Override
            public void precessClicked() {
                screen.dialogGiftCode.onShow();
            }
        };

        textNoti = new TextNoti(this);

        // The badge starts hidden and is only shown by the mail button handler once there is
        // unread mail.
        iconUnread = new MyImage("icon_sothu");
        iconUnread.setTouchable(Touchable.disabled);
        lblUnread = new Label("", ResourceManager.shared().lblStyleTahoma14);
        lblUnread.setTouchable(Touchable.disabled);
        // The count label has the icon's size with centred text, so the number sits in the middle
        // of the icon.
        lblUnread.setSize(iconUnread.getWidth(), iconUnread.getHeight());
        lblUnread.setAlignment(Align.center);
        lblUnread.setVisible(false);
        iconUnread.setVisible(false);
        // iconUnread and lblUnread are added after btn_mail so the badge draws on top of it.
        addActor(btn_setting);
        addActor(btn_mail);
        addActor(bgNoti);
        addActor(btn_voteGame);
        addActor(btn_giftCode);
        addActor(textNoti);
        addActor(iconUnread);
        addActor(lblUnread);
        // A 580-wide strip centred on x = 480 and moved 10 left starts at x = 180, at y = 410; the
        // notice text is inset 75 from its left edge.
        bgNoti.setWidth(580);
        bgNoti.setPosition(480 - bgNoti.getWidth() / 2 - 10, 410);
        textNoti.setPosition(bgNoti.getX() + 75, bgNoti.getY() + 5);
        // Top-left corner of the 540-high layout, 2 units from both edges.
        btn_exit.setPosition(2, 540 - btn_exit.getHeight() - 2);
        btn_setting.setPosition(960 - btn_setting.getWidth() - 5, btn_exit.getY() - 10);
        // btn_mail is offset from btn_setting by btn_setting's own width plus 25, so a change in
        // that width moves the mail button as well.
        btn_mail.setPosition(
                btn_setting.getX() - btn_setting.getWidth() - 25, btn_exit.getY() - 8);
        // Puts the badge in btn_mail's top-right corner, raised by 2.
        iconUnread.setPosition(btn_mail.getX(Align.right) - iconUnread.getWidth(),
                btn_mail.getY(Align.top) - iconUnread.getHeight() + 2);
        lblUnread.setPosition(iconUnread.getX(), iconUnread.getY());
        btn_inviteFb.setPosition(btn_mail.getX() - btn_mail.getWidth() - 10, btn_exit.getY() - 10);
        btn_voteGame.setPosition(btn_inviteFb.getX(), btn_exit.getY() - 10);
        // btn_giftCode sits 18 left of btn_voteGame, vertically centred on it and lowered by 2.
        btn_giftCode.setPosition(btn_voteGame.getX() - btn_giftCode.getWidth() - 18,
                btn_voteGame.getY(Align.center) - btn_giftCode.getHeight() / 2 - 2);
    }

    public void updateMoney() {
        // Writes the balance without the " Xu" suffix and leaves xu unchanged, so act keeps this
        // text until the balance changes again.
        lblXu.setText("" + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));
    }

    /**
     * Runs every frame. The coin label is rewritten whenever the balance differs from xu, the
     * balance it last showed. The event list is pushed into groupTop once, on the first frame it
     * is non-empty; the flag lives on BaseInfo, so it is shared across stages.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        if (BaseInfo.gI().mainInfo.money != xu) {
            lblXu.setText("" + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));
            // Laying out right away makes the label's size match the new text in the same frame.
            lblXu.layout();
            xu = BaseInfo.gI().mainInfo.money;
        }
        // The ID label is rewritten every frame, whether or not the ID changed.
        lblID.setText("ID : " + BaseInfo.gI().mainInfo.userID);
        if (!BaseInfo.gI().isSetEvent) {
            if (BaseInfo.gI().events.size() > 0) {
                groupTop.setEvent();
                BaseInfo.gI().isSetEvent = true;
            }
        }
    }

    public void updateMoneyHu(int huId, byte type, long money) {

        // An update goes to both screen.fitSelectGame and groupTop; groupTop's start values are
        // then reset through setStartMonetHuTop.
        screen.fitSelectGame.updateMoneyHu(huId, type, money);

        groupTop.updateMoneyHu(huId, type, money);
        setStartMonetHuTop();
    }

    public void setStartMoneyHu() {
        // Only fitSelectGame is reset here; groupTop is handled by setStartMonetHuTop.
        screen.fitSelectGame.setStartMoneyHu();
    }

    public void setStartMonetHuTop() {
        groupTop.setStartMoneyHu();
    }


    public void reset() {

    }
}
