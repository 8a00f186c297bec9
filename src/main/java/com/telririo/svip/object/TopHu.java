/*
 * Shows a background with five ColumnTopHu columns in a row and repeats a wave effect on them
 * forever. Each loop waits 8, then calls runEffect on the columns from left to right, with a delay
 * of 0 before the first and 0.5 before each one after.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.controller.ResourceManager;

public class TopHu extends Group{
	/**
	 * This field initializer runs before the constructor body, so the hub atlas must be loaded
	 * before a TopHu is created.
	 */
	private Image bg = new Image(ResourceManager.shared().atlasHup.findRegion("bg_img_top"));
	private ColumnTopHu imgt;
	private ColumnTopHu imgo;
	private ColumnTopHu imgp;
	private ColumnTopHu imgh;
	private ColumnTopHu imgu;
	
	public TopHu(){
		addActor(bg);
		setSize(bg.getWidth(), bg.getHeight());
		
		imgt = new ColumnTopHu(1);
		imgo = new ColumnTopHu(2);
		imgp = new ColumnTopHu(3);
		imgh = new ColumnTopHu(4);
		imgu = new ColumnTopHu(5);
		
		// Only the first column gets this offset. The rest chain off each previous right edge, so
		// their spacing follows ColumnTopHu's own width.
		float space = 11;
		imgt.setPosition(space, 5);
		imgo.setPosition(imgt.getX(Align.right), imgt.getY());
		imgp.setPosition(imgo.getX(Align.right), imgt.getY());
		imgh.setPosition(imgp.getX(Align.right), imgt.getY());
		imgu.setPosition(imgh.getX(Align.right), imgt.getY());
		
		addActor(imgt);
		addActor(imgo);
		addActor(imgp);
		addActor(imgh);
		addActor(imgu);
		
		float time = 0.5f;
		// One pass adds up to 8 + 0 + 4 × 0.5 = 10 of delay before it repeats.
		this.addAction(Actions.forever(Actions.sequence(
				Actions.delay(8),
				Actions.delay(0, Actions.run(new Runnable() {
					@Override
					public void run() {
						imgt.runEffect();
					}
				})),
				Actions.delay(time, Actions.run(new Runnable() {
					@Override
					public void run() {
						imgo.runEffect();
					}
				})), 
				Actions.delay(time, Actions.run(new Runnable() {
					@Override
					public void run() {
						imgp.runEffect();
					}
				})), 
				
				Actions.delay(time, Actions.run(new Runnable() {
					@Override
					public void run() {
						imgh.runEffect();
					}
				})),
				Actions.delay(time, Actions.run(new Runnable() {
					@Override
					public void run() {
						imgu.runEffect();
					}
				}))
				)));
				
	}
	
}
