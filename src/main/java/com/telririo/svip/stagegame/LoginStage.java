/*
 * Builds the login screen stage with two panels that share one position: a login panel and a
 * registration panel, of which only one is shown at a time. Button handlers check the input and
 * the terms tick box, then hand credentials to screen.game.ui, which takes the login, Facebook
 * login, guest login or registration call. Credentials are written into the shared BaseInfo
 * singleton and the preferences store as they are submitted. SaveAcc moves a finished registration
 * back into the login panel, and openStage shows or hides the fanpage link according to
 * BaseInfo.isDoiThuong.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.TickBox;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

/**
 * Stage whose layout is built in the constructor; initRegGroup must run after initLoginGroup
 * because it copies sizes and positions from the login widgets.
 */
public class LoginStage extends GameStage {
	// ############ level login #############
	private MyTextField txtUsername, txtPassword;
	/**
	 * Handlers are anonymous MyButton subclasses that override precessClicked.
	 */
	private MyButton btnLogin, btnSavePass, btnOpenRegGroup, btnLoginFB, btnChoiNgay;
	private TickBox tickBoxLogin;

	// ############# Level reg #################
	private MyTextField txtUsernameReg, txtPasswordReg, txtPassword2Reg;
	private MyButton btnReg, btnCancelReg;
	private TickBox tickBoxReg;

	private MyImage bg;
	private Image tit_log, tit_reg;
	/**
	 * The text fields of each panel go in these lists, and each field's index is set to its
	 * position in the list; the lists go to the field constructors and to keyboard.onShow.
	 */
	ArrayList<MyTextField> araMTlogin = new ArrayList<MyTextField>();
	ArrayList<MyTextField> araMTreg = new ArrayList<MyTextField>();
	/**
	 * Public so other code can switch panels; both groups are 400 by 300 and sit at the same spot,
	 * so only visibility decides which panel is seen.
	 */
	public Group regGroup = new Group(), logInGroup = new Group();
	private MyButton btn_exit;
	public Label lblVersion;
	private MyButton btnFanpage;
	public Label lblfb;
	/**
	 * 0 - chua dang nhap
	 * 1 - Dang nhap tai khoan / dang ki
	 * 2 - Dang nhap face
	 */
	public int typeLogin = 0;
	/**
	 * Set to true only by a successful registration submit; nothing in this class reads it or
	 * clears it.
	 */
	public boolean isClickLogin = false;

