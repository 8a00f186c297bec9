/*
 * Shows a dimmed full-screen win banner in one of three styles and counts a gold amount up in a
 * label. show picks the style, the count length and the label height, stores the amount and sets
 * isCheck. act then advances time each frame and writes the proportional amount until time passes
 * TIME_RUN_EFFECT. At that point it writes the exact amount, and reset clears isCheck, time and
 * money. The three style groups are built once in the constructor and afterward only switched
 * visible or hidden, while the flying-coin effect restarts from show and from any click on this
 * group.
 */
package com.telririo.svip.stagegame.TetCoTruyenStage;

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

public class EfNohu extends Group {
    private Group gr_nohu;
    private Image bg_nohu;
    private Image img_nohu;
    private Group gr_thanglon;
    private Image img_nen_thanglon;
    private Image img_thanglon;
    private Group gr_thangsieulon;
    private Image img_nen_thangsieulon;
    private Image img_thang;
    private Image img_sieulon;
    private Label lbl_money;
    private EffTienBayNoHu effTienBayNoHu;
    /**
     * Seconds counted so far. It returns to zero only through reset, when a count finishes, so
     * calling show does not restart it.
     */
    private float time = 0;
    /**
     * Final amount the count climbs to; the label shows a share of it that grows with time.
     */
    private long money = 0;
    /**
     * True while a count is running; act skips every label update while it is false.
     */
    private boolean isCheck = false;
    /**
     * Count length in seconds. The starting 3 holds only until show sets 5, 1 or 2 for styles 1, 2
     * and 3.
     */
    private float TIME_RUN_EFFECT = 3;

