/*
 * Runs a full-screen panel with a dimmed backdrop, a grid of 30 ItemDaoVang cells, the num and
 * tile counters, a running total, and a hidden DaoVangBonus overlay on top. Tapping a cell stores
 * its index in idNewChoose and calls BaseInfo.gI().clickDaoVang(). daovang() then applies a result
 * to that stored cell, so each result must come after the tap that set the index. setInfo seeds
 * the counters and passes tile to the bonus panel. DaoVangBonus writes totalMoney directly and
 * then calls setTotalMoney to refresh the label.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.stagegame.VuongQuocHPStage.VuongQuocHPGroup;

import java.util.ArrayList;

public class DaoVang extends Group {
	private VuongQuocHPGroup vuongQuocHPGroup;
	private Table table;
	private Image img,bg;
	/**
	 * Holds the 30 cells in creation order, so the index captured by a cell's click listener
	 * points straight at that cell here.
	 */
	private ArrayList<ItemDaoVang> arrItem=new ArrayList<ItemDaoVang>();
	/**
	 * Index of the last tapped cell, starting at 0. daovang() applies its result to this cell, so
	 * a tap on another cell before the result arrives would move it there.
	 */
	private int idNewChoose=0;
	private Label lbl_lanboc,lbl_solan,lbl_heso,lbl_diem,lbl_tonghpdaovang,lbl_tonghp;
	private DaoVangBonus daoVangBonus;
	/**
	 * Shown in lbl_tonghp. daovang() overwrites it with the total passed in, while
	 * DaoVangBonus.onLucky adds its prize to it.
	 */
	public long totalMoney=0;

	public DaoVang(VuongQuocHPGroup vuongQuocHPGroup) {
		this.vuongQuocHPGroup=vuongQuocHPGroup;
		table=new Table();
		
		img=new Image(ResourceManager.shared().atlasHup.findRegion("bkgwaiting"));
		// The 960x540 backdrop sits under everything else and is touchable, so taps outside the
		// controls land on it and not on actors behind the panel. Its listener only calls super.
		img.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});
		img.setSize(960, 540);
		img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
		
		bg=new Image(ResourceManager.shared().atlasThuycung.findRegion("bg_daovang"));
		bg.setPosition(img.getX(Align.center)-bg.getWidth()/2,img.getY(Align.center)-bg.getHeight()/2);
		
		lbl_lanboc=new Label("Lượt\nChọn ",FontManager.getInstance().lblFontBold22);
		lbl_lanboc.setColor(Color.YELLOW);
		lbl_lanboc.setPosition(bg.getX()+50,bg.getY()+360);
		lbl_lanboc.setSize(60,60);
		lbl_lanboc.setAlignment(Align.center);
		
		lbl_solan=new Label("10",FontManager.getInstance().lblFontBold26);
		lbl_solan.setColor(Color.valueOf("FFFFCC"));
		lbl_solan.setSize(60,60);
		lbl_solan.setAlignment(Align.left,Align.center);
		lbl_solan.setPosition(lbl_lanboc.getX(Align.right)+20,lbl_lanboc.getY());
		
		lbl_heso=new Label("Hệ Số \nNhân ",FontManager.getInstance().lblFontBold22);
		lbl_heso.setColor(Color.YELLOW);
		lbl_heso.setPosition(lbl_lanboc.getX(),bg.getY()+250);
		lbl_heso.setSize(60,60);
		lbl_heso.setAlignment(Align.center);
		
		lbl_diem=new Label("10X",FontManager.getInstance().lblFontBold26);
		lbl_diem.setColor(Color.valueOf("FFFFCC"));
		lbl_diem.setSize(60,60);
		lbl_diem.setAlignment(Align.left,Align.center);
		lbl_diem.setPosition(lbl_heso.getX(Align.right)+20,lbl_heso.getY());
		
		
		lbl_tonghpdaovang=new Label("Tổng Vàng ",FontManager.getInstance().lblFontBold22);
		lbl_tonghpdaovang.setColor(Color.YELLOW);
		lbl_tonghpdaovang.setPosition(bg.getX()+20,bg.getY()+150);
		lbl_tonghpdaovang.setSize(190,30);
		
		lbl_tonghp=new Label("0",FontManager.getInstance().lblFontBold26);
		lbl_tonghp.setColor(Color.valueOf("FFFFCC"));
		lbl_tonghp.setSize(lbl_tonghpdaovang.getWidth(),lbl_tonghpdaovang.getHeight());
		lbl_tonghp.setAlignment(Align.center);
		lbl_tonghp.setPosition(lbl_tonghpdaovang.getX(),lbl_tonghpdaovang.getY()-lbl_tonghp.getHeight()-20);
		
		addActor(img);
		addActor(bg);
		addActor(lbl_lanboc);
		addActor(lbl_solan);
		addActor(lbl_diem);
		addActor(lbl_heso);
		addActor(lbl_tonghpdaovang);
		addActor(lbl_tonghp);
		addActor(table);
		
		// Builds 30 cells. A row break before i = 6, 12, 18 and 24 lays them out as 5 rows of 6.
		for (int i = 0; i < 30; i++) {
			ItemDaoVang itv=new ItemDaoVang();
			// k is copied on each pass so every listener keeps its own index.
			final int k=i;
			itv.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					idNewChoose=k;
					BaseInfo.gI().clickDaoVang();
				}

			});
			arrItem.add(itv);
			if(i%6==0&&i!=0){
				table.row();
				table.add(itv).padRight(1);;
			}else
				table.add(itv).padRight(1);;
		}
		table.setSize(660, 480);
		// Places the grid's right edge 7 px past the background's right edge (x = bg right - 660 +
		// 7), at y 12.
		table.setPosition(bg.getX(Align.right)-table.getWidth()+7,12);
		
		daoVangBonus=new DaoVangBonus(this);
		addActor(daoVangBonus);
		// The bonus overlay is added last so it draws above the grid, and it stays hidden until
		// daovang() is told to show it.
		daoVangBonus.setVisible(false);
	}
	
	/**
	 * Clears every cell and the bonus items, zeroes num, tile and totalMoney, and hides the bonus.
	 * The lbl_solan and lbl_diem texts are left as they are.
	 */
	public void resetData(){
		daoVangBonus.resetData();
		for (int i = 0; i < arrItem.size(); i++) {
			arrItem.get(i).resetData();
		}
		num=0;
		tile=0;
		daoVangBonus.setVisible(false);
		lbl_tonghp.setText("0");
		totalMoney=0;
	}
	
	private int num=0,tile=0;
	/**
	 * Seeds the counters and their labels, and passes tile to the bonus panel so its items use the
	 * same factor.
	 */
	public void setInfo(int num,int tile) {
		this.num=num;
		this.tile=tile;
		lbl_solan.setText(num+"");
		lbl_diem.setText("X "+tile);
		daoVangBonus.setHeso(tile);
	}
	
	/**
	 * A KEY raises tile by one (for example 3 becomes 4, shown as X 4) and updates the bonus
	 * panel. Any other type uses up a turn, so num goes from 10 to 9. The total label shows the
	 * totalMoney argument rather than a sum kept here.
	 */
	public void daovang(int type,long money,boolean showBonus,long totalMoney) {
		
		if (type ==ItemDaoVang.KEY) {
			tile++;
			lbl_diem.setText("X "+tile);
			daoVangBonus.setHeso(tile);
		}else{
			num--;
			lbl_solan.setText(num + "");

		}
		arrItem.get(idNewChoose).setType(type,money);
		
		// The overlay appears 0.1 s later, after this cell's update, together with the
		// startThangLon call.
		if (showBonus) {
			addAction(Actions.delay(0.1f,Actions.run(new Runnable() {
				@Override
				public void run() {
					daoVangBonus.setVisible(true);
					BaseInfo.gI().startThangLon();
				}
			})));
		}
		this.totalMoney=totalMoney;
		lbl_tonghp.setText(BaseInfo.formatmoneyNoChar(totalMoney));
	}
	
	/**
	 * Refreshes the label after DaoVangBonus has changed totalMoney directly.
	 */
	public void setTotalMoney() {
		lbl_tonghp.setText(BaseInfo.formatmoneyNoChar(totalMoney));
	}
	
	public void onLucky(Message msg){
		daoVangBonus.onLucky(msg);
	}

	public DaoVangBonus getDaoVangBonus() {
		return daoVangBonus;
	}
}
