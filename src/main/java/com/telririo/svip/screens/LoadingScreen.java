/*
 * Shows a splash with a progress bar while game.manager loads assets, then hands over to
 * MainScreen. update drives everything each frame: it smooths the progress value, widens the fill
 * image, and on frames where game.manager.update() returns true, connects once, fetches resources
 * into ResourceManager once, then picks a path. Without internet it opens the login screen with a
 * warning dialog. Once NetworkUtil reports connected it opens the login screen normally. Otherwise
 * it keeps checking on later frames.
 */
package com.telririo.svip.screens;

import static com.telririo.svip.component.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.Stage;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.NetworkUtil;

public class LoadingScreen extends DefaultScreen {
	public static Image bkg;
	public static Image imgLoading;
	public static Label lbl_percent;
	public static Image logo;
	public static Image m_loadBar;
	public static Image m_loaded;

	/**
	 * Smoothed fraction from 0 to 1 that trails game.manager.getProgress().
	 */
	float percent = 0;
	/**
	 * These flags keep the connect and resource fetch to one run each, since update runs every
	 * frame.
	 */
	boolean isConnect = false, isLoad = false;

	float w_const = 500;

	private Stage stage;
	private SpriteBatch batch;

	public LoadingScreen(final MainGame game) {
		super(game);
		stage = new Stage(viewport);
		batch = new SpriteBatch();

		BaseInfo.gI().game = game;

		Texture texture = new Texture(Gdx.files.internal("data/loading.png"));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bkg = new Image(texture);
		// 960 by 540 matches the 480 centre used for lbl_percent below.
		bkg.setSize(960, 540);
		stage.addActor(bkg);

		Texture textureLoadBar = new Texture(Gdx.files.internal("data/m_loadBar.png"));
		textureLoadBar.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		m_loadBar = new Image(textureLoadBar);
		m_loadBar.setPosition(bkg.getWidth()/2 - m_loadBar.getWidth()/2, 70);
		stage.addActor(m_loadBar);

		Texture textureLoaded = new Texture(Gdx.files.internal("data/m_loaded.png"));
		textureLoaded.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		m_loaded = new Image(textureLoaded);
		// The fill starts empty and is widened in update as percent grows.
		m_loaded.setWidth(0);
		m_loaded.setPosition(m_loadBar.getX(), m_loadBar.getY());
		stage.addActor(m_loaded);

		Texture textureLoading = new Texture(Gdx.files.internal("data/imgLoading.png"));
		textureLoading.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		imgLoading = new Image(textureLoading);
		// Sits 30 px left of the fill and is vertically centred on it, with a 2 px upward nudge.
		imgLoading.setPosition(m_loaded.getX() - 30, m_loaded.getY() - imgLoading.getHeight()/2 + 2);
		// Blinks in a 1.1 s loop: hold 0.3 s, fade to 0.3 alpha over 0.3 s, hold 0.2 s, return to
		// full over 0.3 s.
		imgLoading.addAction(forever(sequence(
				delay(0.3f),
				alpha(0.3f, 0.3f),
				delay(0.2f),
				alpha(1, 0.3f)
		)));
		stage.addActor(imgLoading);

		lbl_percent = new Label("", FontManager.getInstance().lblFontBold24);
		lbl_percent.setColor(Color.YELLOW);
		lbl_percent.setSize(200, 30);
		lbl_percent.setAlignment(Align.center);
		// 480 minus half of 200 gives x = 380, centring the label on the 960 wide background.
		lbl_percent.setPosition(480 - lbl_percent.getWidth()/2, 30);
		stage.addActor(lbl_percent);
	}

	@Override
	protected void update(float delta) {
		super.update(delta);
		stage.act();

		// Closes 10% of the gap each frame, so percent 0.5 with progress 1.0 becomes 0.55. The
		// step ignores delta, so the bar fills faster at higher frame rates.
		percent = Interpolation.linear.apply(percent, game.manager.getProgress(), 0.1f);

		// Below 0.05 the fill stays at its last width. For a 500 px bar at 0.55 the width is 490 ×
		// 0.55 = 269.5.
		if(percent>0.05)
		    m_loaded.setWidth((m_loadBar.getWidth()-10)*percent);

		if(game.manager.update()) {
			if (!isConnect) {
				NetworkUtil.GI().connect(null);
				game.listernerServer.initConnect();
				isConnect = true;
			}

			if (!isLoad) {
				ResourceManager.shared().getResource(game.manager);
				isLoad = true;
			}

			// The no-internet case is checked first, and dismissing the dialog opens the device's
			// internet settings.
			if (!BaseInfo.gI().isInternet){
				game.mainScreen = new MainScreen(game);
				game.setScreen(game.mainScreen);
				game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
                game.mainScreen.dialogThongBao.onShow("Bạn cần có kết nối mạng để chơi game. Vui lòng bật Wifi/3G", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        game.ui.goInternetSetting();
                    }
                });
			}
			else if (NetworkUtil.GI().connected){
                // Fetches the registration ID and support phone before switching to the login
                // screen, and clears isLoginFB.
                game.ui.getRegID();
                game.ui.onGetPhoneCSKH();
				game.mainScreen = new MainScreen(game);
				game.setScreen(game.mainScreen);
				game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
				BaseInfo.gI().isLoginFB = false;
			}
		}
	}

	@Override
	protected void draw(float delta) {
		// Only the stage draws here; update has already advanced it with stage.act().
		stage.draw();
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
}
