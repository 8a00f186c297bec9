/*
 * Builds the same five-column history row as LichSuRow, using the Thuycung atlas line, lblFont18
 * and default label colors, with the row width taken from the line image. Type 21 shows a room's
 * amount from shared room data, type 22 a fixed room name, and the type also sets each cell's
 * size.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class LichSuRowVQHP extends Group {
	public Label lblTime, lblPhien, lblRoom;
	public Label lblMoneycuoc, lblMoneyWin;
	public LichSuRowVQHP(int type, String phien, String time,int room,int moneycuoc,int moneywin){
		Image line = new Image(ResourceManager.shared().atlasThuycung.findRegion("line_top"));
		
		lblTime = new Label(time, FontManager.getInstance().lblFont18);
		lblTime.setAlignment(Align.center);

		lblPhien = new Label("#" + phien, FontManager.getInstance().lblFont18);
		lblPhien.setAlignment(Align.center);
		
		String name = "";
		switch (type) {
		case 21:
			// Rooms 1 to 3 read list index 0 to 2, and every other room reads index 3, so
			// roomTctInfos needs four entries before such a row is built.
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
		
		// Empty for types other than 21 and 22.
		lblRoom = new Label(name, FontManager.getInstance().lblFont18);
		lblRoom.setAlignment(Align.center);
		
		lblMoneycuoc = new Label(BaseInfo.formatmoneyNoChar(moneycuoc), FontManager.getInstance().lblFont18);
		lblMoneycuoc.setAlignment(Align.center);
		
		lblMoneyWin = new Label(BaseInfo.formatmoneyNoChar(moneywin), FontManager.getInstance().lblFont18);
		lblMoneyWin.setAlignment(Align.center);
		
		
		if (type == 21) {
			// Widths sum to 645.
			lblTime.setSize(190, 35);
			lblPhien.setSize(90, 35);
			lblRoom.setSize(100, 35);
			lblMoneycuoc.setSize(155, 35);
			lblMoneyWin.setSize(110, 35);
		} else if (type == 22) {
			// Widths sum to 100 + 180 + 110 + 140 + 140 = 670.
			lblTime.setSize(180, 35);
			lblPhien.setSize(100, 35);
			lblRoom.setSize(110, 35);
			lblMoneycuoc.setSize(140, 35);
			lblMoneyWin.setSize(140, 35);
		}
		
		
		lblPhien.setPosition(0, 7);
		// Chained placement: each cell starts where the previous one ends, beginning with the
		// round cell at x 0.
		lblTime.setPosition(lblPhien.getX(Align.right), lblPhien.getY());
		lblRoom.setPosition(lblTime.getX(Align.right),lblPhien.getY());
		lblMoneycuoc.setPosition(lblRoom.getX(Align.right), lblPhien.getY());
		
		lblMoneyWin.setPosition(lblMoneycuoc.getX(Align.right), lblPhien.getY());
		
		
		addActor(line);
		addActor(lblMoneycuoc);
		
		addActor(lblPhien);
		addActor(lblTime);
		addActor(lblRoom);
		addActor(lblMoneyWin);
		
		// Row width follows the line image rather than the cell widths, and the line stays at x 0.
		setSize(line.getWidth(), 35);
	}
	
}
