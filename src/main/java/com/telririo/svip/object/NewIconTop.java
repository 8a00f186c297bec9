/*
 * Shows a single 120 by 60 label that reads "game" until setMoneyStartHu writes the amount as
 * plain digits. updateMoneyHu leaves it unchanged.
 */
package com.telririo.svip.object;

import com.telririo.svip.component.Group;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;

public class NewIconTop extends Group{
	private Label label;
	
	public NewIconTop(String tenGame, int room){
		label = new Label("game", FontManager.getInstance().lblFont20);
		
		setSize(120, 60);
		label.setSize(120, 60);
		addActor(label);
	}
	public void setMoneyStartHu(long m){
		label.setText(""+m);
		
	}
	public void updateMoneyHu(long hu){
		
	}
	
}
