/*
 * Lays the avatars out ten to a row in a fixed grid and makes each one a tap target. A tap first
 * checks whether the phone-and-name dialog is on a stage. If it is, only the id goes to that form.
 * If not, the id is written into the user's info, shown in the profile dialog and sent to the
 * server. In both cases the picker closes afterwards.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.ResourceManager;

/**
 * All avatars in a grid; the tapped one goes to the phone-and-name form when that is open, which
 * sends it, or else becomes the user's avatar at once (onUpdataAvata answers).
 */
public class DialogAvatar extends BaseDialog {
    public DialogAvatar(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupPanel(this.mainGame, this, "CHỌN ẢNH ĐẠI DIỆN") {
            @Override
            protected void build() {
                int perRow = 10;
                float size = 56;
                for (int i = 0; i < ResourceManager.shared().avatars.length; i++) {
                    // A final copy of the loop index, so each listener keeps the id of the image
                    // it was attached to.
                    final int id = i;
                    Image ava = new Image(ResourceManager.shared().avatars[i]);
                    ava.setSize(size, size);
                    // Column is i % 10 and row is i / 10, with a 58 px step across and 62 px down
                    // from 140 below the top. For example, avatar 23 is column 3, row 2: x = 40 +
                    // 3*58 = 214, y = height - 140 - 2*62.
                    ava.setPosition(40 + (i % perRow) * (size + 2), getHeight() - 140 - (i / perRow) * (size + 6));
                    ava.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            super.clicked(event, x, y);
                            // A non-null stage is how the code tells that the form is open; this
                            // branch leaves the stored avatar untouched.
                            if (mainGame.mainScreen.dialogNhapSDT.getStage() != null)
                                ((GroupNhapSDT) mainGame.mainScreen.dialogNhapSDT.groupDialog).setAva(id);
                            else {
                                // Local info and the profile are updated before the request goes
                                // out, so the new avatar shows without waiting for the server's
                                // reply.
                                BaseInfo.gI().mainInfo.idAvata = id;
                                mainGame.mainScreen.dialogThongTin.setAvatar(id);
                                SendData.onUpdateAvata(id);
                            }
                            dialog.onHide();
                        }
                    });
                    addActor(ava);
                }
            }
        };
    }
}
