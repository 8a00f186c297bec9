/*
 * A single bingo tile that shows an idle picture and, on runAction, plays a short frame-by-frame
 * reveal that ends with a money label. Each instance looks up its eleven regions from the atlas
 * when it is created. bingo0 is the idle face, bingo1 to bingo9 are frames drawn on a separate
 * overlay image, and bingo10 is the face left after the reveal. reset cancels a running reveal and
 * returns the tile to its idle face, which is how a tile is reused.
 */
package com.telririo.svip.stagegame.TetCoTruyenStage;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ResourceManager;

public class Bingo extends Group{
    private Image image;
    private Label money;
    private Image anim;
    private TextureRegion txt_bingo0 = ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo0");
    private TextureRegion txt_bingo1 = ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo1");
    private TextureRegion txt_bingo2 = ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo2");
    private TextureRegion txt_bingo3 = ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo3");
    private TextureRegion txt_bingo4 = ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo4");
    private TextureRegion txt_bingo5 = ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo5");
    private TextureRegion txt_bingo6 = ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo6");
    private TextureRegion txt_bingo7 = ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo7");
    private TextureRegion txt_bingo8 = ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo8");
    private TextureRegion txt_bingo9 = ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo9");
    private TextureRegion txt_bingo10 = ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo10");
    public Bingo(){
        image = new Image(txt_bingo0);
        addActor(image);
        setSize(image.getWidth(),image.getHeight());
        anim = new Image(txt_bingo1);
        // The overlay is centred on the base image, then shifted 10 left and 10 up. It takes no
        // touches, so input still reaches the tile underneath.
        anim.setPosition(image.getX(Align.center)-anim.getWidth()/2-10,image.getY(Align.center)-anim.getHeight()/2+10);
        anim.setTouchable(Touchable.disabled);
        addActor(anim);
        anim.setVisible(false);

        // Placeholder text. runAction replaces it before the label becomes visible.
        money = new Label("200000",ResourceManager.shared().lbldialog_tct);
        money.setOrigin(Align.center);
        money.setFontScale(0.9f);
        money.setSize(80,30);
        money.setAlignment(Align.center);
        // Centres the label horizontally over the image at a fixed height of 80.
        money.setPosition(image.getX(Align.center)-money.getWidth()/2,80);
        addActor(money);
        money.setVisible(false);
    }

    /**
     * Writes the formatted xMoney into the label first, then hides the base image while switching
     * it to bingo10, so the final face stays unseen until the animation ends. The sequence is
     * attached to this group rather than to a child, which lets reset's clearActions stop it. Each
     * of the nine steps waits 0.08 s, so frames 2 to 9 change every 0.08 s and the reveal finishes
     * about 0.72 s after the call.
     */
    public void runAction(long xMoney){
        money.setText(BaseInfo.formatmoneyNoChar(xMoney));
        image.setVisible(false);
        image.setDrawable(new TextureRegionDrawable(txt_bingo10));
        anim.setDrawable(new TextureRegionDrawable(txt_bingo1));
        anim.setVisible(true);
        addAction(Actions.sequence(
                Actions.delay(0.08f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        anim.setDrawable(new TextureRegionDrawable(txt_bingo2));
                    }
                })),
                Actions.delay(0.08f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        anim.setDrawable(new TextureRegionDrawable(txt_bingo3));
                    }
                })),
                Actions.delay(0.08f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        anim.setDrawable(new TextureRegionDrawable(txt_bingo4));
                    }
                })),
                Actions.delay(0.08f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        anim.setDrawable(new TextureRegionDrawable(txt_bingo5));
                    }
                })),
                Actions.delay(0.08f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        anim.setDrawable(new TextureRegionDrawable(txt_bingo6));
                    }
                })),
                Actions.delay(0.08f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        anim.setDrawable(new TextureRegionDrawable(txt_bingo7));
                    }
                })),
                Actions.delay(0.08f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        anim.setDrawable(new TextureRegionDrawable(txt_bingo8));
                    }
                })),
                Actions.delay(0.08f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        anim.setDrawable(new TextureRegionDrawable(txt_bingo9));
                    }
                })),
                Actions.delay(0.08f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Final step: bring back the base image, which now shows bingo10, hide the
                        // overlay and show the amount.
                        image.setVisible(true);
                        anim.setVisible(false);
                        money.setVisible(true);
                    }
                }))


        ));
    }

    /**
     * A reset during a reveal stops the remaining steps. The overlay and label are therefore
     * forced back to hidden here instead of staying at whatever frame was reached, and touch on
     * the group is turned back on.
     */
    public void reset(){
        clearActions();
        image.setDrawable(new TextureRegionDrawable(txt_bingo0));
        image.setVisible(true);
        anim.setVisible(false);
        money.setVisible(false);
        setTouchable(Touchable.enabled);
    }
}
