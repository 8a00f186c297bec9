/*
 * Draws a number sprite from atlas regions "num" + index and "num_dis" + index, stacked on top of
 * each other. setDisable shows exactly one of the two.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.controller.ResourceManager;

public class Num extends Group{
	int index;
	TextureAtlas atlas;
	Image image;
	Image imageDis;
	public Num(int type, int index){
		this.index = index;
		// Type 1 or 2 picks the atlas; any other type leaves atlas null, so findRegion below
		// throws NullPointerException.
		if(type == 1){
			atlas = ResourceManager.shared().atlasTetCoTruyen;
		}else
		if(type == 2){
			atlas = ResourceManager.shared().atlasThuycung;
		}
		
		image = new Image(atlas.findRegion("num"+index));
		imageDis = new Image(atlas.findRegion("num_dis" + index));
		imageDis.setVisible(false);
		
		addActor(image);
		addActor(imageDis);
		setSize(image.getWidth(), image.getHeight());
	}
	public void setDisable(boolean b){
		if(b){
			image.setVisible(false);
			imageDis.setVisible(true);
		}else{
			image.setVisible(true);
			imageDis.setVisible(false);
		}
	}
}
