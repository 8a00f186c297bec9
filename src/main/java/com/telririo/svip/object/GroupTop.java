/*
 * Builds a panel with two views stacked over one background: a jackpot board with four tabs (10,
 * 100, 1k, 10k), and a rotating banner display for events. The constructor lays out both, and each
 * tab label calls checkType to show one of four overlapping scroll panes, each holding one icon
 * per game. setEvent copies qualifying events from BaseInfo, swaps the board for the banners, and
 * gives each banner its image link and click link. It then calls setEffectBaner, which starts a
 * looping action that uses setBannerShow to show one banner at a time. updateMoneyHu routes a
 * jackpot value to the icon for a given game and room.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

public class GroupTop extends Group {
	
	private Group gr_top;
	private Group gr_event;
	private Image bg, banner1,banner2,banner3,banner4,banner5,banner6;
	private ScrollPane scrollPane10, scrollPane100, scrollPane1k, scrollPane10k;
	/**
	 * Delay before each banner step, passed to Actions.delay; a full cycle with n banners takes n
	 * times this.
	 */
	private int time = 10;
	private Label lbl10,lbl100,lbl1k,lbl10k;
	private Image top;
	private Table tableBW;
	private IconTop t_vqhp10,t_vqhp100,t_vqhp1k,t_vqhp10k,t_tct10,t_tct100,t_tct1k,t_tct10k;
	
	/**
	 * Events chosen by setEvent, at most six; entry i owns the banner at arr_img index i.
	 */
	private ArrayList<InfoEvent> events = new ArrayList<>();
	private ArrayList<Image> arr_img = new ArrayList<>();
	/**
	 * Equals events.size() after setEvent, and selects the rotation pattern in setEffectBaner.
	 */
	private int count_banner;
	
	private TextureRegionDrawable txt1 = new TextureRegionDrawable(ResourceManager.shared().atlasHup.findRegion("pointtop"));
	private TextureRegionDrawable txt2 = new TextureRegionDrawable(ResourceManager.shared().atlasHup.findRegion("pointtop_dis"));

	public GroupTop() {
		
		gr_top = new Group();
		bg = new Image(ResourceManager.shared().atlasHup.findRegion("bg_top"));
		// Narrows the background by 20 before the group takes its size, so the panel, gr_top and
		// every scroll pane derive from the reduced width.
		bg.setWidth(bg.getWidth()-20);
		setSize(bg.getWidth(), bg.getHeight());
		gr_top.setSize(getWidth(), getHeight());
		
		top = new Image(ResourceManager.shared().atlasHup.findRegion("topontop"));
		// Centres the tab strip horizontally, 2 below the background's top edge; the tab labels
		// are then placed relative to it.
		top.setPosition(bg.getX(Align.center)-top.getWidth()/2, bg.getY(Align.top)-top.getHeight()-2);
		
		
		// Each tab label passes its index, 0 to 3, to checkType, which picks the matching scroll
		// pane.
		lbl10 = new Label("10", FontManager.getInstance().lblFontBold22);
		lbl10.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				checkType(0);				
			}
		});
		lbl100 = new Label("100", FontManager.getInstance().lblFontBold22);
		lbl100.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				checkType(1);				
			}
		});
		
		lbl1k = new Label("1k", FontManager.getInstance().lblFontBold22);
		lbl1k.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				checkType(2);				
			}
		});
		
		lbl10k = new Label("10k", FontManager.getInstance().lblFontBold22);
		lbl10k.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				checkType(3);				
			}
		});
		
		// Gives every tab the same fixed hit area, whatever the length of its text.
		lbl10.setSize(40, 25);
		lbl100.setSize(40, 25);
		lbl1k.setSize(40, 25);
		lbl10k.setSize(40, 25);
		
		// Tabs start at the strip's left edge plus 5, at a quarter, at the middle plus 5, and at
		// three quarters of its width, all on the first tab's row. For example, a 400-wide strip
		// at x 0 puts them at 5, 100, 205 and 300.
		lbl10.setPosition(top.getX()+5, top.getY()+5);
		lbl100.setPosition(top.getX()+top.getWidth()/4,lbl10.getY());
		lbl1k.setPosition(top.getX(Align.center)+5,lbl10.getY());
		lbl10k.setPosition(top.getX()+top.getWidth()*3/4,lbl10.getY());
		
		
		// bg is added first so it is drawn under gr_top and, later, under gr_event.
		addActor(bg);
		addActor(gr_top);
		gr_top.addActor(top);
		gr_top.addActor(lbl10);
		gr_top.addActor(lbl100);
		gr_top.addActor(lbl1k);
		gr_top.addActor(lbl10k);
		
		// Each tab gets its own pair of icons, one per game, so updateMoneyHu can address them by
		// game and room.
		t_vqhp10 = new IconTop("top_tc", 1);
		t_vqhp100 = new IconTop("top_tc", 1);
		t_vqhp1k = new IconTop("top_tc", 1);
		t_vqhp10k = new IconTop("top_tc", 1);
		
		t_tct10 = new IconTop("top_hlw", 2);
		t_tct100 = new IconTop("top_hlw", 2);
		t_tct1k = new IconTop("top_hlw", 2);
		t_tct10k = new IconTop("top_hlw", 2);
		
		
		// One column, with the first icon on top and the second below it.
		Table td10 = new Table();
		td10.top().add(t_vqhp10).row();
		td10.add(t_tct10).row();
		scrollPane10 = new ScrollPane(td10);
		// All four panes share this size and position, leaving 20 below and 40 above inside the
		// background. They overlap fully, so only their visibility tells them apart.
		scrollPane10.setSize(bg.getWidth()-10, bg.getHeight()-60);
		scrollPane10.setPosition(5, 20);
		// Only vertical scrolling is allowed.
		scrollPane10.setScrollingDisabled(true, false);
		
		Table td100 = new Table();
		td100.top().add(t_vqhp100).row();
		td100.add(t_tct100).row();
		scrollPane100 = new ScrollPane(td100);
		scrollPane100.setSize(bg.getWidth()-10, bg.getHeight()-60);
		scrollPane100.setPosition(5, 20);
		scrollPane100.setScrollingDisabled(true, false);
		
		Table td1k = new Table();
		td1k.top().add(t_vqhp1k).row();
		td1k.add(t_tct1k).row();
		scrollPane1k = new ScrollPane(td1k);
		scrollPane1k.setSize(bg.getWidth()-10, bg.getHeight()-60);
		scrollPane1k.setPosition(5, 20);
		scrollPane1k.setScrollingDisabled(true, false);
		
		Table td10k = new Table();
		td10k.top().add(t_vqhp10k).row();
		td10k.add(t_tct10k).row();
		scrollPane10k = new ScrollPane(td10k);
		scrollPane10k.setSize(bg.getWidth()-10, bg.getHeight()-60);
		scrollPane10k.setPosition(5, 20);
		scrollPane10k.setScrollingDisabled(true, false);
		
		// The add order only sets drawing order; checkType hides all panes but one, so they never
		// show together.
		gr_top.addActor(scrollPane1k);
		gr_top.addActor(scrollPane10);
		gr_top.addActor(scrollPane100);
		gr_top.addActor(scrollPane10k);
		
		// The board starts on the 10k tab.
		checkType(3);
		
		// Runs after gr_top is added, so gr_event is drawn above it.
		initGroupEvent();
		
	}
	
	/**
	 * Shows exactly one pane for type 0 to 3. Any other value leaves visibility unchanged.
	 */
	private void checkType(int type) {
		switch (type) {
		case 0:
			scrollPane10.setVisible(true);
			scrollPane100.setVisible(false);
			scrollPane1k.setVisible(false);
			scrollPane10k.setVisible(false);
			break;
		case 1:
			scrollPane10.setVisible(false);
			scrollPane100.setVisible(true);
			scrollPane1k.setVisible(false);
			scrollPane10k.setVisible(false);
			break;
		case 2:
			scrollPane10.setVisible(false);
			scrollPane100.setVisible(false);
			scrollPane1k.setVisible(true);
			scrollPane10k.setVisible(false);
			break;		
		case 3:
			scrollPane10.setVisible(false);
			scrollPane100.setVisible(false);
			scrollPane1k.setVisible(false);
			scrollPane10k.setVisible(true);
			break;

		default:
			break;
		}
	}
	
	private void initGroupEvent() {
		gr_event = new Group();
		// 20 shorter than the panel, starting at its bottom edge.
		gr_event.setSize(getWidth(), getHeight()-20);
		
		addActor(gr_event);
		// Hidden until setEvent, so it covers neither the tabs nor their taps.
		gr_event.setVisible(false);
		
		// Each banner shows the background region until setEvent assigns it an event image.
		banner1 = new Image(ResourceManager.shared().atlasHup.findRegion("bg_top"));
		banner2 = new Image(ResourceManager.shared().atlasHup.findRegion("bg_top"));
		banner3 = new Image(ResourceManager.shared().atlasHup.findRegion("bg_top"));
		banner4 = new Image(ResourceManager.shared().atlasHup.findRegion("bg_top"));
		banner5 = new Image(ResourceManager.shared().atlasHup.findRegion("bg_top"));
		banner6 = new Image(ResourceManager.shared().atlasHup.findRegion("bg_top"));
		
		
		gr_event.addActor(banner1);
		gr_event.addActor(banner2);
		gr_event.addActor(banner3);
		gr_event.addActor(banner4);
		gr_event.addActor(banner5);
		gr_event.addActor(banner6);
		
		arr_img.add(banner1);
		arr_img.add(banner2);
		arr_img.add(banner3);
		arr_img.add(banner4);
		arr_img.add(banner5);
		arr_img.add(banner6);
		
		// Narrows each banner by 20 to match the narrowed background.
		for (int i = 0; i < arr_img.size(); i++) {
			arr_img.get(i).setWidth(arr_img.get(i).getWidth()-20);
		}

	}
	
	public void setEvent() {
		// Resets the banner state and stops any running banner loop before rebuilding from
		// BaseInfo, so repeated calls start fresh.
		count_banner =0;
		events.clear();
		gr_event.clearActions();
		// Also clears actions running on the panel itself.
		clearActions();
		
		for (int j = 0; j < BaseInfo.gI().events.size(); j++) {
			// Only events whose image link is longer than 20 characters get a banner, up to one per
			// slot. After the loop, count_banner always equals events.size().
			if(BaseInfo.gI().events.get(j).getImagelink().length()>20 && events.size()<arr_img.size()){
				count_banner++;
				events.add(BaseInfo.gI().events.get(j));
			}
		}
		
			// From here on the banners replace the jackpot board; nothing in this class makes
			// gr_top visible again.
			gr_top.setVisible(false);
			gr_event.setVisible(true);
			HttpImageNew hin = new HttpImageNew();
			for (int i = 0; i < events.size(); i++) {
				// Passes the event's image link and its banner to HttpImageNew, with one request
				// per selected event.
				hin.requestGift(events.get(i).getImagelink(), arr_img.get(i));
				// Drops listeners left from an earlier call, so a banner never opens two links.
				arr_img.get(i).clearListeners();
				// Only links longer than 5 characters make the banner clickable; otherwise it has
				// no listener after the clear above.
				if(events.get(i).getLinkEvent().length()>5){
					// Copied into a final local so the listener can capture it.
					final String link = events.get(i).getLinkEvent();
					arr_img.get(i).addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							super.clicked(event, x, y);
							Gdx.net.openURI(link);
						}
					});
				}
			}
			// Starts the rotation with banner 0 shown.
			setEffectBaner();
	}
	
	private void setEffectBaner(){
		setBannerShow(0);
		// Cleared again so that only one loop runs on gr_event.
		gr_event.clearActions();
		// A count of 0 or 1 adds no action, so banner 0 simply stays shown.
		switch (count_banner) {
		// Each case loops through count_banner delayed steps, showing banner 1 up to the last one
		// and then returning to 0. For example, with 3 banners and time 10, banner 1 shows at 10,
		// banner 2 at 20 and banner 0 at 30, and then the cycle repeats.
		case 2:
			gr_event.addAction(Actions.forever(Actions.sequence(Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(1);
				}
			})),Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(0);
				}
			})))));
			break;
		case 3:
			gr_event.addAction(Actions.forever(Actions.sequence(Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(1);
				}
			})),Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(2);
				}
			})),Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(0);
				}
			})))));
			break;
		case 4:
			gr_event.addAction(Actions.forever(Actions.sequence(Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(1);
				}
			})),Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(2);
				}
			})),Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(3);
				}
			})),Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(0);
				}
			})))));
			break;
		case 5:
			gr_event.addAction(Actions.forever(Actions.sequence(Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(1);
				}
			})),Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(2);
				}
			})),Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(3);
				}
			})),Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(4);
				}
			})),Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(0);
				}
			})))));
			break;
		case 6:
			gr_event.addAction(Actions.forever(Actions.sequence(Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(1);
				}
			})),Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(2);
				}
			})),Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(3);
				}
			})),Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(4);
				}
			})),Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(5);
				}
			})),Actions.delay(time, Actions.run(new Runnable() {
				@Override
				public void run() {
					setBannerShow(0);
				}
			})))));
			break;

		default:
			break;
		}
	}
	
	/**
	 * Shows only the banner at index and hides the other five, including slots no event uses. An
	 * index outside 0 to 5 hides all six.
	 */
	private void setBannerShow(int index){
		for (int i = 0; i < arr_img.size(); i++) {
			if(i==index){
				arr_img.get(i).setVisible(true);
			}else{
				arr_img.get(i).setVisible(false);
			}
		}
	}
	
	public void setStartMoneyHu() {
	}
	/**
	 * gameId is 22 or 21, and typeroom the room 1..4, which is the tab 10, 100, 1k or 10k.
	 */
	public void updateMoneyHu(int gameId, byte typeroom, long money){
		// Picks the icon row by game: 22 gives the top_tc icons and 21 the top_hlw icons. Any
		// other id leaves icons null, and the update is dropped. For example, gameId 21 with
		// typeroom 3 selects t_tct1k.
		IconTop[] icons = gameId == 22 ? new IconTop[] {t_vqhp10, t_vqhp100, t_vqhp1k, t_vqhp10k}
				: gameId == 21 ? new IconTop[] {t_tct10, t_tct100, t_tct1k, t_tct10k} : null;
		// typeroom minus 1 indexes the array, so a value outside 1 to 4 throws
		// ArrayIndexOutOfBoundsException.
		if (icons != null)
			icons[typeroom - 1].updateMoneyHu(money);
	}

}
