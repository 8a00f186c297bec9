/*
 * Builds a 960-wide on-screen keyboard from rows of characters; it stays hidden until a show call.
 * onSetTextField picks the field to type into. Every onShow overload goes through show, which
 * records the action label, last flag, next index, listener and form list, optionally raises the
 * form, and makes the keyboard visible. Key taps append to or trim the chosen field's text, and
 * act copies that text into the preview line every frame. onHide undoes show: it restores a raised
 * form, clears keyboard focus and calls the listener's dismiss once; onAddKeyBoard places the
 * keyboard on mainScreen.stageKeyboard, which the constructor does not do.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.InputListener;
import com.telririo.svip.component.TextButton;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.GroupDialogGiftCode;
import com.telririo.svip.dialog.GroupNhapSDT;

import java.util.ArrayList;

/**
 * The on-screen keyboard, at the bottom of mainScreen.stageKeyboard. It types into the text field
 * it was given and shows what is typed in its own line above the keys. The action key moves to
 * the next field of the form when it reads "Next" and the field is not marked last; otherwise it
 * closes the keyboard.
 */
public class Keyboard extends Group {
    /**
     * One string per key row, top to bottom; when the last row starts with a letter it gets a
     * Shift key before it, and the last row always gets a delete key after it.
     */
    private static final String[] ROWS = {"1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm"};
    /**
     * Keys are 88x42 on a 94 by 48 grid, leaving a 6 gap between keys and between rows.
     */
    private static final float KEY_W = 88, KEY_H = 42, STEP_X = 94, STEP_Y = 48;

    private MainGame game;
    private MyTextField textField, preview;
    /**
     * showing backs isShow; last and next steer the action key; lift says whether the form is
     * raised; upper is the current letter case.
     */
    private boolean showing, passwordMode, last, lift, upper;
    /**
     * Index in fields the action key jumps to, or -1 to take the current field's index plus one.
     */
    private int next;
    private ArrayList<MyTextField> fields;
    private ChildScrListener listener;
    /**
     * group is the form passed to the last show; liftedGroup is the form currently raised, and
     * groupY its resting y, put back on hide.
     */
    private Group group, liftedGroup;
    private float groupY;
    private TextButton btnAction, popup;
    private ArrayList<TextButton> letters = new ArrayList<TextButton>();

    public Keyboard(MainGame game) {
        this(game, ROWS);
    }

