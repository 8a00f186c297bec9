/*
 * Builds one 650 by 30 results row of four centered labels in one shared tint, with no background.
 * Its third column shows not a room name but the formatted money of the room entry that roomID
 * selects from BaseInfo.gI().roomTctInfos.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;

public class TopRowTCT extends Group {

	public Label lblTime, lblName, lblRoom, lblMoney;

	public TopRowTCT(String time, String name, int roomID, long money) {

		lblTime = new Label(time, FontManager.getInstance().lblFont18);
		lblTime.setAlignment(Align.center);
		lblTime.setSize(150, 30);
		lblName = new Label(name, FontManager.getInstance().lblFont18);
		lblName.setAlignment(Align.center);
		lblName.setSize(180, 30);
		String nameroom = "";
		// With an empty list the room column stays an empty label. Ids 1 to 3 read entries 0 to 2,
		// and any other id reads entry 3, so that case needs a list of at least four entries.
		if (BaseInfo.gI().roomTctInfos.size() > 0) {
			if (roomID == 1) {
				nameroom = BaseInfo
						.formatmoneyNoChar(BaseInfo.gI().roomTctInfos.get(0).money);
			} else if (roomID == 2) {
				nameroom = BaseInfo
						.formatmoneyNoChar(BaseInfo.gI().roomTctInfos.get(1).money);
			} else if (roomID == 3) {
				nameroom = BaseInfo
						.formatmoneyNoChar(BaseInfo.gI().roomTctInfos.get(2).money);
			} else {
				nameroom = BaseInfo
						.formatmoneyNoChar(BaseInfo.gI().roomTctInfos.get(3).money);
			}
		}
		lblRoom = new Label(nameroom, FontManager.getInstance().lblFont18);
		lblRoom.setAlignment(Align.center);
		lblRoom.setSize(140, 30);

		lblMoney = new Label(BaseInfo.formatmoneyNoChar(money),
				FontManager.getInstance().lblFont18);
		lblMoney.setAlignment(Align.center);
		lblMoney.setSize(170, 30);

		lblTime.setX(10);
		// Columns chain from right edges: time at 10 (width 150), name at 160 (180), room at 340
		// (140) and money at 480 (170), ending at 650, the row width set below.
		lblName.setX(lblTime.getX(Align.right));
		lblRoom.setX(lblName.getX(Align.right));
		lblMoney.setX(lblRoom.getX(Align.right));

		lblTime.setColor(Color.valueOf("22211f"));
		lblName.setColor(Color.valueOf("22211f"));
		lblRoom.setColor(Color.valueOf("22211f"));
		lblMoney.setColor(Color.valueOf("22211f"));

		addActor(lblMoney);
		addActor(lblName);
		addActor(lblTime);
		addActor(lblRoom);
		setSize(650, 30);
	}
}
