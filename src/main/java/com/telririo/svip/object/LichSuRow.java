/*
 * Builds one history row: a separator line under five centered dark labels laid left to right as
 * round, time, room, stake and win. For type 21 the room cell shows a room's amount from
 * BaseInfo.gI().roomTctInfos, and for type 22 a fixed room name. The type also chooses each cell's
 * size.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class LichSuRow extends Group{
	public Label lblTime, lblPhien, lblRoom;
	public Label lblMoneycuoc, lblMoneyWin;
	public LichSuRow(int type, String phien, String time,int room,int moneycuoc,int moneywin){
		Image line = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("line_tct"));
		
		lblTime = new Label(time, FontManager.getInstance().lblFont16);
		lblTime.setAlignment(Align.center);
		lblTime.setColor(Color.valueOf("22211f"));
		
		lblPhien = new Label("#" + phien, FontManager.getInstance().lblFont16);
		lblPhien.setAlignment(Align.center);
		lblPhien.setColor(Color.valueOf("22211f"));
		
		String name = "";
		// Reads shared room data, so roomTctInfos must be filled before a type 21 row is built.
		switch (type) {
		case 21:
			// Rooms 1 to 3 map to list index 0 to 2, and any other room, 0 or negative included,
			// uses index 3. The list therefore needs at least four entries.
			if (room == 1) {
				name = BaseInfo.formatmoneyNoChar(BaseInfo.gI().roomTctInfos.get(0).money);
			} else if (room == 2) {
				name = BaseInfo.formatmoneyNoChar(BaseInfo.gI().roomTctInfos.get(1).money);
			} else if (room == 3) {
				name = BaseInfo.formatmoneyNoChar(BaseInfo.gI().roomTctInfos.get(2).money);
			} else {
				name = BaseInfo.formatmoneyNoChar(BaseInfo.gI().roomTctInfos.get(3).money);
			}
			break;
		case 22:
			if (room == 1) { 
				name = "Cua Biển";
			} else if (room == 2) {
				name = "Cá Heo";
			} else if (room == 3) {
				name = "Cá Mập";
			} else{
				name = "Cá Tiên";
			}
			break;
		default:
			break;
		}
		
		// For types other than 21 and 22 the room cell is empty.
		lblRoom = new Label(name, FontManager.getInstance().lblFont16);
		lblRoom.setAlignment(Align.center);
		lblRoom.setColor(Color.valueOf("22211f"));
		
		lblMoneycuoc = new Label(BaseInfo.formatmoneyNoChar(moneycuoc), FontManager.getInstance().lblFont16);
		lblMoneycuoc.setAlignment(Align.center);
		lblMoneycuoc.setColor(Color.valueOf("22211f"));
		
		lblMoneyWin = new Label(BaseInfo.formatmoneyNoChar(moneywin), FontManager.getInstance().lblFont16);
		lblMoneyWin.setAlignment(Align.center);
		lblMoneyWin.setColor(Color.valueOf("22211f"));
		
		/*
		 *TCT
		 */
		if (type == 21) {
			// Widths 90 + 190 + 100 + 155 + 110 sum to 645, the row width set below.
			lblTime.setSize(190, 35);
			lblPhien.setSize(90, 35);
			lblRoom.setSize(100, 35);
			lblMoneycuoc.setSize(155, 35);
			lblMoneyWin.setSize(110, 35);
		} 
		/*
		 * VQHP
		 */
		else if (type == 22) {
			// These widths sum to 720, more than the 645 row width. For types other than 21 and 22
			// no size is set.
			lblTime.setSize(195, 20);
			lblPhien.setSize(115, 20);
			lblRoom.setSize(110, 20);
			lblMoneycuoc.setSize(150, 20);
			lblMoneyWin.setSize(150, 20);
		}
		
		
		
		lblPhien.setPosition(0, 7);
		// Each label starts at the right edge of the one before, so these calls must run in this
		// order, beginning with the round cell at x 0.
		lblTime.setPosition(lblPhien.getX(Align.right), lblPhien.getY());
		lblRoom.setPosition(lblTime.getX(Align.right),lblPhien.getY());
		lblMoneycuoc.setPosition(lblRoom.getX(Align.right), lblPhien.getY());
		
		lblMoneyWin.setPosition(lblMoneycuoc.getX(Align.right), lblPhien.getY());
		
		
		// Added first so the line is drawn beneath the labels.
		addActor(line);
		addActor(lblMoneycuoc);
		
		addActor(lblPhien);
		addActor(lblTime);
		addActor(lblRoom);
		addActor(lblMoneyWin);
		
		
		setSize(645, 35);
		// Must follow setSize, because it centers the line within the 645 width.
		line.setX(getWidth() / 2 - line.getWidth() / 2);
	}
}
