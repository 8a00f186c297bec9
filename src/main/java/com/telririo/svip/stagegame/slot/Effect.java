/*
 * Plays a frame animation once over a dimmed 960x540 backdrop. Active() shows the group and starts
 * the run. draw() advances stateTime by the frame delta and draws the current frame at the group's
 * position, at the size of the first frame. Once the time passes speed times the frame count,
 * draw() calls reset(), which hides everything and rewinds. getTotalTime returns that same length;
 * for example, 0.1 s and 12 frames give 1.2 s.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.controller.ResourceManager;

public class Effect extends Group {
	private Image img;
	private TextureRegion[] textureRegions;
	private Animation animation;
	float stateTime;
	private boolean runEffect=false;
	private float speed=0;
	private SlotStage slotStage;
	public Effect(SlotStage slotStage,TextureRegion[] textureRegions,float speed) {
		this.slotStage=slotStage;
		img=new Image(ResourceManager.shared().atlasHup.findRegion("bkgwaiting"));
		img.setSize(960, 540);
		img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
		addActor(img);
		img.setVisible(false);
		this.textureRegions=textureRegions;
		animation = new Animation(speed, textureRegions);
		this.speed=speed;
	}
	
	public void Active() {
		runEffect=true;
		img.setVisible(true);
		setVisible(true);
	}
	
	public void reset(){
		runEffect=false;
		stateTime=0;
		img.setVisible(false);
		setVisible(false);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (runEffect) {
			// Time only advances while the group is being drawn, so a hidden effect makes no
			// progress.
			stateTime += Gdx.graphics.getDeltaTime();
			// The Animation's default play mode does not loop, so times past the end hold the last
			// frame until reset runs.
			batch.draw((TextureRegion)animation.getKeyFrame(stateTime), getX(), getY(),textureRegions[0].getRegionWidth(), textureRegions[0].getRegionHeight());
			if (stateTime > speed*textureRegions.length) {
				reset();
			}
		}
	}
	
	public float getTotalTime(){
		return speed*textureRegions.length;
	}

}
