/*
 * Pops up a jackpot-win notice: a banner image with a yellow, centered, three-line message naming
 * the player and the formatted amount. onShow swaps the banner, writes the message, makes the
 * group visible and runs a slide-out-and-back action that hides it again at the end.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class ItemNoticeJackpot extends Group{
	
	/**
	 * Built from region top_hlw; onShow uses it for gameID 21.
	 */
	public TextureRegionDrawable txt_tct = new TextureRegionDrawable(
			ResourceManager.shared().atlasHup.findRegion("top_hlw"));
	public TextureRegionDrawable txt_vqhp = new TextureRegionDrawable(
			ResourceManager.shared().atlasHup.findRegion("top_tc"));
	private Image img;
	private Label lbl;
	
	
	
	public ItemNoticeJackpot() {
		img = new Image(ResourceManager.shared().atlasHup.findRegion("top_tc"));
		lbl = new Label("chúc mừng abcxyz \nnổ hũ phòng 2 \n200000 Vàng", FontManager.getInstance().lblFontBold14);
		lbl.setColor(Color.YELLOW);
		lbl.setSize(img.getWidth() - 50, img.getHeight());
		// The text area starts 50 in from the banner's left edge and spans the remaining width.
		lbl.setX(50);
		lbl.setAlignment(Align.center);
		
		addActor(img);
		addActor(lbl);
		
		setSize(img.getWidth(), img.getHeight());
	}
	
	/**
	 * gameID 21 and 22 choose the banner image. Any other value keeps the current one.
	 */
	public void onShow(int gameID,int roomID, String playerName, long money) {
		
		if (gameID == 21) {
			img.setDrawable(txt_tct);
		} else if (gameID == 22) {
			img.setDrawable(txt_vqhp);
		}
		lbl.setText("chúc mừng TK " + playerName + "\n" + "nổ hũ " + "\n" + "+"+
		BaseInfo.formatmoneyNoChar(money) + "Vàng");
		
		setVisible(true);
		
		// Moves 60 right over duration 4, moves back, then hides. Each call adds a new sequence
		// without clearing earlier ones, so overlapping calls add their moves together.
		addAction(Actions.sequence(Actions.moveBy(60, 0, 4), Actions.moveBy(-60, 0, 4),
				Actions.run(new Runnable() {
			
			@Override
			public void run() {
				setVisible(false);
			}
		})));
	}
	
}
