/*
 * Shows four jackpot lines on an image, each with the formatted amount for one slot plus that
 * slot's remaining count. Amounts arrive one at a time through update(type, hu) or all together
 * through setMoneyHu. Counts arrive through update(EventX234Info). Each label is rebuilt from both
 * the stored amount and the stored count, so whichever update runs last also shows the other
 * value.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.graphics.Color;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class ItemEventX234 extends Group {
	private Image image;
	private Label lblHu1;
	private Label lblHu2;
	private Label lblHu3;
	private Label lblHu4;
	
	/**
	 * Last known amount per slot, read by both update methods when rebuilding text.
	 */
	private long hu1					= 0;
	private long hu2					= 0;
	private long hu3					= 0;
	private long hu4					= 0;
	
	/**
	 * Remaining count per slot, shown as 1 until an EventX234Info arrives.
	 */
	private int numHu1					= 1;
	private int numHu2					= 1;
	private int numHu3					= 1;
	private int numHu4					= 1;
	public ItemEventX234(String tenGame){
		image = new Image(ResourceManager.shared().atlasHup.findRegion(tenGame));
		
		// Labels start empty and stay so until the first update call.
		lblHu1 = new Label("", FontManager.getInstance().lblFontBold12);
		lblHu2 = new Label("", FontManager.getInstance().lblFontBold12);
		lblHu3 = new Label("", FontManager.getInstance().lblFontBold12);
		lblHu4 = new Label("", FontManager.getInstance().lblFontBold12);
		
		lblHu1.setColor(Color.valueOf("EEEEEE"));
		lblHu2.setColor(Color.valueOf("EEEEEE"));
		lblHu3.setColor(Color.valueOf("EEEEEE"));
		lblHu4.setColor(Color.valueOf("EEEEEE"));
		
		lblHu1.setWidth(125); lblHu2.setWidth(125);lblHu3.setWidth(125);lblHu4.setWidth(125);
		
		
		addActor(image);
		addActor(lblHu1);
		addActor(lblHu2);
		addActor(lblHu3);
		addActor(lblHu4);
		
		// lblHu4 sits lowest at y 9, and each label above is 14 higher, giving y 9, 23, 37 and 51.
		// From top to bottom the order is therefore slot 1, 2, 3, 4.
		lblHu4.setPosition(57, 9);
		lblHu3.setPosition(lblHu4.getX(), lblHu4.getY()+14);
		lblHu2.setPosition(lblHu4.getX(), lblHu3.getY()+14);
		lblHu1.setPosition(lblHu4.getX(), lblHu2.getY()+14);
		
		setSize(image.getWidth(), image.getHeight());
	}
	public void update(byte type, long hu){
		// Types other than 1 to 4 change nothing.
		if(type == 1){
			this.hu1 = hu;
			lblHu1.setText(BaseInfo.formatmoneyNoChar(this.hu1) + "  (Hũ còn: "+numHu1+")");
		}else
		if(type == 2){
			this.hu2 = hu;
			lblHu2.setText(BaseInfo.formatmoneyNoChar(this.hu2) + "  (Hũ còn: "+numHu2+")");
		}else
		if(type == 3){
			this.hu3 = hu;
			lblHu3.setText(BaseInfo.formatmoneyNoChar(this.hu3) + "  (Hũ còn: "+numHu3+")");
		}else
		if(type == 4){
			this.hu4 = hu;
			lblHu4.setText(BaseInfo.formatmoneyNoChar(this.hu4) + "  (Hũ còn: "+numHu4+")");
		}
	}
	public void update(EventX234Info event){
		numHu1 = event.getNum1();
		lblHu1.setText(BaseInfo.formatmoneyNoChar(this.hu1) + "  (Hũ còn: "+numHu1+")");
		
		numHu2 = event.getNum2();
		lblHu2.setText(BaseInfo.formatmoneyNoChar(this.hu2) + "  (Hũ còn: "+numHu2+")");
		
		numHu3 = event.getNum3();
		lblHu3.setText(BaseInfo.formatmoneyNoChar(this.hu3) + "  (Hũ còn: "+numHu3+")");
		
		numHu4 = event.getNum4();
		lblHu4.setText(BaseInfo.formatmoneyNoChar(this.hu4) + "  (Hũ còn: "+numHu4+")");
	}
	/**
	 * Stores amounts without touching the labels; the new values appear only on the next update
	 * call for each slot.
	 */
	public void setMoneyHu(long hu1, long hu2, long hu3, long hu4){
		this.hu1				= hu1;
		this.hu2				= hu2;
		this.hu3				= hu3;
		this.hu4				= hu4;
	}
	
}
