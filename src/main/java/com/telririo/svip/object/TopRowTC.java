/*
 * Builds one 630 by 30 results row: a background strip from the atlas plus four centered bold
 * labels for time, name, room and money, set side by side. The room column shows a name picked
 * from roomID, and the money column the amount formatted by BaseInfo.formatmoneyNoChar.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class TopRowTC extends Group {

	public Label lblTime, lblName, lblRoom, lblMoney;

	public TopRowTC(String time, String name, int roomID, long money) {
		Image bg = new Image(ResourceManager.shared().atlasThuycung
				.findRegion("line_top"));

		lblTime = new Label(time, FontManager.getInstance().lblFontBold16);
		lblTime.setAlignment(Align.center);
		lblTime.setSize(170, 20);
		lblName = new Label(name, FontManager.getInstance().lblFontBold16);
		lblName.setAlignment(Align.center);
		lblName.setSize(160, 20);
		String nameroom;

		// Ids 1 to 3 each pick their own name; every other id, including 0 or a negative one,
		// falls to the last name.
		if (roomID == 1) {
			nameroom = "Cua Biển";
		} else if (roomID == 2) {
			nameroom = "Cá Heo";
		} else if (roomID == 3) {
			nameroom = "Cá Mập";
		} else {
			nameroom = "Cá Tiên";
		}
		lblRoom = new Label(nameroom, FontManager.getInstance().lblFontBold16);
		lblRoom.setAlignment(Align.center);
		lblRoom.setSize(150, 20);

		lblMoney = new Label(BaseInfo.formatmoneyNoChar(money),
				FontManager.getInstance().lblFontBold16);
		lblMoney.setAlignment(Align.center);
		lblMoney.setSize(170, 20);

		lblTime.setX(10);
		// Each label starts at the previous one's right edge: time at 10 with width 170 puts name
		// at 180, room at 340 and money at 490.
		lblName.setX(lblTime.getX(Align.right));
		lblRoom.setX(lblName.getX(Align.right));
		lblMoney.setX(lblRoom.getX(Align.right));

		lblTime.setY(10);
		lblMoney.setY(lblTime.getY());
		lblName.setY(lblTime.getY());
		lblRoom.setY(lblTime.getY());
		addActor(bg);
		addActor(lblMoney);
		addActor(lblName);
		addActor(lblTime);
		addActor(lblRoom);
		setSize(630, 30);
		// Centering the strip needs the group's width, so it must run after setSize.
		bg.setX(getWidth() / 2 - bg.getWidth() / 2);
	}
}
