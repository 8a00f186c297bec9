/*
 * Shows a notice with a countdown label and a continue button. `setTimeDown` starts the count,
 * then each `act` frame adds the frame delta and shows the whole seconds left until it reaches
 * zero. The continue button makes the `VuongQuocHPGroup` dig view visible and hides the dialog, so
 * `setSlotStage` must be called before the button can be pressed.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButtonHp;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.VuongQuocHPStage.VuongQuocHPGroup;

public class GroupConfirmDaoVang extends BaseGroup {
    private Image bg;
    private MyButtonHp btn_ok;
    private Image img;
    private Label lblTime;
    /**
     * Seconds passed since `setTimeDown`, built up from frame deltas.
     */
    private float time = 0.0f;
    /**
     * The start value of the countdown in seconds. Zero or less stops `act` from updating the
     * label.
     */
    private int time_count;
    private VuongQuocHPGroup vuongQuocHPGroup;

    public GroupConfirmDaoVang(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void setSlotStage(VuongQuocHPGroup slotStage) {
        this.vuongQuocHPGroup = slotStage;
    }

    public void initGroup() {
        this.img = new Image(ResourceManager.shared().atlasHup.findRegion("bkgwaiting"));
        this.img.setSize(960.0f, 540.0f);
        this.img.setColor(this.img.getColor().r, this.img.getColor().g, this.img.getColor().b, 0.9f);
        this.bg = new Image(ResourceManager.shared().atlasThuycung.findRegion("khung_thongbaonho"));
        // The frame is centred on the backdrop's centre, (480, 270).
        this.bg.setPosition(this.img.getX(Align.center) - (this.bg.getWidth() / 2.0f), this.img.getY(Align.center) - (this.bg.getHeight() / 2.0f));
        setSize(960.0f, 540.0f);
        this.bg.setOrigin(Align.center);
        setOrigin(getWidth() / 2.0f, getHeight() / 2.0f);
        addActor(this.img);
        addActor(this.bg);
        Label lblTitle = new Label("THÔNG BÁO", ResourceManager.shared().lbldialog_tct);
        lblTitle.setWidth(this.bg.getWidth());
        lblTitle.setAlignment(Align.center);
        lblTitle.setPosition((this.bg.getX(Align.center) - (lblTitle.getWidth() / 2.0f)) + 10.0f, this.bg.getY(Align.top) - 95.0f);
        Label lblContent = new Label("BẠN CÓ MUỐN TIẾP TỤC ĐÀO VÀNG ?",FontManager.getInstance().lblFontBold24);
        lblContent.setColor(Color.valueOf("99FFFF"));
        lblContent.setAlignment(Align.center);
        lblContent.setWidth(this.bg.getWidth());
        lblContent.setPosition(this.bg.getX() + 10.0f, this.bg.getY() + 220.0f);
        this.lblTime = new Label("00", ResourceManager.shared().lbl_tct);
        this.lblTime.setAlignment(Align.center);
        this.lblTime.setWidth(this.bg.getWidth());
        this.lblTime.setPosition(this.bg.getX() + 10.0f, this.bg.getY() + 150.0f);
        this.lblTime.setColor(Color.YELLOW);
        addActor(lblTitle);
        addActor(lblContent);
        addActor(this.lblTime);
        this.btn_ok = new MyButtonHp("btn_tieptuc") {
            public void precessClicked() {
                // `vuongQuocHPGroup` must already be set by `setSlotStage`, or this click fails.
                GroupConfirmDaoVang.this.vuongQuocHPGroup.getDaoVang().setVisible(true);
                GroupConfirmDaoVang.this.dialog.onHide();
            }
        };
        this.btn_ok.setColor(Color.YELLOW);
        this.btn_ok.setPosition((this.bg.getX(Align.center) - (this.btn_ok.getWidth() / 2.0f)) + 5.0f, this.bg.getY() + 5.0f);
        addActor(this.btn_ok);
    }

    public void act(float delta) {
        super.act(delta);
        if (this.time_count > 0) {
            this.time += delta;
            // Only the whole seconds elapsed are subtracted. For example, with `time_count` 12 and
            // `time` 2.4, the remainder is 12 - 2 = 10.
            int time_current = this.time_count - ((int) this.time);
            if (time_current <= 0) {
                // Once the count reaches zero, it stops. The label keeps its last text and later
                // frames leave it alone.
                this.time_count = 0;
            }
            // Remaining times under ten get a leading zero, so a start of 12 counts 12, 11, 10,
            // 09 ... 00.
            if (time_current < 10) {
                this.lblTime.setText("0" + time_current);
            } else {
                this.lblTime.setText("" + time_current);
            }
        }
    }

    public void setTimeDown(int time) {
        this.time_count = time;
        // The elapsed time is reset so that a new countdown starts from the full `time`.
        this.time = 0.0f;
        setVisible(true);
        // The first text has no padding, so a start of 5 shows "5" until the next `act` frame
        // shows "05".
        this.lblTime.setText("" + time);
    }

    public VuongQuocHPGroup getSlotStage() {
        return this.vuongQuocHPGroup;
    }
}
