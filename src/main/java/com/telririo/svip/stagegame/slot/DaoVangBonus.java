/*
 * Shows a full-screen overlay for DaoVang with five ItemDaoVangBonus gems on a dimmed backdrop.
 * Tapping a gem stores its index in idChoose and calls BaseInfo.gI().startDaoVang(). onLucky then
 * reads the outcome from a Message, gives the chosen gem its prize, adds the prize to
 * DaoVang.totalMoney and fills in the other gems. setHeso copies DaoVang's factor to every gem,
 * and resetData clears the gems for the next round.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;

import java.io.IOException;
import java.util.ArrayList;

public class DaoVangBonus extends Group {
	private DaoVang daoVang;
	private Image img,bg;
	private Label lbl_title;
	private ArrayList<ItemDaoVangBonus> items=new ArrayList<ItemDaoVangBonus>();
	/**
	 * Index of the tapped gem. onLucky needs it set before the reply is read, because the first
	 * value in the reply belongs to this gem.
	 */
	private int idChoose=0;
	private int heso=0;
	public DaoVangBonus(DaoVang daoVang) {
		this.daoVang=daoVang;
		img=new Image(ResourceManager.shared().atlasHup.findRegion("bkgwaiting"));
		img.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});
		img.setSize(960, 540);
		img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
	
		bg=new Image(ResourceManager.shared().atlasThuycung.findRegion("bg_daovang2"));
		bg.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});
		bg.setPosition(img.getX(Align.center)-bg.getWidth()/2,img.getY(Align.center)-bg.getHeight()/2);
		
		lbl_title=new Label("Chọn viên ngọc để nhận phần thưởng Vàng",FontManager.getInstance().lblFontBold18);
		lbl_title.setColor(Color.YELLOW);
		lbl_title.setWidth(bg.getWidth());
		lbl_title.setAlignment(Align.center);
		lbl_title.setPosition(bg.getX(), bg.getY()+30);
		
		addActor(img);
		addActor(bg);
		addActor(lbl_title);
		
		for (int i = 0; i < 5; i++) {
			ItemDaoVangBonus itb=new ItemDaoVangBonus();
			final int k=i;
			itb.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					idChoose=k;
					BaseInfo.gI().startDaoVang();
				}

			});
			items.add(itb);
			addActor(itb);
		}
		items.get(0).getWidth();
		float h=items.get(0).getHeight();
		// Top row: gem 1 is centred, gem 0 sits 55 px from the left edge and gem 2 sits 50 px from
		// the right edge, all placed h + 60 below the top of bg.
		items.get(1).setPosition(bg.getX(Align.center)-items.get(1).getWidth()/2, bg.getY(Align.top)-h-60);
		items.get(0).setPosition(bg.getX()+55,  bg.getY(Align.top)-h-60);
		items.get(2).setPosition(bg.getX(Align.right)-items.get(2).getWidth()-50,  items.get(1).getY());
		
		// Bottom row: gems 3 and 4 sit 70 px above the bottom of bg, each inset 140 px from its
		// side.
		items.get(3).setPosition(bg.getX()+140,  bg.getY()+70);
		items.get(4).setPosition(bg.getX(Align.right)-items.get(4).getWidth()-140,  items.get(3).getY());
		
		// Sizing the group to the 960x540 backdrop gives it bounds over the whole screen.
		setSize(img.getWidth(),img.getHeight());
	}
	
	public void resetData(){
		for (int i = 0; i < items.size(); i++) {
			items.get(i).resetData();
		}
	}
	
	/**
	 * Reads, in order, a long for the chosen gem, one int, and then one long for each other gem in
	 * index order. With idChoose 2, the last four values go to gems 0, 1, 3 and 4. If a read
	 * fails, the trace is printed, anything already applied stays, and no hide is scheduled.
	 */
	public void onLucky(Message msg){
		try {
			long money=msg.reader().readLong();
			// The second argument is 1 for the chosen gem and 0 for the rest.
			items.get(idChoose).setMoney(money,1);
			daoVang.totalMoney+=money;
			daoVang.setTotalMoney();
			// skipped, not used here
			msg.reader().readInt();
			for (int i = 0; i < items.size(); i++) {
				if (i != idChoose) {
					items.get(i).setMoney(msg.reader().readLong(), 0);
				}
			}
			// The gems, locked by the tap, stay so for 2 s, while the panel still takes the taps
			// meant for the board behind it. After that the panel hides and resets, which gives the
			// gems touch again.
			addAction(Actions.delay(2,Actions.run(new Runnable() {
				@Override
				public void run() {
					setVisible(false);
					resetData();
					setTouchable(Touchable.enabled);
				}
			})));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Kept here and pushed to every gem.
	 */
	public void setHeso(int heso) {
		this.heso = heso;
		for (int i = 0; i < items.size(); i++) {
			items.get(i).setHeso(heso);
		}
	}
}
