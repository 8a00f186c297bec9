/*
 * Shows a popup whose content text stays hidden until it is revealed. initGroup loads nine
 * drawables, builds a background centred on (480, 270), a title, an image that starts with bingo6,
 * and a content label that starts hidden. show replaces the label's text and then reveals it, and
 * tapping the image reveals the current text. reset clears this group's actions, switches the
 * image to bingo1 and hides the label again.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class GroupPopupTCT extends BaseGroup{
    private Image bkg;
    private Label lblTitle,lbl_content;
    /**
     * All nine are built once in initGroup from the bingo1 to bingo9 regions of atlasTetCoTruyen.
     */
    private TextureRegionDrawable bingo1,bingo2,bingo3,bingo4,bingo5,bingo6,bingo7,bingo8,bingo9;
    private Image image;
    public GroupPopupTCT(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        bingo1 = new TextureRegionDrawable(ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo1"));
        bingo2 = new TextureRegionDrawable(ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo2"));
        bingo3 = new TextureRegionDrawable(ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo3"));
        bingo4 = new TextureRegionDrawable(ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo4"));
        bingo5 = new TextureRegionDrawable(ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo5"));
        bingo6 = new TextureRegionDrawable(ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo6"));
        bingo7 = new TextureRegionDrawable(ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo7"));
        bingo8 = new TextureRegionDrawable(ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo8"));
        bingo9 = new TextureRegionDrawable(ResourceManager.shared().atlasTetCoTruyen.findRegion("bingo9"));

        bkg = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("bg_dialog2"));
        addActor(bkg);
        this.setSize(bkg.getWidth(),bkg.getHeight());
        this.setOrigin(getWidth()/2,getHeight()/2);
        // Centres the group on (480, 270), the same way as the other dialog groups.
        this.setPosition(480 - getWidth()/2,270 - getHeight()/2);

        lblTitle = new Label("CHÚC MỪNG",ResourceManager.shared().lbldialog_tct);
        lblTitle.setWidth(200);
        lblTitle.setAlignment(Align.center);
        // The 200-wide label is centred on the background, 82 below its top. The 0.8 font scale
        // shrinks the text but not the label's width, so the centring holds.
        lblTitle.setPosition(bkg.getX(Align.center)-lblTitle.getWidth()/2,bkg.getY(Align.top)-82);
        lblTitle.setFontScale(0.8f);
        addActor(lblTitle);
        image = new Image(bingo6);
        addActor(image);
        // The image is placed at (-90, -60) in group coordinates, so it extends beyond the group's
        // lower-left corner.
        image.setPosition(-90,-60);
        image.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Tapping the image reveals the label with whatever text it holds at that moment.
                runAction();
            }
        });
        // This text stays until show replaces it.
        lbl_content = new Label("a \nb \nc", FontManager.getInstance().lblFontBold24);
        // Color.valueOf parses the hex string as RGB, with alpha defaulting to opaque.
        lbl_content.setColor(Color.valueOf("023122"));
        lbl_content.setSize(500, 150);
        // Turning off touch lets taps in the label's area reach actors beneath it, even though it
        // is added after the image.
        lbl_content.setTouchable(Touchable.disabled);
        lbl_content.setAlignment(Align.center);
        // The 500 by 150 label is centred horizontally at y 50, and its text is centred inside
        // that box.
        lbl_content.setPosition(bkg.getX(Align.center)-lbl_content.getWidth()/2,50);
        addActor(lbl_content);
        lbl_content.setVisible(false);
    }
    /**
     * Only changes visibility; it does not set text or start any Action.
     */
    public void runAction(){
        lbl_content.setVisible(true);

    }
    public void reset(){
        // Removes any Actions running on this group before it is shown again.
        clearActions();
        // Each call wraps bingo1 in a new TextureRegionDrawable.
        image.setDrawable(new TextureRegionDrawable(bingo1));
        lbl_content.setVisible(false);
    }
    /**
     * Sets the text before revealing it, so the old text is never shown; the label stays visible
     * until reset is called.
     */
    public void show(String info){
        lbl_content.setText(info);
        runAction();

    }
}