    protected Keyboard(MainGame game, String[] rows) {
        this.game = game;
        // Room for the preview line, each row, the space row and 10 spare: with four rows that is
        // 48 * 6 + 10 = 298.
        setSize(960, STEP_Y * (rows.length + 2) + 10);
        Image bkg = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting"));
        bkg.setSize(getWidth(), getHeight());
        // Taps between the keys stop here instead of reaching the stage under the keyboard.
        bkg.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });
        addActor(bkg);

        preview = new MyTextField("", ResourceManager.shared().txtStyleKeyBoard);
        preview.setTouchable(Touchable.disabled);
        preview.setSize(600, KEY_H);
        // The preview is centred in the top band, one STEP_Y below the top edge.
        preview.setPosition(getWidth() / 2 - preview.getWidth() / 2, getHeight() - STEP_Y);
        addActor(preview);

        for (int r = 0; r < rows.length; r++) {
            String row = rows[r];
            boolean lastRow = r == rows.length - 1;
            // Only a letter row qualifies, so zxcvbnm gets Shift and the digit pad's last row "0"
            // does not.
            boolean shiftKey = lastRow && Character.isLetter(row.charAt(0));
            // Width reserves 142 each for delete and Shift; for zxcvbnm, 7 * 94 + 142 + 142 = 942,
            // so x starts at 480 - 471 + 3 = 12.
            float width = row.length() * STEP_X + (lastRow ? KEY_W + 54 : 0) + (shiftKey ? KEY_W + 54 : 0);
            float x = getWidth() / 2 - width / 2 + 3;
            // Row r sits r + 2 steps below the top, because the first step holds the preview.
            float y = getHeight() - STEP_Y * (r + 2);
            if (shiftKey) {
                TextButton shift = key("Shift", ResourceManager.shared().styleSpecialKeyboard, x, y, KEY_W + 48);
                shift.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        BaseInfo.gI().startKeyboardNormal();
                        // Flips the case of every letter key's text; typing sends the key's
                        // current text, so the case carries into the field.
                        setUpper(!upper);
                    }
                });
                // Moves past Shift's 136 width plus a 6 gap, the 142 the row width reserved.
                x += KEY_W + 48 + 6;
            }
            for (int i = 0; i < row.length(); i++) {
                final TextButton k = key(row.substring(i, i + 1), ResourceManager.shared().styleNormalKeyboard, x, y, KEY_W);
                k.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // While a key is held, the popup shows its current text just above it;
                        // touchUp hides it again.
                        popup.setText(k.getText().toString());
                        popup.setPosition(k.getX(), k.getY() + KEY_H + 4);
                        popup.setVisible(true);
                        return super.touchDown(event, x, y, pointer, button);
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                        popup.setVisible(false);
                    }

                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        BaseInfo.gI().startKeyboardNormal();
                        type(k.getText().toString());
                    }
                });
                // Only letter keys are listed, so Shift leaves digits alone.
                if (Character.isLetter(row.charAt(i)))
                    letters.add(k);
                x += STEP_X;
            }
            if (lastRow) {
                // The last key ends 6 short of x, so the extra 6 puts delete 12 past it; it is 136
                // wide.
                TextButton delete = key("Xóa", ResourceManager.shared().styleSpecialKeyboard, x + 6, y, KEY_W + 48);
                delete.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        BaseInfo.gI().startKeyboardDelete();
                        delete();
                    }
                });
            }
        }

        // Space and the action key share the row under the last key row: space is 540 wide from
        // 380 left of centre, the action key 200 wide, 20 after it.
        float y = getHeight() - STEP_Y * (rows.length + 2);
        TextButton space = key(" ", ResourceManager.shared().styleSpaceKeyboard, getWidth() / 2 - 380, y, 540);
        space.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                BaseInfo.gI().startKeyboardSpase();
                type(" ");
            }
        });
        btnAction = key("Done", ResourceManager.shared().styleSpecialKeyboard1, space.getX() + space.getWidth() + 20, y, 200);
        btnAction.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                BaseInfo.gI().startKeyboardNormal();
                action();
            }
        });

        // Added after every key so it draws on top of them, and untouchable so it never blocks the
        // key beneath.
        popup = new TextButton("", ResourceManager.shared().stylePopupkeyboard);
        popup.setSize(KEY_W, KEY_H + 10);
        popup.setTouchable(Touchable.disabled);
        popup.setVisible(false);
        addActor(popup);
        setVisible(false);
    }

    private TextButton key(String text, TextButton.TextButtonStyle style, float x, float y, float width) {
        TextButton k = new TextButton(text, style);
        k.setSize(width, KEY_H);
        k.setPosition(x, y);
        addActor(k);
        return k;
    }

    private void setUpper(boolean upper) {
        this.upper = upper;
        for (TextButton k : letters) {
            String c = k.getText().toString();
            k.setText(upper ? c.toUpperCase() : c.toLowerCase());
        }
    }

    /**
     * Without a field nothing happens; with a max length above 0, typing stops once the text
     * reaches it. The cursor is moved to the end after each change.
     */
    private void type(String s) {
        if (textField == null)
            return;
        String text = textField.getText();
        if (textField.getMaxLength() > 0 && text.length() >= textField.getMaxLength())
            return;
        textField.setText(text + s);
        textField.setCursorPosition(textField.getText().length());
    }

    /**
     * Always drops the last character, wherever the cursor is; no field or empty text does
     * nothing.
     */
    private void delete() {
        if (textField == null || textField.getText().length() == 0)
            return;
        String text = textField.getText();
        textField.setText(text.substring(0, text.length() - 1));
        textField.setCursorPosition(textField.getText().length());
    }

    private void action() {
        if (textField == null) {
            onHide();
            return;
        }
        // An explicit next wins; otherwise the target is the field after the current one, by its
        // own index.
        int index = next >= 0 ? next : textField.index + 1;
        // Closes instead of moving when the field is marked last, the key does not read exactly
        // Next, there is no form, the index is outside it, or it points back at the same field.
        // Example: three fields, current index 2, next -1 gives 3, out of range, so it hides.
        if (last || !"Next".equals(btnAction.getText().toString()) || fields == null
                || index < 0 || index >= fields.size() || fields.get(index) == textField) {
            onHide();
            return;
        }
        MyTextField field = fields.get(index);
        // The new field keeps the password flag from the previous call and shows its own hint.
        onSetTextField(field, passwordMode, field.getMessageText());
        boolean end = index == fields.size() - 1;
        // Re-shows with the same form, lift, listener and list; on the last field the key reads
        // Done and last is set, so the next tap closes. next goes back to -1, so later taps step
        // by index.
        show(end ? "Done" : "Next", end, group, lift, -1, listener, fields);
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * Puts the keyboard on the keyboard stage, once.
     */
    public void onAddKeyBoard() {
        if (getStage() == null)
            game.mainScreen.stageKeyboard.addActor(this);
    }

    /**
     * Closes the keyboard, puts a lifted form back and tells the listener.
     */
    public void onHide() {
        // Makes hide a no-op when already hidden, so the listener hears once per show.
        if (!showing)
            return;
        showing = false;
        MainGame.isShowKeyboard = false;
        setVisible(false);
        popup.setVisible(false);
        if (liftedGroup != null)
            liftedGroup.setY(groupY);
        liftedGroup = null;
        if (textField != null && textField.getStage() != null)
            textField.getStage().setKeyboardFocus(null);
        // The listener is cleared before it is called, so a show made from onChildScrDismiss keeps
        // the listener it sets.
        ChildScrListener l = listener;
        listener = null;
        if (l != null)
            l.onChildScrDismiss();
    }

    /**
     * The field typed into. With usePasswordMode the line above the keys hides the text when the
     * field does; hint is shown there while it is empty.
     */
    public void onSetTextField(MyTextField field, boolean usePasswordMode, String hint) {
        // Set this before a lifting show, since show measures this field's position on the stage.
        textField = field;
        passwordMode = usePasswordMode;
        preview.setMessageText(hint);
        preview.setPasswordCharacter('*');
        // The preview masks with '*' only when the caller asks and the field itself is in password
        // mode.
        preview.setPasswordMode(usePasswordMode && field.isPasswordMode());
        preview.setText(field.getText());
        // Focus moves only when the field is already on a stage.
        if (field.getStage() != null)
            field.getStage().setKeyboardFocus(field);
    }

    public void onShow(String action, boolean last, GroupNhapSDT group, ChildScrListener listener) {
        show(action, last, group, false, -1, listener, null);
    }

    public void onShow(String action, boolean last, GroupNhapSDT group, ChildScrListener listener, ArrayList<MyTextField> fields) {
        show(action, last, group, false, -1, listener, fields);
    }

    public void onShow(String action, boolean last, GroupDialogGiftCode group, boolean lift, ChildScrListener listener) {
        show(action, last, group, lift, -1, listener, null);
    }

    /**
     * next is the index in fields the action key goes to.
     */
    public void onShow(String action, boolean last, GroupNhapSDT group, int next, ChildScrListener listener, ArrayList<MyTextField> fields) {
        show(action, last, group, false, next, listener, fields);
    }

    /**
     * With lift, the form is raised while the keyboard is up, so its field stays in sight.
     */
    public void onShow(String action, boolean last, Group group, boolean lift, ChildScrListener listener, ArrayList<MyTextField> fields) {
        show(action, last, group, lift, -1, listener, fields);
    }

    private void show(String action, boolean last, Group group, boolean lift, int next, ChildScrListener listener,
                      ArrayList<MyTextField> fields) {
        this.last = last;
        this.next = next;
        this.listener = listener;
        this.fields = fields;
        this.group = group;
        this.lift = lift;
        // An empty label falls back to Done; action moves on only when this reads exactly Next.
        btnAction.setText(action.isEmpty() ? "Done" : action);
        // A form raised by an earlier show goes back to its y first when this call does not lift,
        // or lifts a different form.
        if (liftedGroup != null && (!lift || liftedGroup != group)) {
            liftedGroup.setY(groupY);
            liftedGroup = null;
        }
        if (lift && group != null && textField != null) {
            // groupY is taken only on the first lift, so a later show for another field of the
            // same form measures from its resting y, not the raised one.
            if (liftedGroup == null) {
                liftedGroup = group;
                groupY = group.getY();
            }
            group.setY(groupY);
            // The field's bottom in stage coordinates; below the keyboard top plus 10, the form
            // rises by the shortfall. Example: a 298 tall keyboard and a field at y 100 give a
            // rise of 298 + 10 - 100 = 208.
            float bottom = textField.localToStageCoordinates(new Vector2()).y;
            if (bottom < getHeight() + 10)
                group.setY(groupY + getHeight() + 10 - bottom);
        }
        showing = true;
        MainGame.isShowKeyboard = true;
        // Brought to the front so it draws over the other actors on its stage.
        toFront();
        setVisible(true);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The preview follows the field every frame, so text set by other code shows too; setText
        // runs only when the two differ.
        if (textField != null && !preview.getText().equals(textField.getText()))
            preview.setText(textField.getText());
    }
}
