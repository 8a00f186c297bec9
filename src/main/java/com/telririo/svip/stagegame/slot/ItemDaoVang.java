/*
 * Draws one cell of the DaoVang grid as a background with four stacked layers centred on it, of
 * which setType shows one. item0 is the unopened state, a button whose click calls
 * SendData.sendDaoVang(). item1, item2 and item3 stand for the KEY, LUCK_KEY and MONEY results,
 * with a spinning ef_bonus glow for LUCK_KEY and a label showing the amount for MONEY. resetData
 * returns the cell to showing item0 alone.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButtonHp;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ResourceManager;

public class ItemDaoVang extends Group {
	/**
	 * Type codes for setType. DaoVang.daovang treats KEY as raising tile and every other code as
	 * using up a turn.
	 */
	public static final int KEY=1;
	public static final int LUCK_KEY=2;
	public static final int MONEY=3;
	
	private Image bkg;
	private MyButtonHp item0;
	private Image item1,item2,item3,ef_bonus;
	private Label lbl_money;
	
	public ItemDaoVang() {
		bkg=new Image(ResourceManager.shared().atlasThuycung.findRegion("bg_item_daovang"));
		// The cell takes the background's size, which sets the space it fills in DaoVang's table.
		setSize(bkg.getWidth(),bkg.getHeight());
		
		item0=new MyButtonHp("item_daovang0"){
			@Override
			public void precessClicked() {
				SendData.sendDaoVang();
			}
		};

		item1=new Image(ResourceManager.shared().atlasThuycung.findRegion("item_daovang1"));
		// The result images ignore touch, so taps pass through to the layers beneath them.
		item1.setTouchable(Touchable.disabled);
		item2=new Image(ResourceManager.shared().atlasThuycung.findRegion("item_daovang2"));
		item2.setTouchable(Touchable.disabled);
		item3=new Image(ResourceManager.shared().atlasThuycung.findRegion("item_daovang3"));
		item3.setTouchable(Touchable.disabled);
		
		item0.setPosition(bkg.getX(Align.center)-item0.getWidth()/2,bkg.getY(Align.center)-item0.getHeight()/2);
		item2.setPosition(bkg.getX(Align.center)-item2.getWidth()/2,bkg.getY(Align.center)-item2.getHeight()/2);
		item1.setPosition(bkg.getX(Align.center)-item1.getWidth()/2,bkg.getY(Align.center)-item1.getHeight()/2);
		item3.setPosition(bkg.getX(Align.center)-item3.getWidth()/2,bkg.getY(Align.center)-item3.getHeight()/2);
		
		ef_bonus=new Image(ResourceManager.shared().atlasThuycung.findRegion("ef_bonus"));
		ef_bonus.setOrigin(Align.center);
		// Turns 3600 degrees every 10 s, which is one full turn per second, for as long as the
		// cell exists.
		ef_bonus.addAction(Actions.forever(Actions.rotateBy(360*10,10)));
		ef_bonus.setPosition(item2.getX(Align.center)-ef_bonus.getWidth()/2, item2.getY(Align.center)-item2.getHeight()/2);
		
		lbl_money=new Label("+400",ResourceManager.shared().lbldialog_tct);
		lbl_money.setOrigin(Align.center);
		lbl_money.setTouchable(Touchable.disabled);
		lbl_money.setFontScale(0.7f);
		lbl_money.setWidth(bkg.getWidth());
		lbl_money.setAlignment(Align.center);
		// The label spans the cell width with centred text. setType moves it when showing MONEY.
		lbl_money.setPosition(bkg.getX(), bkg.getY()+5);

		addActor(bkg);
		addActor(item0);
		addActor(item1);
		addActor(item2);
		addActor(item3);
		addActor(ef_bonus);
		ef_bonus.setVisible(false);
		ef_bonus.setTouchable(Touchable.disabled);
		addActor(lbl_money);
		
		item1.setVisible(false);
		item2.setVisible(false);
		item3.setVisible(false);
		lbl_money.setVisible(false);
	}
	
	/**
	 * Shows the layer for the given type and hides the others. Any code other than the three
	 * constants brings item0 back.
	 */
	public void setType(int type,long money){
		switch (type) {
		case KEY:
			item0.setVisible(false);
			item1.setVisible(true);
			item2.setVisible(false);
			item3.setVisible(false);
			break;
		case LUCK_KEY:
			item0.setVisible(false);
			item1.setVisible(false);
			item2.setVisible(true);
			item3.setVisible(false);
			ef_bonus.setVisible(true);
			break;
		
		case MONEY:
			item0.setVisible(false);
			item1.setVisible(false);
			item2.setVisible(false);
			item3.setVisible(true);
			lbl_money.setVisible(true);
			lbl_money.setText("+"+BaseInfo.formatmoneyNoChar(money));
			// Starts the label 10 px low at y -15, then slides it to x 0, y -5 over 0.2 s.
			lbl_money.setY(-15);
			lbl_money.addAction(Actions.moveTo(0, -5, 0.2f));
			break;

		default:
			item0.setVisible(true);
			item1.setVisible(false);
			item2.setVisible(false);
			item3.setVisible(false);
			break;
		}
		// Runs for every type, so the LUCK_KEY glow stays visible for only 0.1 s.
		addAction(Actions.delay(0.1f,Actions.run(new Runnable() {
			@Override
			public void run() {
				ef_bonus.setVisible(false);
			}
		})));
	}
	
	/**
	 * Hides the label and the glow and shows item0 alone. Running actions and the label text are
	 * left as they are.
	 */
	public void resetData(){
		lbl_money.setVisible(false);
		item0.setVisible(true);
		item1.setVisible(false);
		item2.setVisible(false);
		item3.setVisible(false);
		ef_bonus.setVisible(false);
	}
}