    public EfNohu() {
        Image bg = new Image(ResourceManager.shared().atlasHup.findRegion("bkgwaiting"));
        bg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        bg.setSize(960, 540);
        bg.setColor(bg.getColor().r, bg.getColor().g, bg.getColor().b, 0.9f);
        addActor(bg);
        effTienBayNoHu = new EffTienBayNoHu();
        addActor(effTienBayNoHu);
        // Every click anywhere on this group restarts the coin effect, in addition to the restart
        // done by show.
        addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                effTienBayNoHu.start();
            }
        });
        initGroupNohu();
        initGroupThangLon();
        initGroupThangSieuLon();
        gr_nohu.setVisible(false);
        gr_thanglon.setVisible(false);

        lbl_money = new Label("2000000", ResourceManager.shared().lbldialog_tct);
        lbl_money.setWidth(300);
        lbl_money.setAlignment(Align.center);
        // Centers the label on the 960-wide area: x = 480 - 150 = 330. After this, show changes
        // only its y.
        lbl_money.setPosition(960/2 - lbl_money.getWidth()/2,170);
        lbl_money.setOrigin(Align.center);
        lbl_money.setFontScale(1.5f);
        addActor(lbl_money);

    }

    private void initGroupNohu() {

        bg_nohu = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("bg_nohu"));
        img_nohu = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("img_nohu"));
        img_nohu.setOrigin(Align.center);
        // Pulses between 1.2 and 0.8 around its center. One cycle is 2 s up, 2 s down and two 0.1
        // s pauses, 4.2 s in all.
        img_nohu.addAction(Actions.forever(Actions.sequence(Actions.delay(0.1f),Actions.scaleTo(1.2f, 1.2f,2f),Actions.delay(0.1f),Actions.scaleTo(0.8f, 0.8f,2f))));

        gr_nohu = new Group();
        addActor(gr_nohu);

        // Centers the background on the 960x540 area; for example, a 400x300 region lands at (280,
        // 120).
        bg_nohu.setPosition(960/2 - bg_nohu.getWidth()/2,540/2 - bg_nohu.getHeight()/2);
        // Centers the image on the background, then raises it 50 px.
        img_nohu.setPosition(bg_nohu.getX(Align.center) - img_nohu.getWidth()/2,bg_nohu.getY(Align.center) - img_nohu.getHeight()/2 + 50);

        gr_nohu.addActor(bg_nohu);
        gr_nohu.addActor(img_nohu);

    }

    private void initGroupThangLon() {
        gr_thanglon = new Group();
        addActor(gr_thanglon);

        img_nen_thanglon = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("bg_thanglon"));
        img_nen_thanglon.setPosition(960/2 - img_nen_thanglon.getWidth()/2,540/2 - img_nen_thanglon.getHeight()/2);

        img_thanglon = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("img_thanglon"));
        img_thanglon.setOrigin(Align.center);
        img_thanglon.setPosition(img_nen_thanglon.getX(Align.center) - img_thanglon.getWidth()/2,img_nen_thanglon.getY(Align.center) - img_thanglon.getHeight()/2 + 50);

        img_thanglon.addAction(Actions.forever(Actions.sequence(Actions.delay(0.1f),Actions.scaleTo(1.2f, 1.2f,2f),Actions.delay(0.1f),Actions.scaleTo(0.8f, 0.8f,2f))));

        gr_thanglon.addActor(img_nen_thanglon);
        gr_thanglon.addActor(img_thanglon);
    }

    private void initGroupThangSieuLon() {
        gr_thangsieulon = new Group();
        addActor(gr_thangsieulon);

        img_nen_thangsieulon = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("bg_thangsieulon"));
        img_nen_thangsieulon.setPosition(960/2 - img_nen_thangsieulon.getWidth()/2,540/2 - img_nen_thangsieulon.getHeight()/2);

        img_thang = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("img_thang"));
        img_sieulon = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("img_sieulon"));

        img_thang.setOrigin(Align.center);
        img_sieulon.setOrigin(Align.center);

        // img_thang sits 70 px in from the background's left edge, with its top 40 px below the
        // background's top.
        img_thang.setPosition(img_nen_thangsieulon.getX() + 70,img_nen_thangsieulon.getY(Align.top) - img_thang.getHeight() - 40);
        // img_sieulon starts at img_thang's horizontal center and hangs directly under it, its top
        // touching img_thang's bottom.
        img_sieulon.setPosition(img_thang.getX(Align.center) , img_thang.getY() - img_sieulon.getHeight());

        img_thang.addAction(Actions.forever(Actions.sequence(Actions.delay(0.1f),Actions.scaleTo(1.1f, 1.1f,2f),Actions.delay(0.1f),Actions.scaleTo(0.9f, 0.9f,2f))));
        // Its 3.1 s cycle against img_thang's 4.2 s cycle keeps the two pulses drifting out of
        // step.
        img_sieulon.addAction(Actions.forever(Actions.sequence(Actions.delay(0.05f),Actions.scaleTo(1.1f, 1.1f,1.5f),Actions.delay(0.05f),Actions.scaleTo(0.9f, 0.9f,1.5f))));

        gr_thangsieulon.addActor(img_nen_thangsieulon);
        gr_thangsieulon.addActor(img_thang);
        gr_thangsieulon.addActor(img_sieulon);

    }

    /**
     * type 1, 2 or 3 selects the style. Any other value leaves the groups, label height, count
     * length and isCheck as they were, yet still stores money, zeroes the label text and restarts
     * the effect.
     */
    public void show(int type,long money){
        this.money = money;
        lbl_money.setText("0 Vàng");
        switch (type){
            case 1:
                gr_nohu.setVisible(true);
                gr_thanglon.setVisible(false);
                gr_thangsieulon.setVisible(false);
                // Style 2 raises the label to 220; styles 1 and 3 set it to 170.
                lbl_money.setY(170);
                TIME_RUN_EFFECT = 5;
                isCheck = true;
                break;
            case 2:
                gr_nohu.setVisible(false);
                gr_thanglon.setVisible(true);
                gr_thangsieulon.setVisible(false);
                TIME_RUN_EFFECT = 1;
                lbl_money.setY(220);
                isCheck = true;
                break;
            case 3:
                gr_nohu.setVisible(false);
                gr_thanglon.setVisible(false);
                gr_thangsieulon.setVisible(true);
                TIME_RUN_EFFECT = 2;
                lbl_money.setY(170);
                isCheck = true;
                break;
        }
        effTienBayNoHu.start();
        setVisible(true);
    }

    private void reset(){
        isCheck = false;
        time = 0;
        money = 0;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isCheck) {
            // Once time exceeds the length, the label gets the exact amount rather than a float
            // product, and reset stops further updates until the next show.
            if (time > TIME_RUN_EFFECT ) {
                lbl_money.setText(BaseInfo.formatmoneyNoChar(money) + " V");
                reset();
            } else {
                time+=delta;
                // Shows money * time/TIME_RUN_EFFECT. For example, with money 3,000,000, a 3 s
                // count and time 1.5 the label reads 1,500,000. time is advanced first, so the
                // first frame already shows a non-zero value.
                lbl_money.setText(BaseInfo.formatmoneyNoChar((long)(money*(time/TIME_RUN_EFFECT))) + " V");
            }
        }
    }
}
