/*
 * Builds a 960x540 notification popup: a dimmed full-screen backdrop, a centred frame with a fixed
 * title, and three alternative label groups stacked on the same spot inside the frame. initGroup
 * creates the frame first and then the three groups, whose labels take their widths and positions
 * from that frame. onShow then writes an amount into one group's middle label and hides the other
 * two, so only one group is seen at a time.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class GroupPopupVQHP extends BaseGroup{
    private Image img;
    /**
     * Three overlapping groups, one per onShow kind; each holds a top caption, a bottom caption
     * and an amount label between them.
     */
    private Group gr1, gr2, gr3;
    private Label lbl_money1, lbl_money2, lbl_money3;
    private Label lbl11, lbl21, lbl31;
    private Label lbl12, lbl22, lbl32;
    private Image bg;


    public GroupPopupVQHP(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    @Override
    public void initGroup() {
        img = new Image(ResourceManager.shared().atlasHup.findRegion("bkgwaiting"));
        img.setSize(960, 540);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
        bg = new Image(ResourceManager.shared().atlasThuycung.findRegion("khung_thongbaonho"));
        // Centres the frame on the backdrop's centre; with the 960x540 backdrop at the origin, a
        // 600-wide frame would land at x = 480 - 300 = 180.
        bg.setPosition(img.getX(Align.center) - bg.getWidth()/2f, img.getY(Align.center) - bg.getHeight()/2f);
        setSize(960, 540);
        bg.setOrigin(Align.center);
        setOrigin(getWidth() / 2f, getHeight() / 2f);
        //lable title
        Label lbl_title = new Label("THÔNG BÁO", ResourceManager.shared().lbldialog_tct);
        lbl_title.setWidth(bg.getWidth());

        lbl_title.setAlignment(Align.center);
        // The title spans the frame width with centred text, shifted 20 right and placed 95 below
        // the frame top; the group labels use the same +20 shift so their centred text lines up
        // with it.
        lbl_title.setPosition(bg.getX(Align.center) - lbl_title.getWidth() / 2 + 20, bg.getY(Align.top) - 95);
        // Added in this order so each actor draws over the previous one; the groups are added
        // afterwards and draw over the frame.
        addActor(img);
        addActor(bg);
        addActor(lbl_title);

        // one result group per popup kind, toggled in onShow
        initGroupKQLFree();
        initGroupNhanLineFree();
        initGroupKQDaoVang();
    }
    /**
     * Builds the group that onShow kind 1 reveals.
     */
    private void initGroupKQLFree(){
        gr1=new Group();
        this.addActor(gr1);
        lbl11 = new Label("Bạn đã nhận được", FontManager.getInstance().lblFontBold26);
        lbl11.setColor(Color.valueOf("99FFFF"));
        lbl11.setWidth(bg.getWidth());
        lbl11.setAlignment(Align.center);

        lbl12 = new Label("Từ lượt quay miễn phí", FontManager.getInstance().lblFontBold26);
        lbl12.setColor(Color.valueOf("99FFFF"));
        lbl12.setWidth(bg.getWidth());
        lbl12.setAlignment(Align.center);
//      so tien
        lbl_money1 = new Label("100000000", ResourceManager.shared().lbl_tct);
        lbl_money1.setAlignment(Align.center);
        lbl_money1.setWidth(bg.getWidth());

        gr1.addActor(lbl11);
        gr1.addActor(lbl12);
        gr1.addActor(lbl_money1);

        // Layout relative to the frame bottom: caption at +250, amount at +180, second caption at
        // +130, so the amount sits between the two captions.
        lbl_money1.setPosition(bg.getX() + 20, bg.getY() + 180);
        lbl11.setPosition(bg.getX() + 20, bg.getY() + 250);
        lbl12.setPosition(bg.getX() + 20, bg.getY() + 130);
    }
    /**
     * Same layout with different captions; its amount label is filled by onShow kind 2 without
     * money formatting.
     */
    private void initGroupNhanLineFree(){
        gr2=new Group();
        this.addActor(gr2);
        lbl21 = new Label("Bạn đã nhận được", FontManager.getInstance().lblFontBold26);
        lbl21.setColor(Color.valueOf("99FFFF"));
        lbl21.setWidth(bg.getWidth());
        lbl21.setAlignment(Align.center);

        lbl22 = new Label("Lượt quay miễn phí", FontManager.getInstance().lblFontBold26);
        lbl22.setColor(Color.valueOf("99FFFF"));
        lbl22.setWidth(bg.getWidth());
        lbl22.setAlignment(Align.center);
//      so tien
        lbl_money2 = new Label("2", ResourceManager.shared().lbl_tct);
        lbl_money2.setAlignment(Align.center);
        lbl_money2.setWidth(bg.getWidth());

        gr2.addActor(lbl21);
        gr2.addActor(lbl22);
        gr2.addActor(lbl_money2);

        lbl_money2.setPosition(bg.getX() + 20, bg.getY() + 180);
        lbl21.setPosition(bg.getX() + 20, bg.getY() + 250);
        lbl22.setPosition(bg.getX() + 20, bg.getY() + 130);
    }
    /**
     * Same layout again, for onShow kind 3, whose amount is formatted like kind 1.
     */
    private void initGroupKQDaoVang(){
        gr3=new Group();
        this.addActor(gr3);
        lbl31 = new Label("Bạn đã nhận được", FontManager.getInstance().lblFontBold26);
        lbl31.setColor(Color.valueOf("99FFFF"));
        lbl31.setWidth(bg.getWidth());
        lbl31.setAlignment(Align.center);

        lbl32 = new Label("Trong game đào vàng", FontManager.getInstance().lblFontBold26);
        lbl32.setColor(Color.valueOf("99FFFF"));
        lbl32.setWidth(bg.getWidth());
        lbl32.setAlignment(Align.center);
//      so tien
        lbl_money3 = new Label("2", ResourceManager.shared().lbl_tct);
        lbl_money3.setAlignment(Align.center);
        lbl_money3.setWidth(bg.getWidth());

        gr3.addActor(lbl31);
        gr3.addActor(lbl32);
        gr3.addActor(lbl_money3);

        lbl_money3.setPosition(bg.getX() + 20, bg.getY() + 180);
        lbl31.setPosition(bg.getX() + 20, bg.getY() + 250);
        lbl32.setPosition(bg.getX() + 20, bg.getY() + 130);
    }
    /**
     * Shows the group for kind 1, 2 or 3 and writes chip into that group's amount label; any other
     * kind changes neither text nor visibility, so the popup keeps whatever it showed before.
     */
    public void onShow(int kind, long chip){
        switch (kind){
            case 1:
                // Kinds 1 and 3 format chip with BaseInfo.formatmoneyNoChar and append the " Vàng"
                // suffix.
                lbl_money1.setText(BaseInfo.formatmoneyNoChar(chip) + " Vàng");
                gr1.setVisible(true);
                gr2.setVisible(false);
                gr3.setVisible(false);
                break;
            case 2:
                // Kind 2 prints the raw number, e.g. chip 2 shows "2", with no formatting or
                // suffix.
                lbl_money2.setText(""+chip);
                gr1.setVisible(false);
                gr2.setVisible(true);
                gr3.setVisible(false);
                break;
            case 3:
                lbl_money3.setText(BaseInfo.formatmoneyNoChar(chip) + " Vàng");
                gr1.setVisible(false);
                gr2.setVisible(false);
                gr3.setVisible(true);
                break;
        }
    }
}
