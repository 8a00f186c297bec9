/*
 * Builds a settings panel from a background and an inner group that holds the title, the close
 * button, labels, divider lines and toggle buttons. Each toggle flips a flag on the BaseInfo
 * singleton and swaps its icon between the sound_on and sound_off regions. The sound and music
 * toggles also save their flag through mainGame.myPref and start or stop audio. initGroup leaves
 * the panel hidden, and showST refreshes the icons from the current flags before making it
 * visible. Rows are positioned in a chain from the title or the row above, so moving one element
 * shifts every element placed after it.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ButtonSlot;
import com.telririo.svip.stagegame.SelectGameStage;
import com.telririo.svip.stagegame.VuongQuocHPStage.VuongQuocHPStage;

public class GroupDialogSetting extends BaseGroup {

    private Group group;

    private Label lblTitle;

    private Image img_line, img_line_1, img_line_2, bkg, img_line_title;

    /**
     * Both regions are loaded once and reused by every toggle; each switch wraps them in a new
     * drawable.
     */
    private TextureRegion txt_soundon, txt_soundoff;

    private Label lblamthanh;

    private ButtonSlot btnClose, btn_sound, btn_nhacnen, btn_nhanloimoichoi, btnCheDoDung;

    private Label lbl_nhacnen, lbl_nhanloimoichoi, lblCheDoDung;

    public GroupDialogSetting(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame, baseDialog);
    }

    @Override
    public void initGroup() {
        txt_soundon = ResourceManager.shared().atlasHup.findRegion("sound_on");
        txt_soundoff = ResourceManager.shared().atlasHup.findRegion("sound_off");
        group = new Group();


        bkg = new Image(ResourceManager.shared().atlasHup.findRegion("bkg_setting"));
        bkg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        setSize(bkg.getWidth(), bkg.getHeight());
        // A centered origin makes scale or rotation pivot about the panel's middle.
        setOrigin(getWidth()/ 2, getHeight()/2);


        img_line = new Image(ResourceManager.shared().atlasHup.findRegion("img_line_dialog_setting"));
        img_line_1 = new Image(ResourceManager.shared().atlasHup.findRegion("img_line_dialog_setting"));
        img_line_2 = new Image(ResourceManager.shared().atlasHup.findRegion("img_line_dialog_setting"));


        lblTitle = new Label("CÀI ĐẶT", ResourceManager.shared().lbldialog);
        lblTitle.setAlignment(Align.center);
        // The title's x is the background's x plus the title's own width plus 10. Its y is its
        // current y plus 85% of the background height.
        lblTitle.setPosition(bkg.getX() + lblTitle.getWidth() + 10, lblTitle.getY() + bkg.getHeight() * 0.85f);

        img_line_title = new Image(ResourceManager.shared().atlasHup.findRegion("img_line_title"));
        img_line_title.setPosition(lblTitle.getX(), lblTitle.getY() - img_line_title.getHeight() / 2);

        btnClose = new ButtonSlot("btn_dialog_menu_close") {

            @Override
            public void precessClicked() {

                dialog.hide();
            }
        };
        // The close button's center sits 10 units inside the background's top-right corner.
        btnClose.setPosition(bkg.getX(Align.right) - btnClose.getWidth() / 2 - 10, bkg.getY(Align.top) - btnClose.getHeight() / 2 - 10);


        lblamthanh = new Label("Âm thanh", FontManager.getInstance().lblFontBold20);
        // This position is replaced further down, once the title has been placed.
        lblamthanh.setPosition(bkg.getX() + 100 , getHeight()/2 - 20);
        lbl_nhacnen = new Label("Nhạc nền", FontManager.getInstance().lblFontBold20);
        lbl_nhanloimoichoi = new Label("Nhận lời mời chơi", FontManager.getInstance().lblFontBold20);
        lblCheDoDung = new Label("Chế độ rung", FontManager.getInstance().lblFontBold20);


        btn_sound = new ButtonSlot("sound_on"){
            @Override
            public void precessClicked() {
                // The flag is flipped and saved before the icon changes. Turning sound off also
                // calls resetAmThanh.
                BaseInfo.gI().isAmThanh = !BaseInfo.gI().isAmThanh;
                mainGame.myPref.putAmthanh(BaseInfo.gI().isAmThanh);
                if (BaseInfo.gI().isAmThanh) {
                    btn_sound.getImage().setDrawable(new TextureRegionDrawable(txt_soundon));
                } else {
                    btn_sound.getImage().setDrawable(new TextureRegionDrawable(txt_soundoff));
                    BaseInfo.gI().resetAmThanh();
                }
            }
        };

        btn_nhacnen = new ButtonSlot("sound_on"){
            @Override
            public void precessClicked() {
                BaseInfo.gI().isNhacNen = !BaseInfo.gI().isNhacNen;
                mainGame.myPref.putNhacnen(BaseInfo.gI().isNhacNen);
                if (BaseInfo.gI().isNhacNen) {
                    btn_nhacnen.getImage().setDrawable(new TextureRegionDrawable(txt_soundon));

                    // Music restarts only when neither isVQHP nor isTCT is set. In
                    // VuongQuocHPStage it restarts only while that stage's game chooser is
                    // visible. In SelectGameStage s_nhacnen plays, and in any other stage nothing
                    // starts here.
                    if (!BaseInfo.gI().isVQHP && !BaseInfo.gI().isTCT){
                        if (mainGame.mainScreen.currenStage instanceof VuongQuocHPStage){
                            if (mainGame.mainScreen.vuongQuocHPStage.vuongQuocHPChonGame.isVisible()){
                                BaseInfo.gI().nhacnenVQHP();
                            }
                        }else if (mainGame.mainScreen.currenStage instanceof SelectGameStage){
                            BaseInfo.gI().s_nhacnen.play();
                        }
                    }
                } else {
                    btn_nhacnen.getImage().setDrawable(new TextureRegionDrawable(txt_soundoff));
                    // Turning music off also stops both the TCT and the VQHP tracks, in addition
                    // to calling resetNhacnen.
                    BaseInfo.gI().resetNhacnen();
                    BaseInfo.gI().s_nhacnenTCT.stop();
                    BaseInfo.gI().s_nhacnenVQHP.stop();
                }
            }
        };

        btn_nhanloimoichoi = new ButtonSlot("sound_on"){
            @Override
            public void precessClicked() {
                // This flag is not written to myPref here; only the in-memory value and the icon
                // change.
                BaseInfo.gI().isNhanLoiMoiChoi = !BaseInfo.gI().isNhanLoiMoiChoi;
                if (BaseInfo.gI().isNhanLoiMoiChoi) {
                    btn_nhanloimoichoi.getImage().setDrawable(new TextureRegionDrawable(txt_soundon));
                } else {
                    btn_nhanloimoichoi.getImage().setDrawable(new TextureRegionDrawable(txt_soundoff));
                }
            }
        };

        btnCheDoDung = new ButtonSlot("sound_on"){
            @Override
            public void precessClicked() {
                // This handler flips and saves the same isNhacNen flag that the music toggle uses,
                // so the two buttons share that state.
                BaseInfo.gI().isNhacNen = !BaseInfo.gI().isNhacNen;
                mainGame.myPref.putNhacnen(BaseInfo.gI().isNhacNen);
                if (BaseInfo.gI().isNhacNen) {
                    btnCheDoDung.getImage().setDrawable(new TextureRegionDrawable(txt_soundon));
                    if (!BaseInfo.gI().isVQHP){
                        BaseInfo.gI().s_nhacnen.play();
                    }
                } else {
                    btnCheDoDung.getImage().setDrawable(new TextureRegionDrawable(txt_soundoff));
                    BaseInfo.gI().resetNhacnen();
                }
            }
        };

        // The row label is centered on the title's left x and sits 60 units below the title.
        lblamthanh.setPosition(lblTitle.getX() - lblamthanh.getWidth() / 2,
                lblTitle.getY() - lblamthanh.getHeight() - 60);
        img_line.setPosition(lblamthanh.getX() + img_line.getWidth() + 55, lblamthanh.getY() + 10);
        // The sound button's x is derived from the divider's x plus its own width plus 45, and its
        // y sits 7 below the row label.
        btn_sound.setPosition(img_line.getX() + btn_sound.getWidth() + 45, lblamthanh.getY() - 7);

        // Each following label is placed 30 units below the previous one and shares the first
        // column's x.
        lbl_nhacnen.setPosition(lblTitle.getX() - lbl_nhacnen.getWidth() / 2,
                lblamthanh.getY() - lbl_nhacnen.getHeight() - 30);
        lbl_nhanloimoichoi.setPosition(lbl_nhacnen.getX(),
                lbl_nhacnen.getY() - lbl_nhanloimoichoi.getHeight() - 30);
        img_line_1.setPosition(lbl_nhacnen.getX() + img_line_1.getWidth() + 55, lbl_nhacnen.getY() + 10);
        // The music button is stacked under the sound button with the same x and a 10-unit gap.
        btn_nhacnen.setPosition(btn_sound.getX(), btn_sound.getY() - btn_nhacnen.getHeight() - 10);

        lblCheDoDung.setPosition(lblTitle.getX() - lblCheDoDung.getWidth()/3 - 2,
                lbl_nhacnen.getY() - lblCheDoDung.getHeight() - 20);
        img_line_2.setPosition(lbl_nhanloimoichoi.getX() + lbl_nhanloimoichoi.getWidth() + 55,
                lbl_nhanloimoichoi.getY() + 10);
        btn_nhanloimoichoi.setPosition(btn_nhacnen.getX(),
                btn_nhacnen.getY() - btnCheDoDung.getHeight() - 25);



        // isNhacNen is reloaded from preferences at build time, so showST starts from the saved
        // value.
        BaseInfo.gI().isNhacNen = mainGame.myPref.getNhacnen();




        // The controls go into the inner group. The background is added to this group just before
        // the inner group, so the controls draw over it.
        group.addActor(lblTitle);
        group.addActor(img_line_title);
        group.addActor(btnClose);
        group.addActor(lblamthanh);
        group.addActor(img_line);
        group.addActor(lbl_nhacnen);
        group.addActor(img_line_1);
        group.addActor(lbl_nhanloimoichoi);
        group.addActor(btn_sound);
        group.addActor(btn_nhacnen);
        group.addActor(btn_nhanloimoichoi);

        addActor(bkg);
        addActor(group);
        // The panel stays hidden until showST is called.
        setVisible(false);
    }

    public void showST () {
        super.show();
        if (BaseInfo.gI().isAmThanh)
            btn_sound.getImage().setDrawable(new TextureRegionDrawable(txt_soundon));
        else
            btn_sound.getImage().setDrawable(new TextureRegionDrawable(txt_soundoff));

        if (BaseInfo.gI().isNhacNen)
            btn_nhacnen.getImage().setDrawable(new TextureRegionDrawable(txt_soundon));
        else
            btn_nhacnen.getImage().setDrawable(new TextureRegionDrawable(txt_soundoff));

        // Besides setting the icon, this block plays s_nhacnen when isNhacNen is set and isVQHP is
        // not, and calls resetNhacnen otherwise. As a result, opening the panel can itself start
        // or reset music.
        if (BaseInfo.gI().isNhacNen){
            btnCheDoDung.getImage().setDrawable(new TextureRegionDrawable(txt_soundon));
            if (!BaseInfo.gI().isVQHP){
                BaseInfo.gI().s_nhacnen.play();
            }
        }else {
            btnCheDoDung.getImage().setDrawable(new TextureRegionDrawable(txt_soundoff));
            BaseInfo.gI().resetNhacnen();
        }

        setVisible(true);
    }

    @Override
    public void act(float delta) {
        // Only delegates to the base class.
        super.act(delta);
    }
}
