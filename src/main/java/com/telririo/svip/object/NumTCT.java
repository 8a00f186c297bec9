/*
 * Draws a number as a yellow, centered label in a 30 by 26 box, with the group sized to match.
 * setDisable switches the color to dark 003333 and back to yellow.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;

public class NumTCT extends Group{
	int index;
	Label lbl;
	public NumTCT(int type, int index){
		this.index = index;
		
		lbl = new Label(""+index, FontManager.getInstance().lblFontBold16);
		lbl.setColor(Color.YELLOW);
		lbl.setSize(30, 26);
		lbl.setAlignment(Align.center);
		
		addActor(lbl);
		
		setSize(lbl.getWidth(), lbl.getHeight());
	}
	public void setDisable(boolean b){
		if(b){
			lbl.setColor(Color.valueOf("003333"));
		}else{
			lbl.setColor(Color.YELLOW);
		}
		
	}
}
