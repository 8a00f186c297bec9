/*
 * Shows a jackpot banner: a background image picked from the hub atlas by name, a yellow money
 * label, and a room title label above it. updateMoneyHu sets a new target, and act then counts the
 * money label up from the previous target over about two seconds. reset ends that count.
 * setMoneyStart and setMoneyStartNew write the stored amount to the label at once.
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

public class IconTop extends Group{
	/**
	 * Seconds the count-up runs before act writes the final amount to the label.
	 */
	private static final float timeMaxUpdate 	= 2f;
	private Image background;
	private Label lblMoney;
	private Label lblTenGame;
	
	/**
	 * Amount shown when no count-up runs, and the target of a running one.
	 */
	private long money					= 10;
	private long oldMoney				= 0;
	private long moneySub				= 0;
	
	private boolean isUpdate	= false;
	float time				= 0;
	public IconTop(String tenGame, int room){
		background = new Image(ResourceManager.shared().atlasHup.findRegion(tenGame));
		setSize(background.getWidth(), background.getHeight());
		
		lblMoney = new Label(""+room, FontManager.getInstance().lblFontBold18);
		lblMoney.setColor(Color.YELLOW);
		lblMoney.setSize(background.getWidth() - 50, background.getHeight() / 2 - 10);
		lblMoney.setAlignment(Align.center, Align.center);
		lblMoney.setX(background.getX()+50);
		lblMoney.setY(10);
		
		String name = "";
		// Room 2 and room 1 get titles; any other room leaves the title empty.
		if(room == 2){
			name = "Halloween";
		}else
		if(room == 1){
			name = "Thủy Cung";
		}
		
		lblTenGame = new Label(name, FontManager.getInstance().lblFontBold14);
		lblTenGame.setSize(background.getWidth() - 50, background.getHeight() / 2 - 15);
		lblTenGame.setAlignment(Align.center, Align.center);
		// Placed at the money label's top edge so the title sits directly above it.
		lblTenGame.setPosition(background.getX()+50, lblMoney.getY(Align.top));
		
		addActor(background);
		addActor(lblMoney);
		addActor(lblTenGame);
		
		
		setMoneyStartNew();
	}
	public void setMoneyStart(long m){
		setMoneyStartNew();
		money				= m;
		lblMoney.setText("10");
		lblMoney.setText(BaseInfo.formatmoneyNoChar(money));
		
	}
	public void setMoneyStartNew(){
		lblMoney.setText("188888");
		lblMoney.setText(BaseInfo.formatmoneyNoChar(money));
		
	}
	public void updateMoneyHu(long hu){
		reset();
		// The previous target, not the partly counted value on screen, becomes the new start, so a
		// call during a running count restarts from the old target.
		oldMoney			= money;
		money				= hu;
		moneySub			= money - oldMoney;
		
		isUpdate = true;
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		
		if(isUpdate){
			if(time >= timeMaxUpdate){
				reset();
				lblMoney.setText(BaseInfo.formatmoneyNoChar(money));
			}else{
				time += delta;
				// The divisor is timeMaxUpdate + 1 = 3. For example, with oldMoney 1000 and money
				// 4000, time 1.5 gives 3000 * 1.5 / 3 = 1500, so the label shows 2500. Near time 2
				// it shows about 3000, and the next frame writes 4000.
				long _moneySubNew			= (long) (moneySub * (time / (timeMaxUpdate +1 )));
				
				long moneyStep = oldMoney + _moneySubNew;
				// This caps only from above. For a drop, where hu is below the old target, the
				// first step already exceeds money, so the label shows the new amount at once.
				moneyStep	= moneyStep <= money ? moneyStep : money;
				lblMoney.setText(BaseInfo.formatmoneyNoChar(moneyStep));
			}
		}
	}
	public void reset(){
		oldMoney			= 0;
		moneySub			= 0;
		
		isUpdate			= false;
		time				= 0;
	}
	
}
