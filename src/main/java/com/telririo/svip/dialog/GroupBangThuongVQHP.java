package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButtonHp;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.VuongQuocHPStage.ItemInfoVQHP;
import com.telririo.svip.stagegame.slot.MucThuong;

import java.util.ArrayList;

/**
 * Seven MucThuong slots. List index i holds the slot built with id i+1.
 */
public class GroupBangThuongVQHP extends BaseGroup {
    public ArrayList<MucThuong> arrayList;

    public GroupBangThuongVQHP(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void initGroup() {
        Image img = new Image(ResourceManager.shared().atlasHup.findRegion("bkgwaiting"));
        // A tap on the dim backdrop closes the dialog, the same as the close button.
        img.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GroupBangThuongVQHP.this.dialog.onHide();
            }
        });
        img.setSize(960.0f, 540.0f);
        addActor(img);
        setSize(960.0f, 540.0f);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
        Image img2 = new Image(ResourceManager.shared().atlasThuycung.findRegion("bkg_dialog2"));
        // The pivot is at the centre, 480,270, of the 960x540 group.
        setOrigin(getWidth() / 2.0f, getHeight() / 2.0f);
        img2.setPosition(480.0f - (img2.getWidth() / 2.0f), 270.0f - (img2.getHeight() / 2.0f));
        addActor(img2);
        Label lblLoaiTct = new Label("BẢNG THƯỞNG", ResourceManager.shared().lbldialog_tct);
        lblLoaiTct.setWidth(img2.getWidth());
        lblLoaiTct.setAlignment(1);
        addActor(lblLoaiTct);
        lblLoaiTct.setPosition(img2.getX() + 10.0f, img2.getY(2) - 95.0f);
        this.arrayList = new ArrayList<>();
        // Slots 7, 6 and 1, the top row, take 0 as the second argument. Slots 2 to 5, the bottom
        // row, take 1.
        MucThuong m7 = new MucThuong(7, 0);
        MucThuong m6 = new MucThuong(6, 0);
        MucThuong m1 = new MucThuong(1, 0);
        MucThuong m2 = new MucThuong(2, 1);
        MucThuong m3 = new MucThuong(3, 1);
        MucThuong m4 = new MucThuong(4, 1);
        MucThuong m5 = new MucThuong(5, 1);
        // List order is m1..m7, so setValue and setType entry i goes to slot i+1, whatever the
        // draw order below.
        this.arrayList.add(m1);
        this.arrayList.add(m2);
        this.arrayList.add(m3);
        this.arrayList.add(m4);
        this.arrayList.add(m5);
        this.arrayList.add(m6);
        this.arrayList.add(m7);
        addActor(m7);
        addActor(m6);
        addActor(m1);
        addActor(m2);
        addActor(m3);
        addActor(m4);
        addActor(m5);
        // Top row from the left: m7, then m6, then m1. Each starts 5px after the previous one's
        // right edge (Align.right = 16).
        this.arrayList.get(6).setPosition(img2.getX() + 105.0f, img2.getY(1) - 15.0f);
        this.arrayList.get(5).setPosition(this.arrayList.get(6).getX(16) + 5.0f, this.arrayList.get(6).getY());
        this.arrayList.get(0).setPosition(this.arrayList.get(5).getX(16) + 5.0f, this.arrayList.get(6).getY());
        // Bottom row from the left: m5, m4, m3, m2. It starts 110px in from img2's left edge and
        // 90px above its bottom.
        this.arrayList.get(4).setPosition(img2.getX() + 110.0f, img2.getY() + 90.0f);
        this.arrayList.get(3).setPosition(this.arrayList.get(4).getX(16) + 5.0f, this.arrayList.get(4).getY());
        this.arrayList.get(2).setPosition(this.arrayList.get(3).getX(16) + 5.0f, this.arrayList.get(4).getY());
        this.arrayList.get(1).setPosition(this.arrayList.get(2).getX(16) + 5.0f, this.arrayList.get(4).getY());
        MyButtonHp btnClose = new MyButtonHp("btn_close_hp") {
            public void precessClicked() {
                GroupBangThuongVQHP.this.dialog.onHide();
            }
        };
        addActor(btnClose);
        // Centred on a point 60px left of img2's right edge and 50px below its top.
        btnClose.setPosition((img2.getX(16) - (btnClose.getWidth() / 2.0f)) - 60.0f, (img2.getY(2) - (btnClose.getHeight() / 2.0f)) - 50.0f);
    }

    /**
     * al needs at least seven entries. Extra entries are ignored, and fewer throw
     * IndexOutOfBoundsException.
     */
    public void setValue(ArrayList<ItemInfoVQHP> al) {
        for (int i = 0; i < this.arrayList.size(); i++) {
            this.arrayList.get(i).setValue(al.get(i).getInfo1(), al.get(i).getInfo2(), al.get(i).getInfo3());
        }
    }

    /**
     * One region per slot, in list order. Fewer than seven throw IndexOutOfBoundsException.
     */
    public void setType(ArrayList<TextureRegion> al) {
        for (int i = 0; i < this.arrayList.size(); i++) {
            this.arrayList.get(i).setImage(al.get(i));
        }
    }
}
