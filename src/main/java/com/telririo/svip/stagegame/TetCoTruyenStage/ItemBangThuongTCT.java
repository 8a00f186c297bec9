/*
 * Builds one cell of a payout table. The icon region named bt_icon plus id is the background, and
 * four yellow bold labels are stacked at heights 10, 30, 50 and 70 in its right half. setValue
 * copies the four info strings of an ItemInfoTCT into those labels, bottom to top.
 */
package com.telririo.svip.stagegame.TetCoTruyenStage;

import com.badlogic.gdx.graphics.Color;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class ItemBangThuongTCT extends Group {
    private Label lbl1;
    private Label lbl2;
    private Label lbl3;
    private Label lbl4;

    public ItemBangThuongTCT(int id  ){
        String bgname = "bt_icon" + id ;
        Image bg = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion(bgname));
        lbl1 = new Label("", FontManager.getInstance().lblFontBold14);
        lbl1.setColor(Color.YELLOW);
        // Each label is half the icon wide, so it fills the right half starting at width/2.
        lbl1.setWidth(bg.getWidth()/2);
        lbl2 = new Label("", FontManager.getInstance().lblFontBold14);
        lbl2.setColor(Color.YELLOW);
        lbl2.setWidth(lbl1.getWidth());
        lbl3 = new Label("", FontManager.getInstance().lblFontBold14);
        lbl3.setWidth(lbl1.getWidth());
        lbl3.setColor(Color.YELLOW);
        lbl4 = new Label("", FontManager.getInstance().lblFontBold14);
        lbl4.setWidth(lbl1.getWidth());
        lbl4.setColor(Color.YELLOW);
        setSize(bg.getWidth(), bg.getHeight());
        lbl1.setPosition(getWidth() / 2,10);
        // Only id 1 shifts 10 px left. The other labels copy lbl1's x, so the whole column moves
        // with it.
        if (id == 1) lbl1.setX(lbl1.getX()-10);
        lbl2.setPosition(lbl1.getX(),30);
        lbl3.setPosition(lbl1.getX(),50);
        lbl4.setPosition(lbl1.getX(),70);
        addActor(bg);
        addActor(lbl1);
        addActor(lbl2);
        addActor(lbl3);
        addActor(lbl4);
    }
    public void setValue(ItemInfoTCT infoTCT){
        // getInfo1 must be non-null; an empty string leaves the label blank.
        if (infoTCT.getInfo1().length()>0){
            lbl1.setText(infoTCT.getInfo1());
        }else {
            lbl1.setText("");
        }
        lbl2.setText(infoTCT.getInfo2());
        lbl3.setText(infoTCT.getInfo3());
        lbl4.setText(infoTCT.getInfo4());

    }
}