	/**
	 * Adds the background first so every later actor draws on top of it, and loads the vibration
	 * and sound settings from preferences into BaseInfo.
	 */
	public LoginStage(final MainScreen screen) {
		super(screen);

		bg = new MyImage(ResourceManager.shared().login_bg);
		regGroup.setSize(400, 300);
		logInGroup.setSize(400, 300);
		// Centres the 400-wide group on x = 480 and shifts it 50 right: 480 - 200 + 50 = 330, at y
		// = 355.
		logInGroup.setPosition(480 - logInGroup.getWidth() / 2 + 50, 355);
		// The registration panel takes the login panel's origin, so the two panels overlap
		// exactly.
		regGroup.setPosition(logInGroup.getX(), logInGroup.getY());
		BaseInfo.gI().isRung = screen.game.myPref.getRung();
		BaseInfo.gI().isAmThanh = screen.game.myPref.getAmthanh();
		addActor(bg);

		// Order matters: initRegGroup reads txtUsername, txtPassword, tit_log and btnLogin, so
		// calling it first would fail on null fields.
		initLoginGroup(screen);
		initRegGroup(screen);

		// Exit asks for confirmation; the decision is read from Res.onClickOk once the dialog
		// closes, not from the listener's arguments.
		btn_exit = new MyButton(ResourceManager.shared().atlasSlotNew.findRegion("btnExit")) {
			@Override
			public void precessClicked() {
				screen.dialogConfirm.onShow("Bạn có thoát game không ?", "THOÁT GAME", new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						// Shutdown order: the network connection closes first, then fonts and the
						// asset manager are disposed, and the application exits last.
						if (Res.onClickOk) {
							NetworkUtil.GI().close();
							FontManager.getInstance().disposeAll();
							if (screen.game != null)
								screen.game.manager.dispose();
							Gdx.app.exit();
						}
					}
				});
			}
		};
		addActor(btn_exit);
		// Places the exit button 10 units from the left, with its top 10 units below y = 540.
		btn_exit.setPosition(10, 540 - btn_exit.getHeight() - 10);
		lblVersion = new Label("Phiên bản: " + Res.version, ResourceManager.shared().lblFontNew18);
		// Puts the version label 10 units right of the exit button and lines up its vertical
		// centre with the button's centre.
		lblVersion.setPosition(btn_exit.getX(Align.right) + 10, btn_exit.getY(Align.center) - lblVersion.getPrefHeight() / 2);
		addActor(lblVersion);
		btnFanpage = new MyButton("btn_fanpage") {
			@Override
			public void precessClicked() {
				// Desktop builds only show the fanpage address and id with a notice text in a
				// dialog; other platforms open the link through the platform UI.
				if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
					screen.dialogThongBao.onShow(
							screen.game.myPref.getFBfanpage() + screen.game.myPref.getIDFBfanpage() + " " + Res.TXT_Noti);
				} else {
					screen.game.ui.OpenFBLink(screen.game.myPref.getFBfanpage(), screen.game.myPref.getIDFBfanpage());
				}
			}
		};
		addActor(btnFanpage);
		lblfb = new Label("CardClubPage", ResourceManager.shared().lblFontNew14);
		lblfb.setAlignment(Align.center);
		// The label is 10 wider and 5 taller than the fanpage button so its centred text lines up
		// beside the button.
		lblfb.setSize(btnFanpage.getWidth() + 10, btnFanpage.getHeight() + 5);
		addActor(lblfb);
		btnFanpage.setPosition(10, 10);
		lblfb.setPosition(btnFanpage.getX() + btnFanpage.getWidth() + 15, btnFanpage.getY() - btnFanpage.getHeight() / 2 + 20);
	}

	/**
	 * Called after a registration succeeds: it copies the new credentials into BaseInfo and
	 * preferences, fills the login fields, clears all three registration fields and switches back
	 * to the login panel.
	 */
	public void SaveAcc() {
		BaseInfo.gI().username = txtUsernameReg.getText();
		BaseInfo.gI().pass = txtPasswordReg.getText();
		screen.game.myPref.putUsername(txtUsernameReg.getText());
		// The password is saved only while the save-password preference is on; otherwise an empty
		// string overwrites any stored one.
		screen.game.myPref.putPassword(screen.game.myPref.getSavePas() ? txtPasswordReg.getText() : "");
		txtUsername.setText(BaseInfo.gI().username);
		txtPassword.setText(BaseInfo.gI().pass);
		txtUsernameReg.setText("");
		txtPasswordReg.setText("");
		txtPassword2Reg.setText("");
		logInGroup.setVisible(true);
		regGroup.setVisible(false);
	}

	/**
	 * The Android back key opens the same exit confirmation as the exit button.
	 */
	@Override
	public boolean keyDown(int keyCode) {
		if (keyCode == Input.Keys.BACK) {
			screen.dialogConfirm.onShow("Bạn có muốn thoát game?", "THOÁT GAME", new ChildScrListener() {

				@Override
				public void onChildScrDismiss() {
					if (Res.onClickOk) {
						NetworkUtil.GI().close();
						FontManager.getInstance().disposeAll();
						if (screen.game != null)
							screen.game.manager.dispose();
						Gdx.app.exit();
					}
				}
			});
		}
		// Always returns false, so the key event is never marked as handled here, back key
		// included.
		return false;
	}

	/**
	 * Submits the current login fields with no length or terms check; it does the same steps as
	 * the login button's success path.
	 */
	public void Login() {
		screen.dialogWaitting.onShow();
		BaseInfo.gI().username = txtUsername.getText();
		BaseInfo.gI().pass = txtPassword.getText();
		screen.game.ui.onLogin(BaseInfo.gI().username, BaseInfo.gI().pass, (byte) 0, "");
		screen.game.myPref.putUsername(txtUsername.getText());
		screen.game.myPref.putPassword(screen.game.myPref.getSavePas() ? txtPassword.getText() : "");
	}

	/**
	 * Takes screen as a parameter, which the anonymous listeners below capture.
	 */
	public void initLoginGroup(MainScreen screen) {
		// ///// init login layout//////////////
		txtUsername = new MyTextField("", ResourceManager.shared().txtStyleUsername, araMTlogin);
		txtUsername.setMessageText("  Tên đăng nhập");
		// Prefills the username and password only when the stored value is non-empty, so the hint
		// text stays visible on first run.
		if (screen.game.myPref.getUsername().length() > 0)
			txtUsername.setText(screen.game.myPref.getUsername());
		txtUsername.setAlignment(Align.center);
		txtUsername.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.keyboard.onAddKeyBoard();
				screen.keyboard.onSetTextField(txtUsername, true, "  Tên đăng nhập");
				// The username field opens the keyboard with a Next action and the password field
				// with Done; both get the same list of login fields.
				screen.keyboard.onShow("Next", false, logInGroup, true, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {

					}
				}, araMTlogin);
			}
		});
		txtPassword = new MyTextField("", ResourceManager.shared().txtStyleUsername, araMTlogin);
		// Password mode masks the typed text with '*' on screen; getText still returns the real
		// characters.
		txtPassword.setPasswordCharacter('*');
		txtPassword.setPasswordMode(true);
		txtPassword.setMessageText("  Mật khẩu");
		txtPassword.setAlignment(Align.center);
		if (screen.game.myPref.getPassword().length() > 0)
			txtPassword.setText(screen.game.myPref.getPassword());
		txtPassword.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.keyboard.onAddKeyBoard();
				screen.keyboard.onSetTextField(txtPassword, true, "  Mật khẩu");
				screen.keyboard.onShow("Done", true, logInGroup, true, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
					}
				}, araMTlogin);
			}
		});

		btnLogin = new MyButton(ResourceManager.shared().atlasSlotNew.findRegion("btnDangNhap")) {
			@Override
			public void precessClicked() {
				// Both login paths need the terms box ticked; otherwise only the terms warning is
				// shown.
				if (tickBoxLogin.isCheck) {
					typeLogin = 1;
					BaseInfo.isLoginFB = false;
					// typeLogin and isLoginFB are set above before the fields are checked, so a
					// rejected attempt still leaves typeLogin = 1.
					if (txtUsername.getText().length() > 0 && txtPassword.getText().length() > 0) {
						// Usernames need at least 6 characters: "abcde" (length 5) gets the error
						// dialog, "abcdef" goes through.
						if (txtUsername.getText().length() < 6) {
							screen.dialogThongBao.onShow("Tên đăng nhập phải lớn hơn 5 ký tự", null);
						} else {
							screen.dialogWaitting.onShow();
							BaseInfo.gI().username = txtUsername.getText();
							BaseInfo.gI().pass = txtPassword.getText();
							screen.game.ui.onLogin(BaseInfo.gI().username, BaseInfo.gI().pass, (byte) 0, "");
							screen.game.myPref.putUsername(txtUsername.getText());
							screen.game.myPref.putPassword(screen.game.myPref.getSavePas() ? txtPassword.getText() : "");
						}
					} else {
						screen.dialogThongBao.onShow("Bạn chưa nhập tên đăng nhập hoặc mật khẩu", null);
					}
				} else {
					screen.dialogThongBao.onShow(Res.WARNING_PROVISION);
				}
			}
		};
		// Only swaps panel visibility; the login fields keep their text.
		btnOpenRegGroup = new MyButton(ResourceManager.shared().atlasSlotNew.findRegion("btnDangKy")) {
			@Override
			public void precessClicked() {
				logInGroup.setVisible(false);
				regGroup.setVisible(true);
			}
		};
		// Each click flips the save-password preference and swaps the button image; the image
		// region starts as "unSavePass" whatever the stored setting is.
		btnSavePass = new MyButton(ResourceManager.shared().atlasSlotNew.findRegion("unSavePass")) {
			@Override
			public void precessClicked() {
				if (screen.game.myPref.getSavePas() == true) {
					btnSavePass.changeImage(ResourceManager.shared().atlasSlotNew.findRegion("savePass"));
					screen.game.myPref.putSavePas(false);
				} else {
					btnSavePass.changeImage(ResourceManager.shared().atlasSlotNew.findRegion("unSavePass"));
					btnSavePass.setDisabled(false);
					screen.game.myPref.putSavePas(true);
				}

			}
		};
		
		// Facebook login sets typeLogin = 2 and isLoginFB, then leaves the flow to the platform
		// UI; no waiting dialog is shown here.
		btnLoginFB = new MyButton(ResourceManager.shared().atlasSlotNew.findRegion("btnLoginFacebook")) {
			@Override
			public void precessClicked() {
				if (tickBoxLogin.isCheck) {
					BaseInfo.isLoginFB = true;
					typeLogin = 2;
					screen.game.ui.onLoginFacebook();
				} else {
					screen.dialogThongBao.onShow(Res.WARNING_PROVISION);
				}
			}
		};
		tit_log = new Image(ResourceManager.shared().atlasSlotNew.findRegion("imgDangNhap"));
		Label lblSavePass = new Label("Lưu mật khẩu?", ResourceManager.shared().lblFontNew12);
		lblSavePass.setFontScaleX(0.9f);
		araMTlogin.add(txtUsername);
		araMTlogin.add(txtPassword);
		// The indexes match the field order in araMTlogin: username 0, password 1.
		txtUsername.index = 0;
		txtPassword.index = 1;
		
		// Guest play needs no credentials and skips the terms check; it shows the waiting dialog
		// and does not change typeLogin.
		btnChoiNgay = new MyButton(ResourceManager.shared().atlasSlotNew.findRegion("btnChoiNgay")) {
			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				screen.game.ui.onLoginDuKhach();
			}
		};
		
		// Clicking the label text opens the terms page in the system browser, not just the tick
		// box.
		tickBoxLogin = new TickBox(true, "Tôi đồng ý với điều khoản!") {
			@Override
			public void onClickLabel() {
				Gdx.net.openURI(Res.LINK_PROVISION);
			}
		};

		logInGroup.addActor(txtUsername);
		logInGroup.addActor(txtPassword);
		logInGroup.addActor(tickBoxLogin);
		logInGroup.addActor(lblSavePass);
		logInGroup.addActor(btnLogin);
		logInGroup.addActor(btnOpenRegGroup);
		logInGroup.addActor(btnSavePass);
		logInGroup.addActor(btnLoginFB);
		logInGroup.addActor(btnChoiNgay);
		logInGroup.addActor(tit_log);

		// Sizes and positions are set after adding, all relative to txtUsername, so moving it
		// moves the whole panel layout.
		addActor(logInGroup);
		txtUsername.setSize(309, 52);
		txtPassword.setSize(txtUsername.getWidth(), txtUsername.getHeight());
		tit_log.setPosition(txtUsername.getX(Align.center) - tit_log.getWidth() / 2, txtUsername.getY(Align.top) + 10);
		// Stacks the password field 15 units below the username field: with height 52 the step is
		// 52 + 15 = 67.
		txtPassword.setPosition(txtUsername.getX(), (txtUsername.getY() - txtPassword.getHeight()) - 15);
		tickBoxLogin.setPosition(txtPassword.getX() + 30, txtPassword.getY() - 30);
		// The y value subtracts btnSavePass.getY(), which is read before this button has been
		// placed.
		btnSavePass.setPosition((txtPassword.getX(Align.center) - btnSavePass.getWidth()) + 40,
				txtPassword.getY() - btnSavePass.getY() - 45);
		lblSavePass.setPosition(btnSavePass.getX() + btnSavePass.getWidth() + 5, btnSavePass.getY());
		btnLogin.setPosition((txtPassword.getX(Align.center) - btnLogin.getWidth()) - 5,
				(btnSavePass.getY() - btnLogin.getHeight()) - 15);
		btnOpenRegGroup.setPosition(txtPassword.getX(Align.center) + 5, btnLogin.getY());
		// Guest and Facebook buttons are centred on the password field's centre and stacked 15
		// units apart under the login button.
		btnChoiNgay.setPosition(txtPassword.getX(Align.center) - btnChoiNgay.getWidth()/2, (btnLogin.getY() - btnChoiNgay.getHeight()) - 15);
		btnLoginFB.setPosition(txtPassword.getX(Align.center) - btnLoginFB.getWidth()/2, (btnChoiNgay.getY() - btnLoginFB.getHeight()) - 15);

	}

	/**
	 * Reads layout values from the login widgets, so it has to run after initLoginGroup.
	 */
	public void initRegGroup(MainScreen screen) {
		// //////////INIT REG/////////////
		txtUsernameReg = new MyTextField("", ResourceManager.shared().txtStyleUsername, araMTreg);
		txtUsernameReg.setMessageText("  Tên đăng nhập");
		// Sets white text and hint colour by changing the style object the field returns.
		txtUsernameReg.getStyle().fontColor = Color.WHITE;
		txtUsernameReg.getStyle().messageFontColor = Color.WHITE;
		txtUsernameReg.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.keyboard.onAddKeyBoard();
				screen.keyboard.onSetTextField(txtUsernameReg, true, "  Tên đăng nhập");
				screen.keyboard.onShow("Next", false, regGroup, true, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
					}
				}, araMTreg);
			}
		});
		txtPasswordReg = new MyTextField("", ResourceManager.shared().txtStyleUsername, araMTreg);
		txtPasswordReg.setPasswordCharacter('*');
		txtPasswordReg.setPasswordMode(true);
		txtPasswordReg.setMessageText("  Mật khẩu");
		txtPasswordReg.getStyle().fontColor = Color.WHITE;
		txtPasswordReg.getStyle().messageFontColor = Color.WHITE;
		txtPasswordReg.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.keyboard.onAddKeyBoard();

				screen.keyboard.onSetTextField(txtPasswordReg, true, "  Mật khẩu");
				screen.keyboard.onShow("Next", false, regGroup, true, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

					}
				}, araMTreg);
			}
		});
		txtPassword2Reg = new MyTextField("", ResourceManager.shared().txtStyleUsername, araMTreg);
		txtPassword2Reg.setPasswordCharacter('*');
		txtPassword2Reg.setPasswordMode(true);
		txtPassword2Reg.setMessageText("  Mật khẩu");
		txtPassword2Reg.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.keyboard.onAddKeyBoard();

				screen.keyboard.onSetTextField(txtPassword2Reg, true, "  Mật khẩu");
				screen.keyboard.onShow("Done", true, regGroup, true, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

					}
				}, araMTreg);
			}
		});

		btnCancelReg = new MyButton(ResourceManager.shared().atlasSlotNew.findRegion("btnQuayLai")) {
			@Override
			public void precessClicked() {
				regGroup.setVisible(false);
				logInGroup.setVisible(true);
			}
		};

		btnReg = new MyButton(ResourceManager.shared().atlasSlotNew.findRegion("btnDangKy")) {
			@Override
			public void precessClicked() {
				// Registration checks in order: terms ticked, both fields non-empty, username
				// length of at least 6, then both passwords equal.
				if (tickBoxReg.isCheck) {
					// When the username field is hidden, the click does nothing, with no message.
					if (txtUsernameReg.isVisible()) {
						if (txtUsernameReg.getText().length() > 0 && txtPasswordReg.getText().length() > 0) {
							if (txtUsernameReg.getText().length() < 6) {
								screen.dialogThongBao.onShow("Tên đăng nhập phải lớn hơn 5 ký tự", null);
							} else if (!txtPasswordReg.getText().equals(txtPassword2Reg.getText())) {
								screen.dialogThongBao.onShow("Mật khẩu không trùng khớp, bạn vui lòng nhập lại!", null);
							} else {
								// Only a fully valid form reaches the register call; SaveAcc is
								// the matching step once registration succeeds.
								typeLogin = 1;
								isClickLogin = true;
								screen.dialogWaitting.onShow();
								screen.game.ui.onRegister(txtUsernameReg.getText(), txtPasswordReg.getText());
							}

						} else {
							screen.dialogThongBao.onShow("Bạn chưa nhập tên đăng nhập hoặc mật khẩu", null);
						}
					}
				} else {
					screen.dialogThongBao.onShow(Res.WARNING_PROVISION);
				}
			}
		};

		tickBoxReg = new TickBox(true, "Tôi đồng ý với điều khoản!") {
			@Override
			public void onClickLabel() {
				Gdx.net.openURI(Res.LINK_PROVISION);
			}
		};
		tit_reg = new Image(ResourceManager.shared().atlasSlotNew.findRegion("imgDangKy"));
		araMTreg.add(txtUsernameReg);
		araMTreg.add(txtPasswordReg);
		araMTreg.add(txtPassword2Reg);
		// Indexes 0 to 2 follow the order in araMTreg, so they match the list positions.
		txtUsernameReg.index = 0;
		txtPasswordReg.index = 1;
		txtPassword2Reg.index = 2;
		regGroup.addActor(txtUsernameReg);
		regGroup.addActor(txtPasswordReg);
		regGroup.addActor(txtPassword2Reg);
		regGroup.addActor(btnReg);
		regGroup.addActor(tit_reg);
		regGroup.addActor(btnCancelReg);
		regGroup.addActor(tickBoxReg);
		// The registration panel starts hidden, so the login panel is the first one seen.
		regGroup.setVisible(false);
		addActor(regGroup);
		// Copies the 309 by 52 size of the login field so both panels line up.
		txtUsernameReg.setSize(txtUsername.getWidth(), txtUsername.getHeight());
		txtPasswordReg.setSize(txtUsernameReg.getWidth(), txtUsernameReg.getHeight());
		txtPassword2Reg.setSize(txtUsernameReg.getWidth(), txtUsernameReg.getHeight());
		txtUsernameReg.setAlignment(Align.center);
		txtPasswordReg.setAlignment(Align.center);
		txtPassword2Reg.setAlignment(Align.center);
		// The registration fields start 15 units lower than the login username field and are
		// spaced 25 apart instead of 15.
		txtUsernameReg.setPosition(txtUsername.getX(), txtUsername.getY() - 15);
		txtPasswordReg.setPosition(txtUsernameReg.getX(), (txtUsernameReg.getY() - txtPasswordReg.getHeight()) - 25);
		txtPassword2Reg.setPosition(txtPasswordReg.getX(), (txtPasswordReg.getY() - txtPasswordReg.getHeight()) - 25);
		tit_reg.setPosition(tit_log.getX(), tit_log.getY());
		tickBoxReg.setPosition(txtPassword2Reg.getX() + 10, txtPassword2Reg.getY() - 60);
		// The register button sits 120 units below the login button, and Back is right-aligned to
		// the password field's right edge.
		btnReg.setPosition(txtPassword.getX(), btnLogin.getY() - 120);
		btnCancelReg.setPosition(txtPassword.getX(Align.right) - btnCancelReg.getWidth(), btnReg.getY());
	}

	/**
	 * Only calls the parent act.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
	}

	/**
	 * Shows or hides the fanpage button and its label together.
	 */
	public void showFanpage(boolean isShow) {
		if (isShow) {
			btnFanpage.setVisible(true);
			lblfb.setVisible(true);
		} else {
			btnFanpage.setVisible(false);
			lblfb.setVisible(false);
		}
	}
	/**
	 * Each time the stage opens, Res.IS_ACTIVE is cleared and the fanpage link is shown only when
	 * BaseInfo.isDoiThuong is not 0.
	 */
	@Override
	public void openStage() {
		super.openStage();
		Res.IS_ACTIVE = false;
		if(BaseInfo.gI().isDoiThuong == 0) {
			showFanpage(false);
		}else {
			showFanpage(true);
		}
	}
}
