package com.telririo.svip.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.MainGame;

/**
 * Base of the game's screens: a 960x540 viewport, and a frame that clears, updates, then draws.
 */
public abstract class DefaultScreen implements Screen {
    public MainGame game;
    public Viewport viewport;

    public DefaultScreen(MainGame game) {
        this.game = game;
        viewport = new FitViewport(960, 540);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        update(delta);
        draw(delta);
    }

    protected void update(float delta) {
    }

    protected void draw(float delta) {
    }

    @Override
    public void resize(int width, int height) {
        viewport.update(width, height, true);
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    /**
     * The wheel as the screens receive it; libGDX's scrolled(float, float) is handed on here.
     */
    public boolean scrolled(int amount) {
        return false;
    }

    public boolean scrolled(float amountX, float amountY) {
        return scrolled((int) amountY);
    }
}
