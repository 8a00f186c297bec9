/*
 * Shows a full-screen 960 by 540 win overlay: a dimmed backdrop, a flying-coin effect, one of
 * three banners that each flip between two frames every 0.3 s, and a money label on top. The three
 * init methods build the banners in a fixed order, because the later two copy the first banner's
 * position. show sets the amount, picks the banner, restarts the coin effect and makes the overlay
 * visible. Clicking anywhere on the overlay restarts the effect again.
 */
package com.telririo.svip.stagegame.VuongQuocHPStage;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.EffTienBayNoHu;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ResourceManager;

public class EfNohu extends Group{

    private Image img_nohu, img_thanglon, img_thangsieulon;

    private Group gr_nohu, gr_thanglon, gr_thangsieulon;

    /**
     * Frame pairs that the flip loops read each time they fire, so replacing a field changes what
     * a running loop shows without restarting it.
     */
    private TextureRegionDrawable txt_hu1, txt_hu2, txt_thanglon1, txt_thanglon2, txt_thangsieulon1, txt_thangsieulon2;

    private Label lbl_money;

    /**
     * Added right after the backdrop, so it draws behind the banners and the label.
     */
    private EffTienBayNoHu effTienBayNoHu;

    public EfNohu () {
        Image bg_den = new Image(ResourceManager.shared().atlasHup.findRegion("bkgwaiting"));
        // The backdrop's listener adds nothing to the base click handling; its clicks still bubble
        // up to the group's listener below, which restarts the effect.
        bg_den.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        bg_den.setSize(960, 540);
        // Keeps the region's tint and sets its alpha to 0.9.
        bg_den.setColor(bg_den.getColor().r, bg_den.getColor().g, bg_den.getColor().b, 0.9f);
        addActor(bg_den);

        effTienBayNoHu = new EffTienBayNoHu();
        addActor(effTienBayNoHu);

        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                effTienBayNoHu.start();
            }
        });

        initGroupNohu();
        initGroupThangLon();
        initGroupThangSieuLon();

        // gr_thangsieulon is left visible, so until show picks a type, that banner is the one
        // displayed.
        gr_nohu.setVisible(false);
        gr_thanglon.setVisible(false);


        lbl_money = new Label("2000000", ResourceManager.shared().lblMoney);
        lbl_money.setFontScale(0.8f);
        lbl_money.setWidth(300);
        lbl_money.setAlignment(Align.center);
        // Centers the 300-wide label horizontally at 960 / 2 - 300 / 2 = 330, placed at y 130.
        lbl_money.setPosition(960 / 2 - lbl_money.getWidth() / 2, 130);
        lbl_money.setOrigin(Align.center);
        addActor(lbl_money);
    }

    private void initGroupNohu() {
        txt_hu1 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("img_nohu1"));
        txt_hu2 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("img_nohu2"));

        img_nohu = new Image(txt_hu1);
        // Each cycle waits 0.3 s, shows frame 2, waits 0.3 s, then shows frame 1, so one full flip
        // takes 0.6 s and repeats without end.
        img_nohu.addAction(
                Actions.forever(
                Actions.sequence(
                        Actions.delay(0.3f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                img_nohu.setDrawable(txt_hu2);
                            }
                        })),
                        Actions.delay(0.3f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                img_nohu.setDrawable(txt_hu1);
                            }
                        }))
                )));

        gr_nohu = new Group();
        gr_nohu.addActor(img_nohu);

        addActor(gr_nohu);
        // Centers the image on screen, raised by 50: an image 400 by 200 would go to x 280, y 220.
        img_nohu.setPosition(960 / 2 - img_nohu.getWidth() / 2, 540 / 2 - img_nohu.getHeight() / 2 + 50);
    }

    /**
     * Must run after initGroupNohu, because it reads img_nohu's position.
     */
    private void initGroupThangLon() {
        txt_thanglon1 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("img_thanglon1"));
        txt_thanglon2 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("img_thanglon2"));

        gr_thanglon = new Group();
        addActor(gr_thanglon);

        img_thanglon = new Image(txt_thanglon1);
        img_thanglon.addAction(Actions.forever(Actions.sequence(
                Actions.delay(0.3f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        img_thanglon.setDrawable(txt_thanglon2);
                    }
                })),
                Actions.delay(0.3f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        img_thanglon.setDrawable(txt_thanglon1);
                    }
                }))
        )));

        gr_thanglon.addActor(img_thanglon);
        // Shares img_nohu's horizontal center and bottom edge, so banners of different widths line
        // up.
        img_thanglon.setPosition(img_nohu.getX(Align.center) - img_thanglon.getWidth() / 2, img_nohu.getY());
    }

    private void initGroupThangSieuLon() {
        txt_thangsieulon1 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("img_thangsieulon1"));
        txt_thangsieulon2 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("img_thangsieulon2"));

        gr_thangsieulon = new Group();
        addActor(gr_thangsieulon);

        img_thangsieulon = new Image(txt_thangsieulon1);
        img_thangsieulon.addAction(Actions.forever(Actions.sequence(
                Actions.delay(0.3f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        img_thangsieulon.setDrawable(txt_thangsieulon2);
                    }
                })),
                Actions.delay(0.3f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        img_thangsieulon.setDrawable(txt_thangsieulon1);
                    }
                }))
        )));

        gr_thangsieulon.addActor(img_thangsieulon);
        img_thangsieulon.setPosition(img_nohu.getX(Align.center) - img_thangsieulon.getWidth() / 2, img_nohu.getY());
    }

    /**
     * type 1, 2 or 3 shows gr_nohu, gr_thanglon or gr_thangsieulon alone; any other value leaves
     * the banners' visibility as it was.
     */
    public void show(int type, long money) {
        // The amount is formatted by BaseInfo.formatmoneyNoChar and followed by a fixed suffix.
        lbl_money.setText(BaseInfo.formatmoneyNoChar(money) + " V\u00e0ng");
        switch (type) {
            case 1:
                // Rooms 1, 2 and 3 use frame pairs 1-2, 3-4 and 5-6, and any other room id falls
                // back to 7-8. Because the flip loop reads these fields, it keeps alternating the
                // new pair from then on.
                if (BaseInfo.gI().roomIDSlot == 1) {
                    txt_hu1 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("img_nohu1"));
                    txt_hu2 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("img_nohu2"));
                } else if (BaseInfo.gI().roomIDSlot == 2) {
                    txt_hu1 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("img_nohu3"));
                    txt_hu2 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("img_nohu4"));
                } else if (BaseInfo.gI().roomIDSlot == 3) {
                    txt_hu1 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("img_nohu5"));
                    txt_hu2 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("img_nohu6"));
                } else {
                    txt_hu1 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("img_nohu7"));
                    txt_hu2 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("img_nohu8"));
                }
                // Set after the fields, so the room's own first frame shows at once.
                img_nohu.setDrawable(txt_hu1);
                gr_nohu.setVisible(true);
                gr_thanglon.setVisible(false);
                gr_thangsieulon.setVisible(false);
                break;
            case 2:
                gr_nohu.setVisible(false);
                gr_thanglon.setVisible(true);
                gr_thangsieulon.setVisible(false);
                break;
            case 3:
                gr_nohu.setVisible(false);
                gr_thanglon.setVisible(false);
                gr_thangsieulon.setVisible(true);
                break;
        }
        // Runs for every type, including one outside 1 to 3.
        effTienBayNoHu.start();
        setVisible(true);
    }

}
