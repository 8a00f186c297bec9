/*
 * An image button. The constructor sizes the group to the region, centres the origin so the bounce
 * scales around the middle, and adds one click listener. A click on a disabled button does
 * nothing; otherwise it plays the click sound, runs a 0.1 second shrink and restore, and calls
 * precessClicked, which subclasses override. The text constructors add a centred label and widen
 * the group and image to fit it. setDisabled switches between the normal and disabled drawables
 * and between grey and white tint.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

/**
 * An image button, with an optional text on it, at least as wide as its text. A tap plays the
 * click, bounces the button and calls precessClicked, unless the button is disabled. A disabled
 * button is dimmed, or shows its disabled image when asked to.
 */
public class MyButton extends Group {
    private Image image;
    private Label label;
    /**
     * imgNormal is shown when enabled, or when disabled without the disabled image; changeImage
     * replaces it.
     */
    private Drawable imgNormal, imgDisable;
    private boolean isDisable;

    public MyButton(TextureRegion region) {
        image = new Image(region);
        imgNormal = image.getDrawable();
        setSize(image.getWidth(), image.getHeight());
        setOrigin(Align.center);
        addActor(image);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The check runs after super.clicked, so a disabled button still passes through
                // the base click handling but plays no sound, does not bounce and does not call
                // precessClicked.
                if (isDisable)
                    return;
                BaseInfo.gI().startClickButtonAudio();
                addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.05f), Actions.scaleTo(1, 1, 0.05f)));
                precessClicked();
            }
        });
    }

    public MyButton(String regionName) {
        this(ResourceManager.shared().atlasSvip.findRegion(regionName));
    }

    public MyButton(String text, TextureRegion region, Color color) {
        this(text, region, FontManager.getInstance().font18_bold, color);
    }

    public MyButton(String text, TextureRegion region, BitmapFont font, Color color) {
        this(region);
        label = new Label(text, new Label.LabelStyle(font, color));
        // Keeps 8 of padding each side of the text: a 60-wide image with 70-wide text becomes 86
        // wide.
        setWidth(Math.max(getWidth(), label.getPrefWidth() + 16));
        image.setWidth(getWidth());
        label.setSize(getWidth(), getHeight());
        label.setAlignment(Align.center);
        label.setTouchable(Touchable.disabled);
        addActor(label);
    }

    public void precessClicked() {
    }

    public Image getImage() {
        return image;
    }

    public void changeImage(TextureRegion region) {
        imgNormal = new TextureRegionDrawable(region);
        // While disabled, the new image is only stored, and shows on the next setDisabled(false).
        if (!isDisable)
            image.setDrawable(imgNormal);
    }

    public void setImgDisable(TextureRegionDrawable drawable) {
        imgDisable = drawable;
    }

    public void setColorText(Color color) {
        // The style was made for this button alone in the text constructor; its colour is changed
        // in place and set again so the label applies it. Only a button built with text has a
        // label.
        label.getStyle().fontColor = color;
        label.setStyle(label.getStyle());
    }

    public boolean getdisable() {
        return isDisable;
    }

    public void setDisabled(boolean disable) {
        setDisabled(disable, false);
    }

    /**
     * With showImgDisable the disabled image stands in for the button's own; otherwise it is
     * only dimmed.
     */
    public void setDisabled(boolean disable, boolean showImgDisable) {
        isDisable = disable;
        // The disabled image is used only when asked for and one was set; otherwise the normal
        // image is shown, grey when disabled and white when enabled.
        if (disable && showImgDisable && imgDisable != null) {
            image.setDrawable(imgDisable);
            image.setColor(Color.WHITE);
        } else {
            image.setDrawable(imgNormal);
            image.setColor(disable ? Color.GRAY : Color.WHITE);
        }
    }
}
