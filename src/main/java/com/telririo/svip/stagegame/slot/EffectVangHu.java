/*
 * Runs a particle effect loaded from the internal particle folder and placed relative to this
 * group. The pos argument picks an x offset (1: 130, 2: -90, 3: -330, any other: -620), with y
 * fixed at -120. Each act() converts that local point to stage coordinates, moves the effect there
 * and updates it, so the effect follows the group as it moves. start() lets the effect emit for 2
 * s and then lets it finish.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;

public class EffectVangHu extends Group{
	private ParticleEffect particleEffect;
	private float time=2.f;
	Vector2 acc;
	Vector2 acc2;
	public EffectVangHu(String namefile,int pos) {
		acc=new Vector2();
		acc2=new Vector2();
		particleEffect = new ParticleEffect();
		// Images named in the effect file are loaded from the same folder.
		particleEffect.load(Gdx.files.internal("particle/"+namefile), Gdx.files.internal("particle/"));
		particleEffect.getEmitters().first().setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2);
		setSize(200,300);
		// Disabled touch keeps this 200x300 group from taking taps meant for actors under it.
		setTouchable(Touchable.disabled);
		
		if (pos==1) {
			acc2.set(130,-120);
		}
		else if (pos==2) {
			acc2.set(-90,-120);
		}
		else if (pos==3){
			acc2.set(-330,-120);
		}else{
			acc2.set(-620,-120);
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		particleEffect.draw(batch);
	}
	
	public void setAccX(float accX){
		acc.set(accX,-120);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		acc.set(acc2.x,-120);
		localToStageCoordinates(acc);
		particleEffect.setPosition(acc.x, acc.y);
		particleEffect.update(delta);
	}
	
	public void start(){
		particleEffect.start();
		addAction(Actions.delay(time,Actions.run(new Runnable() {
			@Override
			public void run() {
				// allowCompletion stops new emission while letting the particles already alive
				// finish.
				allowCompletion();
				
			}
		})));
	}

	public void allowCompletion(){
		particleEffect.allowCompletion();
	}
}
