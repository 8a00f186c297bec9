/*
 * Keeps a rolling log of the last eight chat lines and shows them in a wrapped label on a fixed
 * 240×200 panel. addChat appends a "name: text" line, drops the oldest past the cap and rebuilds
 * the label from the list; resetChat empties both. onShow and onHide switch visibility together
 * with the public isShow flag.
 */
package com.telririo.svip.stagegame.base;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ResourceManager;

import java.util.LinkedList;

/**
 * The table's chat: the last lines said at the table, in a panel the player opens and closes.
 */
public class ChatTable extends Group {
    /**
     * Cap on kept lines; a ninth addChat drops the oldest.
     */
    private static final int LINES = 8;

    public boolean isShow;
    private final LinkedList<String> lines = new LinkedList<String>();
    private final Label lblChat;

    public ChatTable() {
        Image bkg = new Image(ResourceManager.shared().atlasSvip.findRegion("nen_chat"));
        bkg.setSize(240, 200);
        addActor(bkg);
        lblChat = new Label("", ResourceManager.shared().lblFontNew14);
        lblChat.setAlignment(Align.topLeft);
        lblChat.setWrap(true);
        lblChat.setSize(224, 184);
        lblChat.setPosition(8, 8);
        addActor(lblChat);
        setSize(240, 200);
        // The panel never takes touches, even while shown.
        setTouchable(Touchable.disabled);
        setVisible(false);
    }

    public void addChat(String name, String text) {
        lines.add(name + ": " + text);
        // A loop, not a single removal, so the list always ends at LINES or fewer.
        while (lines.size() > LINES)
            lines.removeFirst();
        // The whole text is rebuilt from the list, so the label always matches it.
        lblChat.setText(String.join("\n", lines));
    }

    public String getText() {
        return lblChat.getText().toString();
    }

    public void onShow() {
        isShow = true;
        setVisible(true);
        // Brought over the parent's other actors each time it opens.
        toFront();
    }

    public void onHide() {
        isShow = false;
        setVisible(false);
    }

    public void resetChat() {
        lines.clear();
        lblChat.setText("");
    }
}
