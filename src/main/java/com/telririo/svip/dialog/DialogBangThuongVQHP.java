/*
 * Reward-table dialog that forwards its data to a `GroupBangThuongVQHP`.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;
import com.telririo.svip.stagegame.VuongQuocHPStage.ItemInfoVQHP;

import java.util.ArrayList;

public class DialogBangThuongVQHP extends BaseDialog {
    public DialogBangThuongVQHP(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupBangThuongVQHP(this.mainGame, this);
    }

    /**
     * The cast holds because `initGroup` always creates a `GroupBangThuongVQHP`. The list needs at
     * least seven entries, as the group requires.
     */
    public void setValue(ArrayList<ItemInfoVQHP> al) {
        ((GroupBangThuongVQHP) this.groupDialog).setValue(al);
    }

    public void setType(ArrayList<TextureRegion> al) {
        ((GroupBangThuongVQHP) this.groupDialog).setType(al);
    }
}
