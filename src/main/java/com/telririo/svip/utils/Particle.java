/*
 * Wraps one effect taken from a ParticleEffectPool, together with its own position and visibility.
 * obtain takes an effect from the pool and clears the finish flag. update advances the effect and
 * returns it to the pool once it completes, and draw moves it to the stored position and renders
 * it while visible. The finish flag makes free return the effect at most once per obtain.
 */
package com.telririo.svip.utils;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Particle {

	ParticleEffectPool.PooledEffect poolEffect;
	ParticleEffectPool pool;
	public int type;

	boolean visible;

	float x;
	float y;
	boolean finish;

	public Particle(ParticleEffectPool pool) {
		this.pool = pool;
		obtain();
		this.visible = true;
	}

	public Particle(ParticleEffectPool pool, boolean obtain) {
		this.pool = pool;
		// When obtain is false, no effect is held yet, so draw, update and free do nothing until
		// obtain is called.
		if (obtain)
			obtain();
		this.visible = true;
	}

	public void setSize(float ratio) {
	}

	public void obtain() {
		poolEffect = pool.obtain();
		finish = false;
	}

	public void free() {
		if (poolEffect == null || finish)
			return;
		poolEffect.free();
		finish = true;
	}

	public void draw(SpriteBatch batch, float x, float y) {
		setPosition(x, y);
		draw(batch);
	}

	public void draw(SpriteBatch batch) {
		if (visible && poolEffect != null) {
			poolEffect.setPosition(this.x, this.y);
			poolEffect.draw(batch);
		}
	}

	public void update(float tState) {
		if (poolEffect == null)
			return;
		poolEffect.update(tState);
		if (poolEffect.isComplete()) {
			free();
		}
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public ParticleEffectPool getPool() {
		return pool;
	}

	public ParticleEffectPool.PooledEffect getPoolEffect() {
		return poolEffect;
	}

	public void dispose() {
		free();
		// This clears the whole pool passed to the constructor, not just this particle's effect.
		pool.clear();
	}

	public boolean isFinish() {
		return finish;
	}

	public void setFinish(boolean finished) {
		this.finish = finished;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
