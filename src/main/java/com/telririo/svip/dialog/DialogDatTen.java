/*
 * Adds a name field and a confirm button to a GroupPanel. The button trims the text, then either
 * raises a notice through dialogThongBao or sends the name. The dialog stays open after a send.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.ResourceManager;

/**
 * A new display name, opened from the user's profile; onChangeName answers. The name is checked
 * as the phone-and-name form checks it.
 */
public class DialogDatTen extends BaseDialog {
    public DialogDatTen(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupPanel(this.mainGame, this, "ĐẶT TÊN") {
            // Kept as a field of the anonymous panel so that the button's Runnable, built later in
            // build, can read it.
            private MyTextField txtName;

            @Override
            protected void build() {
                setPanelSize(560, 300);
                lblText.setText("Nhập tên hiển thị mới (8 đến 20 ký tự)");
                txtName = textField(ResourceManager.shared().txtStyleDialogChuyenXu, "Tên hiển thị", 130, 120, 300);
                button("Đồng ý", 230, 30, new Runnable() {
                    @Override
                    public void run() {
                        String name = txtName.getText().trim();
                        // Checks run on the trimmed text: empty first, then length 8 to 20
                        // inclusive. For example, "  abc  " trims to 3 characters and gets the
                        // length notice; 20 characters pass and 21 do not.
                        if (name.isEmpty())
                            mainGame.mainScreen.dialogThongBao.onShow(" Tên hiển thị không được để trống!");
                        else if (name.length() < 8 || name.length() > 20)
                            mainGame.mainScreen.dialogThongBao.onShow("Tên hiển thị phải lớn hơn 7 và nhỏ hơn 21 ký tự!");
                        else
                            SendData.onChangeName(name);
                    }
                });
            }
        };
    }
}
