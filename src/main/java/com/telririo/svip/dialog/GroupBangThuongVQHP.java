/*
 * Builds the reward-table panel. It has a dimmed backdrop, a frame image with a title, seven
 * `MucThuong` tiles in two rows, and a close button. Clicking the backdrop or the close button
 * calls the owning dialog's `onHide`. `setValue` and `setType` fill the tiles by list position, so
 * the caller's lists must follow the `slots` order rather than the on-screen layout.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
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

public class GroupBangThuongVQHP extends BaseGroup {
    /**
     * The tiles are kept in list order slot1 to slot7, which is the index order `setValue` and
     * `setType` use.
     */
    public ArrayList<MucThuong> slots;

    public GroupBangThuongVQHP(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void initGroup() {
        Image img = new Image(ResourceManager.shared().atlasHup.findRegion("bkgwaiting"));
        // A click anywhere on the dimmed area, outside the frame's own actors, closes the dialog.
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
        Image bkg = new Image(ResourceManager.shared().atlasThuycung.findRegion("bkg_dialog2"));
        // The origin is set to the group's centre, (480, 270).
        setOrigin(getWidth() / 2.0f, getHeight() / 2.0f);
        // The frame is centred on (480, 270), whatever the size of its atlas region.
        bkg.setPosition(480.0f - (bkg.getWidth() / 2.0f), 270.0f - (bkg.getHeight() / 2.0f));
        addActor(bkg);
        Label lblTitle = new Label("BẢNG THƯỞNG", ResourceManager.shared().lbldialog_tct);
        lblTitle.setWidth(bkg.getWidth());
        lblTitle.setAlignment(Align.center);
        addActor(lblTitle);
        // The title is as wide as the frame, shifted 10px right and placed 95px below the frame's
        // top.
        lblTitle.setPosition(bkg.getX() + 10.0f, bkg.getY(Align.top) - 95.0f);
        this.slots = new ArrayList<>();
        // The second argument is 0 for the three top-row tiles and 1 for the four bottom-row
        // tiles.
        MucThuong slot7 = new MucThuong(7, 0);
        MucThuong slot6 = new MucThuong(6, 0);
        MucThuong slot1 = new MucThuong(1, 0);
        MucThuong slot2 = new MucThuong(2, 1);
        MucThuong slot3 = new MucThuong(3, 1);
        MucThuong slot4 = new MucThuong(4, 1);
        MucThuong slot5 = new MucThuong(5, 1);
        // List order is slot1..slot7, so setValue and setType entry i goes to slot i+1, whatever
        // the draw order below.
        this.slots.add(slot1);
        this.slots.add(slot2);
        this.slots.add(slot3);
        this.slots.add(slot4);
        this.slots.add(slot5);
        this.slots.add(slot6);
        this.slots.add(slot7);
        addActor(slot7);
        addActor(slot6);
        addActor(slot1);
        addActor(slot2);
        addActor(slot3);
        addActor(slot4);
        addActor(slot5);
        // Top row from the left: slot7, then slot6, then slot1. Each starts 5px after the previous
        // one's right edge.
        this.slots.get(6).setPosition(bkg.getX() + 105.0f, bkg.getY(Align.center) - 15.0f);
        this.slots.get(5).setPosition(this.slots.get(6).getX(Align.right) + 5.0f, this.slots.get(6).getY());
        this.slots.get(0).setPosition(this.slots.get(5).getX(Align.right) + 5.0f, this.slots.get(6).getY());
        // Bottom row from the left: slot5, slot4, slot3, slot2. It starts 110px in from bkg's left
        // edge and 90px above its bottom.
        this.slots.get(4).setPosition(bkg.getX() + 110.0f, bkg.getY() + 90.0f);
        this.slots.get(3).setPosition(this.slots.get(4).getX(Align.right) + 5.0f, this.slots.get(4).getY());
        this.slots.get(2).setPosition(this.slots.get(3).getX(Align.right) + 5.0f, this.slots.get(4).getY());
        this.slots.get(1).setPosition(this.slots.get(2).getX(Align.right) + 5.0f, this.slots.get(4).getY());
        MyButtonHp btnClose = new MyButtonHp("btn_close_hp") {
            public void precessClicked() {
                GroupBangThuongVQHP.this.dialog.onHide();
            }
        };
        addActor(btnClose);
        // Centred on a point 60px left of bkg's right edge and 50px below its top.
        btnClose.setPosition((bkg.getX(Align.right) - (btnClose.getWidth() / 2.0f)) - 60.0f, (bkg.getY(Align.top) - (btnClose.getHeight() / 2.0f)) - 50.0f);
    }

    /**
     * The loop runs over all seven slots. A list with fewer than seven items throws
     * `IndexOutOfBoundsException`, and items past the seventh are ignored.
     */
    public void setValue(ArrayList<ItemInfoVQHP> al) {
        for (int i = 0; i < this.slots.size(); i++) {
            this.slots.get(i).setValue(al.get(i).getInfo1(), al.get(i).getInfo2(), al.get(i).getInfo3());
        }
    }

    /**
     * This has the same rule as `setValue`: it needs at least seven regions in `slots` order, and
     * any extras are not used.
     */
    public void setType(ArrayList<TextureRegion> al) {
        for (int i = 0; i < this.slots.size(); i++) {
            this.slots.get(i).setImage(al.get(i));
        }
    }
}
