package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ButtonSlot;

/**
 * The frame the dialogs share: a background, a title, a close button and a text block.
 * Subclasses add their own widgets in build, which runs at the end of initGroup; lists go in
 * a scrolled table of cells.
 */
public class GroupPanel extends BaseGroup {
    protected Image bkg;
    protected Label lblTitle, lblText;
    protected ButtonSlot btnClose;
    protected Table table;
    protected ScrollPane pane;

    public GroupPanel(MainGame mainGame, BaseDialog dialog, String title) {
        super(mainGame, dialog);
        setTitle(title);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().atlasHup.findRegion("bkg_setting"));
        addActor(bkg);

        lblTitle = new Label("", FontManager.getInstance().lblFontBold22);
        lblTitle.setColor(Color.YELLOW);
        lblTitle.setAlignment(Align.center);
        addActor(lblTitle);

        lblText = new Label("", FontManager.getInstance().lblFont18);
        lblText.setWrap(true);
        lblText.setAlignment(Align.topLeft);
        lblText.setPosition(40, 80);
        addActor(lblText);

        btnClose = new ButtonSlot("btn_dialog_menu_close") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        setPanelSize(660, 420);
        build();
        addActor(btnClose);
    }

    /**
     * Sizes the frame and lays out its parts; a subclass of another size calls it first in build.
     */
    protected void setPanelSize(float width, float height) {
        bkg.setSize(width, height);
        setSize(width, height);
        setOrigin(Align.center);
        lblTitle.setSize(width, 40);
        lblTitle.setPosition(0, height - 55);
        lblText.setSize(width - 80, height - 150);
        btnClose.setPosition(width - btnClose.getWidth() / 2 - 15, height - btnClose.getHeight() / 2 - 15);
    }

    protected void build() {
    }

    /**
     * Title and text may be set from the network thread, so they change on the render thread,
     * in order with the dialog's queued show.
     */
    public void setTitle(final String title) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lblTitle.setText(title);
            }
        });
    }

    public void setText(final String text) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lblText.setText(text);
            }
        });
    }

    /**
     * A text button of the dialogs, placed with its bottom-left corner at x, y.
     */
    protected MyButton button(String text, float x, float y, final Runnable action) {
        MyButton b = new MyButton(text, ResourceManager.shared().button_xanh, FontManager.getInstance().font18_bold, Color.WHITE) {
            @Override
            public void precessClicked() {
                action.run();
            }
        };
        b.setPosition(x, y);
        addActor(b);
        return b;
    }

    /**
     * A table at the top of a scroll pane with these bounds, filled by cell.
     */
    protected Table scrolledTable(float x, float y, float width, float height) {
        table = new Table();
        table.top();
        pane = new ScrollPane(table);
        pane.setBounds(x, y, width, height);
        addActor(pane);
        return table;
    }

    /**
     * A text cell of the given width in the next place of the table.
     */
    protected Label cell(String text, float width, Color color) {
        Label lbl = new Label(text, FontManager.getInstance().lblFontBold16);
        lbl.setColor(color);
        table.add(lbl).width(width).height(30);
        return lbl;
    }

    /**
     * A wrapped text row of the scrolled table; with a tap action it shows in yellow.
     */
    protected Label row(String text, final Runnable tap) {
        Label l = new Label(text, FontManager.getInstance().lblFont18);
        l.setWrap(true);
        l.setAlignment(Align.left);
        if (tap != null) {
            l.setColor(Color.YELLOW);
            l.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    tap.run();
                }
            });
        }
        table.add(l).width(pane.getWidth() - 10).padBottom(12).left();
        table.row();
        return l;
    }

    /**
     * A field typed into with the game's keyboard, which lifts the panel while it is up.
     */
    protected MyTextField textField(MyTextField.TextFieldStyle style, final String hint, float x, float y, float width) {
        final MyTextField tf = new MyTextField("", style);
        tf.setMessageText(hint);
        tf.setSize(width, 40);
        tf.setPosition(x, y);
        tf.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(tf, false, hint);
                mainGame.mainScreen.keyboard.onShow("Xong", true, GroupPanel.this, true, null, null);
            }
        });
        addActor(tf);
        return tf;
    }
}
