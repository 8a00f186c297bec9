/*
 * Turns decoded server messages into client state and screen changes for a multi-game card, slot
 * and mini-game client. initConnect registers the shared ProcessHandler with NetworkUtil and hands
 * this object to it and to the PHandler, TLMNHandler, XiToHandler and ChanHandler handlers, so
 * they can call back here. Many callbacks read fields from the Message reader in the exact order
 * the server wrote them. They then store the values in the BaseInfo singleton or in MainGame
 * lists, or pass them on to the current casino stage or a named stage on mainGame.mainScreen.
 * Every read consumes bytes, so adding, dropping or reordering one read shifts all later fields.
 * Work that rebuilds UI is often wrapped in Gdx.app.postRunnable so it runs on the libGDX render
 * thread.
 */
package com.telririo.svip.clientservice;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.IChatListener;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.dialog.baucua.object.HistoryBauCua;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.items.ItemInfo;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.BetMoney;
import com.telririo.svip.object.GiftInfo;
import com.telririo.svip.object.HistoryGift;
import com.telririo.svip.object.InProfile;
import com.telririo.svip.object.InfoEvent;
import com.telririo.svip.object.InfoWinTo;
import com.telririo.svip.object.LichSuInfo;
import com.telririo.svip.object.ListBetMoney;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.object.MessInfo;
import com.telririo.svip.object.NhiemVu;
import com.telririo.svip.object.Notify;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.object.ProductID;
import com.telririo.svip.object.RoomInfo;
import com.telririo.svip.object.RoomSlotInfo;
import com.telririo.svip.object.SMS9029;
import com.telririo.svip.object.TableItem;
import com.telririo.svip.object.TextIntroductionInfo;
import com.telririo.svip.object.TopGame;
import com.telririo.svip.object.TyGia;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.LoginStage;
import com.telririo.svip.stagegame.MenuStage;
import com.telririo.svip.stagegame.RoomStage;
import com.telririo.svip.stagegame.TetCoTruyenStage.ItemInfoTCT;
import com.telririo.svip.stagegame.VuongQuocHPStage.ItemInfoVQHP;
import com.telririo.svip.stagegame.base.HasMasterStage;
import com.telririo.svip.stagegame.casino.LiengStage5;
import com.telririo.svip.stagegame.casino.PokerStage5;
import com.telririo.svip.stagegame.casino.XiToStage;
import com.telririo.svip.stagegame.pokermini.object.HistoryPokerMini;
import com.telririo.svip.stagegame.slot.HistoryBigWinInfo;
import com.telririo.svip.stagegame.slot.HistoryJackPotInfo;
import com.telririo.svip.stagegame.vongquaymayman.VongQuayMuaLuotInfo;
import com.telririo.svip.stagegame.vongquaymayman.VongQuaySlot;
import com.telririo.svip.statics.Res;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * Implements IChatListener as the single receiver for server events. Its only own state is the
 * game reference and two counters. Sorting comparators are kept as fields so the table-list
 * handlers can switch between them without rebuilding them.
 */
public class ListernerServer implements IChatListener {

	/**
	 * Gives access to every screen, dialog and shared list the handlers touch. It is set once by
	 * the constructor, and the handlers reach through it without null checks, so it must be set
	 * before initConnect routes messages here.
	 */
	MainGame mainGame;
	/**
	 * Last unread-mail count read by onUnReadMessage. It is forced to 0 when isDoiThuong is 0 and
	 * then copied into BaseInfo.soTinNhan, which onReadMessage, onExitRoom and onListEventNew read
	 * later.
	 */
	int nMail;
	/**
	 * Badge total built by onListEventNew: the event count plus unread messages. For example, 3
	 * events and 2 unread messages give 5. Outside Vietnam it is reset to 0, which hides the
	 * badge.
	 */
	int total;

	/**
	 * Ascending by table stake. It subtracts the long money values and casts the difference to
	 * int, so stakes 100 and 200 give -100 and the smaller stake sorts first. The table-list
	 * handlers use it both to group stakes before filtering and as the default type_sort 2 order.
	 */
	Comparator<TableItem> sort_tang_dan_muccuoc = new Comparator<TableItem>() {
		@Override
		public int compare(TableItem o1, TableItem o2) {
			return (int) (o1.money - o2.money);
		}
	};
	/**
	 * Descending by stake, with the operands swapped, so stakes 200 and 100 give -100 and the
	 * larger one comes first. It is chosen when type_sort is 2 and sort_giam_dan_muccuoc is set.
	 */
	Comparator<TableItem> sort_giam_dan_muccuoc = new Comparator<TableItem>() {
		@Override
		public int compare(TableItem o1, TableItem o2) {
			return (int) (o2.money - o1.money);
		}
	};
	/**
	 * Ascending by table id, used for type_sort 1. Since id holds a short, the int difference is
	 * exact, e.g. ids 5 and 12 give -7.
	 */
	Comparator<TableItem> sort_tang_dan_bancuoc = new Comparator<TableItem>() {
		@Override
		public int compare(TableItem o1, TableItem o2) {
			return o1.id - o2.id;
		}
	};
	/**
	 * Descending by table id for type_sort 1 when sort_giam_dan_bancuoc is set. For example, ids
	 * 12 and 5 give -7, so 12 sorts first.
	 */
	Comparator<TableItem> sort_giam_dan_bancuoc = new Comparator<TableItem>() {
		@Override
		public int compare(TableItem o1, TableItem o2) {
			return o2.id - o1.id;
		}
	};
	/**
	 * Ascending by seated player count (nUser), used for type_sort 3. Empty tables (nUser 0) come
	 * first.
	 */
	Comparator<TableItem> sort_tang_dan_songuoi = new Comparator<TableItem>() {
		@Override
		public int compare(TableItem o1, TableItem o2) {
			return o1.nUser - o2.nUser;
		}
	};
	/**
	 * Descending by player count for type_sort 3 when sort_giam_dan_nguoichoi is set, so the
	 * busiest tables lead the list.
	 */
	Comparator<TableItem> sort_giam_dan_songuoi = new Comparator<TableItem>() {
		@Override
		public int compare(TableItem o1, TableItem o2) {
			return o2.nUser - o1.nUser;
		}
	};
	/**
	 * Orders BetMoney entries by maxMoney, smallest first, using the same long-difference cast to
	 * int as the stake comparators.
	 */
	Comparator<BetMoney> sort_bet = new Comparator<BetMoney>() {
		@Override
		public int compare(BetMoney o1, BetMoney o2) {
			return (int) (o1.maxMoney - o2.maxMoney);
		}
	};
	/**
	 * Orders SMS packages by money, smallest first. onSMS9029 applies it to each of the three
	 * carrier lists after they are filled.
	 */
	Comparator<SMS9029> sort_sms9029 = new Comparator<SMS9029>() {
		@Override
		public int compare(SMS9029 o1, SMS9029 o2) {
			return (int) (o1.money - o2.money);
		}
	};

	/**
	 * Must run before any server traffic is handled. It registers the ProcessHandler singleton
	 * with NetworkUtil and then gives this listener to it and to the four game-specific handlers.
	 * onGameID later picks which of those four becomes ProcessHandler's second handler.
	 */
	public void initConnect() {
		NetworkUtil.GI().registerHandler(ProcessHandler.getInstance());
		ProcessHandler.setListenner(this);
		PHandler.setListenner(this);
		TLMNHandler.setListenner(this);
		XiToHandler.setListenner(this);
		ChanHandler.setListenner(this);
	}

	/**
	 * Only stores the game. No network hookup happens until initConnect is called.
	 */
	public ListernerServer(MainGame mainGame) {
		this.mainGame = mainGame;
	}

	/**
	 * Hides the spinner and shows a lost-connection notice. All cleanup waits for the notice to be
	 * dismissed, so the user sees the table as it was until they press it.
	 */
	@Override
	public void onDisConnect() {
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogThongBao.onShow("Mất kết nối!", false,
				new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						// Order of the dismiss cleanup: close dialogs, stop the countdown sound,
						// reset the current casino and each of its player slots, then switch to
						// login. The socket is closed last, after the UI no longer depends on it.
						// curentCasino is dereferenced without a check, so a casino stage must
						// exist at this point.
						mainGame.mainScreen.disableAllDialog();
						BaseInfo.gI().media_countdown.stop();

						// -----------------RESET CASINO------------------------//
						mainGame.mainScreen.disableAllDialog();
						mainGame.mainScreen.curentCasino.resetCasino();
						for (int i = 0; i < mainGame.mainScreen.curentCasino.players.length; i++) {
							mainGame.mainScreen.curentCasino.players[i]
									.resetData();
						}
						mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
						// The xoc dia stage flag is set to true as part of returning to login, so
						// the next visit to that stage starts from that state.
						mainGame.mainScreen.xocDiaStage.DAYCUNGBAT = true;
						/* và đóng kết nối */
						NetworkUtil.GI().close();
					}
				});
	}

	/**
	 * Handles a successful login: resets per-session settings, reads the login payload, sends
	 * follow-up requests, switches to the menu, and may prompt the user to read unread mail.
	 */
	@Override
	public void onLoginSuccess(Message msg) {
		// Clears any activation notice text and refreshes the notification count before the new
		// session's data arrives.
		Res.NOTI_ACTIVE = "";
		mainGame.ui.set_num_notification();
		// Per-session defaults: invites are accepted, the table list is sorted by ascending stake
		// (type_sort 2), and table ids are ascending.
		BaseInfo.gI().isNhanLoiMoiChoi = true;
		BaseInfo.gI().sort_giam_dan_muccuoc = false;
		BaseInfo.gI().type_sort = 2;
		BaseInfo.gI().sort_giam_dan_bancuoc = false;

		// Records that a login happened. The login type is saved only when the login came from the
		// button (isClickLogin), not from an automatic login.
		mainGame.myPref.setLoginFirts(true);
		if (mainGame.mainScreen.login.isClickLogin) {
			mainGame.myPref.setTypeLogin(mainGame.mainScreen.login.typeLogin);
		}
		// Reads the payload in server order: forum link, change-password SMS syntax and number,
		// then the isDoiThuong byte. Any failure is swallowed, so fields read before it keep their
		// new values and later ones keep their old values, while the rest of the method still
		// runs.
		try {
			Res.linkForum = msg.reader().readUTF();
			BaseInfo.gI().SMS_CHANGE_PASS_SYNTAX = msg.reader().readUTF();
			BaseInfo.gI().SMS_CHANGE_PASS_NUMBER = msg.reader().readUTF();
			BaseInfo.gI().isDoiThuong = msg.reader().readByte();
			BaseInfo.gI().onResetVietNam();
			mainGame.mainScreen.fitSelectGame.onHideGameCard();
		} catch (Exception e) {

		}
		// Follow-up requests: SMS syntax and top list always, carrier packages only when a telco
		// code is known, and the firebase id only when it has at least 5 characters.
		SendData.onSendSmsSyntax();
		SendData.onGetTopGame();
		// get 9029
		if (BaseInfo.gI().TELCO_CODE != 0)
			SendData.onSendSms9029(BaseInfo.gI().TELCO_CODE);
		mainGame.mainScreen.dialogWaitting.onHide();
		// Room 2 is the default room. onListRoom later joins whatever roomId holds, so this value
		// is used unless onGameID or onJoinRoom replaces it first.
		BaseInfo.gI().roomId = 2;
		if (BaseInfo.gI().firebase_id.length() >= 5)
			SendData.onSendFireBaseId(BaseInfo.gI().firebase_id);
		SendData.onUpdateVersionNew((byte) 1);
		mainGame.mainScreen.setStage(MainScreen.StateGame.MENU);
		// When isDoiThuong is 0, the unread count is zeroed and the gift and charge buttons are
		// hidden, so the unread prompt below cannot appear. Any other value shows the gift
		// buttons.
		if (BaseInfo.gI().isDoiThuong == 0) {
			BaseInfo.gI().soTinNhan = 0;
			mainGame.mainScreen.menu.btn_claimGift.setVisible(false);
			mainGame.mainScreen.room.btn_claimGift.setVisible(false);
			mainGame.mainScreen.room.btn_charger.setVisible(false);

		} else {
			mainGame.mainScreen.menu.btn_claimGift.setVisible(true);
			mainGame.mainScreen.room.btn_claimGift.setVisible(true);
		}
		// Offers to open the mailbox with all messages and events on tab 0, but only when the user
		// presses OK.
		if (BaseInfo.gI().soTinNhan > 0) {
			String mess = "Bạn có " + BaseInfo.gI().soTinNhan
					+ " tin nhắn chưa đọc. Bạn có muốn đọc bây giờ không?";
			mainGame.mainScreen.dialogConfirm.onShow(mess, "",
					new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
							if (Res.onClickOk) {
								mainGame.mainScreen.dialogHomThu.onShow(
										BaseInfo.gI().allMess,
										BaseInfo.gI().events, 0);
							}
						}
					});
		}
	}

	/**
	 * Only code 0 (wrong credentials) offers password recovery, through dialogForgetPass on OK.
	 * Code 2 just hides the spinner. Codes -1, 1 and any others do nothing here.
	 */
	@Override
	public void onLoginFail(int err, String msg) {
		switch (err) {
		case 0:
			mainGame.mainScreen.dialogWaitting.onHide();
			mainGame.mainScreen.dialogConfirm
					.onShow("Tài khoản hoặc mật khẩu không đúng. Bạn có muốn lấy lại mật khẩu không?",
							"ĐĂNG NHẬP THẤT BẠI", new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {
									if (Res.onClickOk) {
										mainGame.mainScreen.dialogForgetPass
												.onShow();
									}
								}
							});
			break;
		case -1:

			break;
		case 1:

			break;
		case 2:
			mainGame.mainScreen.dialogWaitting.onHide();
			break;
		default:
			break;
		}
	}

	/**
	 * Reached from onJoinGame for non-slot games, after the game id has been read from the same
	 * message.
	 */
	@Override
	public void onListRoom(Message msg) {
		try {
			// Each room record (name, id, money, needed money, user count, level) is read in full,
			// so the reader is positioned at the trailing typetableLogin int when the loop ends.
			int n = msg.reader().readByte();
			System.out.println("len = " + n);
			for (int i = 0; i < n; i++) {
				RoomInfo ri = new RoomInfo();
				ri.setName(msg.reader().readUTF());
				ri.setId(msg.reader().readByte());
				ri.setMoney(msg.reader().readLong());
				ri.setNeedMoney(msg.reader().readLong());
				ri.setnUser(msg.reader().readShort());
				ri.setLevel(msg.reader().readByte());
			}
			BaseInfo.gI().typetableLogin = msg.reader().readInt();
			// Joins the room in BaseInfo.roomId automatically. After login this is 2, unless
			// onGameID read a room id from a -99 prefix.
			SendData.onJoinRoom(BaseInfo.gI().roomId);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * lấy danh sách bàn chơi
	 */
	@Override
	public void onListTable(int n, Message msg) {
		// listTable first receives the n primary tables. arrayList starts with the k extra tables
		// read after them and then receives the filtered primary tables, so extra tables always
		// appear and are never filtered. A failed read in the first loop prints the error and the
		// loop goes on with the next record.
		mainGame.listTable.clear();
		ArrayList<TableItem> arrayList = new ArrayList<TableItem>();
		for (int i = 0; i < n; i++) {
			try {
				TableItem ri = new TableItem();
				ri.id = msg.reader().readShort();
				ri.status = msg.reader().readByte();
				ri.nUser = msg.reader().readByte();
				ri.lock = msg.reader().readByte();
				ri.money = msg.reader().readLong();
				ri.needMoney = msg.reader().readLong();
				ri.maxMoney = msg.reader().readLong();
				ri.maxUser = msg.reader().readByte();
				mainGame.listTable.add(ri);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			int k = msg.reader().readUnsignedShort();
			for (int i = 0; i < k; i++) {
				TableItem ri = new TableItem();
				ri.id = msg.reader().readShort();
				ri.status = msg.reader().readByte();
				ri.nUser = msg.reader().readByte();
				ri.lock = msg.reader().readByte();
				ri.money = msg.reader().readLong();
				ri.needMoney = msg.reader().readLong();
				ri.maxMoney = msg.reader().readLong();
				ri.maxUser = msg.reader().readByte();
				arrayList.add(ri);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Sorting by ascending stake groups equal stakes next to each other. The filter below
		// depends on this, because it only compares each table with the last stake it saw.
		Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);

		if ((mainGame.gameID == 1 || mainGame.gameID == 0
				|| mainGame.gameID == 2 || mainGame.gameID == 3)) {
		} else {
		}
		/* Loại bớt đi cho nhẹ */
		int countEmptyIndex = 0;
		// Counters for empty tables kept at the current stake: countEmptyIndex counts tables with
		// fewer than 9 seats, countFullTable counts 9-seat tables. Both reset when the stake
		// changes.
		int countFullTable = 0;
		/*----------------------------*/
		long old_mucban = mainGame.listTable.isEmpty() ? 0 : mainGame.listTable.get(0).money; // lấy mức bàn đầu tiên

		// Keeps every occupied table and, per stake, at most one empty table of each seat kind.
		// Example: stakes 100 empty (4 seats), 100 empty (4 seats), 200 empty (9 seats). The first
		// 100 table is kept (count 1), the second pushes the count to 2 and is dropped, and the
		// 200 table opens a new stake with countFullTable 1 and is kept.
		for (int i = 0; i < mainGame.listTable.size(); i++) {
			try {
				// kiem tra ban co nguoi choi thi add
				if (mainGame.listTable.get(i).nUser != 0) {
					arrayList.add(mainGame.listTable.get(i));
					// An occupied table at a new stake resets both counters, so the first empty
					// table of each kind at that stake can still be shown.
					if (mainGame.listTable.get(i).money != old_mucban) {
						countEmptyIndex = 0;
						countFullTable = 0;
					}
					old_mucban = mainGame.listTable.get(i).money;
				}// kiem tra ban trong thi add

				else {
					/* Neu gap ban trong dau tien cua 1 muc cuoc thi add */

					if (mainGame.listTable.get(i).money == old_mucban
							&& mainGame.listTable.get(i).maxUser < 9) {
						// Same stake and fewer than 9 seats. Only the first such table passes the
						// limit of 1. The exception handlers around this block swallow errors, so
						// a failing table is skipped silently.
						countEmptyIndex++;
						if (countEmptyIndex <= 1) {
							arrayList.add(mainGame.listTable.get(i));
							old_mucban = mainGame.listTable.get(i).money;
						}
					} else if (mainGame.listTable.get(i).money == old_mucban
							&& mainGame.listTable.get(i).maxUser == 9) {
						// Same stake and exactly 9 seats, counted separately, so one empty 9-seat
						// table can be shown beside one smaller empty table at the same stake.
						countFullTable++;
						if (countFullTable <= 1) {
							arrayList.add(mainGame.listTable.get(i));
							old_mucban = mainGame.listTable.get(i).money;
						}
					} else if (mainGame.listTable.get(i).money == old_mucban) {

					} else {
						// First empty table at a new stake. Its seat kind's counter starts at 1
						// and the table is kept. A table with more than 9 seats only moves
						// old_mucban, and continue skips it.
						countEmptyIndex = 0;
						try {
							if (mainGame.listTable.get(i).maxUser < 9) {
								countEmptyIndex = 1;
								countFullTable = 0;
								arrayList.add(mainGame.listTable.get(i));
								old_mucban = mainGame.listTable.get(i).money;

							} else if (mainGame.listTable.get(i).maxUser == 9) {
								countFullTable = 1;
								arrayList.add(mainGame.listTable.get(i));
								old_mucban = mainGame.listTable.get(i).money;

							}

							else {
								countFullTable = 0;
								countEmptyIndex = 0;
								old_mucban = mainGame.listTable.get(i).money;
								continue;
							}
						} catch (Exception e) {

						}

					}
				}
			} catch (Exception e) {

			}

		}
		// Replaces the list with the kept tables, then applies the user's chosen order: 1 by id, 2
		// by stake, 3 by player count. Each is ascending unless its BaseInfo flag asks for
		// descending. Any other type_sort leaves extras first, followed by the filtered tables in
		// stake order.
		mainGame.listTable.clear();
		mainGame.listTable.addAll(arrayList);
		switch (BaseInfo.gI().type_sort) {
		case 1: // sort mức cược bàn cược
			if (BaseInfo.gI().sort_giam_dan_bancuoc)
				Collections
						.sort(mainGame.listTable, sort_giam_dan_bancuoc);
			else
				Collections.sort(mainGame.listTable, sort_tang_dan_bancuoc);
			break;
		case 2:// sort mức cược bàn tiền mặc định
			if (BaseInfo.gI().sort_giam_dan_muccuoc)
				Collections.sort(mainGame.listTable, sort_giam_dan_muccuoc);
			else
				Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
			break;
		case 3: // sort mức cược nguoi chơi
			if (BaseInfo.gI().sort_giam_dan_nguoichoi)
				Collections
						.sort(mainGame.listTable, sort_giam_dan_songuoi);
			else
				Collections.sort(mainGame.listTable, sort_tang_dan_songuoi);
			break;
		default:
			break;
		}
		mainGame.mainScreen.dialogWaitting.onHide();
		// Switching to the room stage and rebuilding the scroll pane are posted to the render
		// thread. The runnable reads listTable when it runs, not when it is posted.
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				mainGame.mainScreen
						.setStage(MainScreen.StateGame.ROOM);
				mainGame.mainScreen.room
						.createScollPane(mainGame.listTable);
			}
		});

	}

	/**
	 * Resets the sort settings, then reads the game id from the same message through onGameID, so
	 * the rest of the payload starts after it. Ids 21 and 22 carry slot rooms; every other id
	 * carries a normal room list.
	 */
	@Override
	public void onJoinGame(Message msg) {
		BaseInfo.gI().sort_giam_dan_muccuoc = false;
		BaseInfo.gI().type_sort = 2;
		BaseInfo.gI().sort_giam_dan_bancuoc = false;
		onGameID(msg);
		BaseInfo.gI().gameID = mainGame.gameID;
		if (mainGame.gameID == 21 || mainGame.gameID == 22) {
			getRoomSlot(msg);
		} else {
			onListRoom(msg);
		}
	}

	/**
	 * Reads slot rooms for games 21 and 22, stores them in that game's list, and picks or enters
	 * the matching stage.
	 */
	private void getRoomSlot(Message msg) {
		try {
			BaseInfo.gI().roomHPInfos.clear();
			BaseInfo.gI().roomTctInfos.clear();
			// Each record passes a string, a byte and two longs to RoomSlotInfo. Both lists are
			// cleared first, and only the list for the current gameID is filled.
			byte n = msg.reader().readByte();
			for (int i = 0; i < n; i++) {
				RoomSlotInfo roomSlotInfo = new RoomSlotInfo(
						msg.reader().readUTF(), msg.reader().readByte(), msg
								.reader().readLong(), msg.reader().readLong());
				if (BaseInfo.gI().gameID == 22) {
					BaseInfo.gI().roomHPInfos.add(roomSlotInfo);
				} else if (BaseInfo.gI().gameID == 21) {
					BaseInfo.gI().roomTctInfos.add(roomSlotInfo);
				}
			}
			// For game 21 with no free lines pending, rejoins the saved room if it is 1 to 4.
			// Otherwise it picks a room by balance and saves it. Example: money 150000 is not
			// above 1000000 but is above 100000, so room 3 is joined and stored.
			if (BaseInfo.gI().gameID == 21) {
				if (BaseInfo.gI().numlineFree <= 0) {
					int id = mainGame.myPref.getRoomIdTCT();
					if (id == 1 || id == 2 || id == 3 || id == 4) {
						SendData.onJoinRoomSlot((byte) id);
					} else {
						if (BaseInfo.gI().mainInfo.money > 1000000) {
							SendData.onJoinRoomSlot((byte) 4);
							mainGame.myPref.setRoomIdTCT(4);
						} else if (BaseInfo.gI().mainInfo.money > 100000) {
							SendData.onJoinRoomSlot((byte) 3);
							mainGame.myPref.setRoomIdTCT(3);
						} else if (BaseInfo.gI().mainInfo.money > 10000) {
							SendData.onJoinRoomSlot((byte) 2);
							mainGame.myPref.setRoomIdTCT(2);
						} else {
							SendData.onJoinRoomSlot((byte) 1);
							mainGame.myPref.setRoomIdTCT(1);
						}
					}
				}
				mainGame.mainScreen
						.setStage(MainScreen.StateGame.SLOT_TETCOTRUYEN);
			} else if (BaseInfo.gI().gameID == 22) {
				// Game 22 resets its stage and loads starting money and stakes from the new room
				// list before switching to that stage, so the selector shows the fresh values.
				mainGame.mainScreen.vuongQuocHPStage.reset();
				mainGame.mainScreen.vuongQuocHPStage.vuongQuocHPChonGame
						.setMoneyStart(BaseInfo.gI().roomHPInfos);
				mainGame.mainScreen.vuongQuocHPStage.vuongQuocHPChonGame
						.setMucCuoc(BaseInfo.gI().roomHPInfos);
				mainGame.mainScreen
						.setStage(MainScreen.StateGame.SLOT_VQHP);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a PlayerInfo whose pos and posServer both equal the server chair. A seated user
	 * places it relative to players[0].serverPos; a watcher (isView) places it by its raw server
	 * chair. The join sound plays in both cases.
	 */
	@Override
	public void onUserJoinTable(int id, String nick, String dispname,
			String avatar, int avataId, byte serverChair, long money,
			long foloware) {
		PlayerInfo player = new PlayerInfo();
		player.nick = nick;
		player.displayname = dispname;
		player.link_avatar = avatar;
		player.idAvata = avataId;
		player.money = money;
		player.posServer = serverChair;
		player.pos = serverChair;
		player.folowMoney = foloware;
		BaseInfo.gI().startVaobanAudio();
		if (!BaseInfo.gI().isView) {
			mainGame.mainScreen.curentCasino.setPlayerInfo(player,
					mainGame.mainScreen.curentCasino.players[0].serverPos);
		} else {
			mainGame.mainScreen.curentCasino.setPlayerInfoView(player,
					player.posServer);
		}
	}

	/**
	 * Handles a player leaving a table, which can be this user or another player.
	 */
	@Override
	public void onUserExitTable(int id, String master, String nick) {

		// When the leaving nick is this user, the table state is torn down and the screen returns
		// to backState. Chat is hidden only if it is open, auto-leave is turned off, and isView is
		// cleared last.
		if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
			BaseInfo.gI().isMauBinh = false;
			mainGame.mainScreen.curentCasino.isExit = true;
			mainGame.mainScreen.curentCasino.resetData();
			mainGame.mainScreen.curentCasino.resetGameChan();
			mainGame.mainScreen.dialogWaitting.onHide();

			mainGame.mainScreen.setStage(mainGame.mainScreen.backState);
			if (mainGame.mainScreen.curentCasino.chat.isShow)
				mainGame.mainScreen.curentCasino.chat.onHide();
			MainInfo.setAutoOutTable(false);

			BaseInfo.gI().isView = false;
		} else {
			try {
				// Another player's removal runs on the render thread, and the new master from the
				// message is set in the same runnable, so the master changes only after the seat
				// is cleared.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						System.out.println("vao day");
						mainGame.mainScreen.curentCasino
								.removePlayer(nick);
						mainGame.mainScreen.curentCasino.masterID = master;
						mainGame.mainScreen.curentCasino
								.setMaster(master);
					}
				});
			} catch (Exception e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * thoat ban khi xem
	 */
	@Override
	public void onExitForView() {
		// Leaves a table the user was only watching. It performs the same teardown as the own-exit
		// branch of onUserExitTable and clears both the Mau Binh and watcher flags.
		mainGame.mainScreen.curentCasino.isExit = true;
		mainGame.mainScreen.curentCasino.resetData();
		BaseInfo.gI().isMauBinh = false;
		BaseInfo.gI().isView = false;
		mainGame.mainScreen.curentCasino.resetGameChan();
		mainGame.mainScreen.dialogWaitting.onHide();

		mainGame.mainScreen.setStage(mainGame.mainScreen.backState);
		if (mainGame.mainScreen.curentCasino.chat.isShow)
			mainGame.mainScreen.curentCasino.chat.onHide();
		MainInfo.setAutoOutTable(false);
	}

	/**
	 * Bat su kien join room thanh cong
	 */
	@Override
	public void onJoinRoom(byte id) {
		// Stores the joined room id and closes open dialogs. No screen change happens here; the
		// table list arrives in a separate message.
		mainGame.mainScreen.dialogWaitting.onHide();
		BaseInfo.gI().roomId = id;
		mainGame.mainScreen.disableAllDialog2();
	}

	/**
	 * Ve ban choi va bat dau ingame
	 */
	@Override
	public void onJoinTableSuccess(Message msg) {
		// numberPlayer 9 selects casino layout variant 1 and any other value selects 0. Chat is
		// reset before the stage reads the join payload, so old messages do not carry over to the
		// new table.
		if (BaseInfo.gI().numberPlayer == 9)
			mainGame.mainScreen
					.setCasino(mainGame.gameID, 1);
		else
			mainGame.mainScreen
					.setCasino(mainGame.gameID, 0);
		mainGame.mainScreen.disableAllDialog2();
		mainGame.mainScreen.curentCasino.chat.resetChat();
		mainGame.mainScreen.curentCasino.onJoinTablePlaySuccess(msg);
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	/**
	 * Whatever button the user presses, dismissing the prompt sends the leave-as-watcher request;
	 * Res.onClickOk is not checked.
	 */
	@Override
	public void onJoinTableFail(String reason) {
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogConfirm.onShow(reason + ". Bạn có muốn nạp thêm xu không?",
				"", new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						SendData.onExitforView();
					}
				});
	}

	/**
	 * Fills this user's MainInfo from the profile message, derives win and loss totals, and
	 * refreshes the three stages that show player info.
	 */
	@Override
	public void onProfile(Message msg) {

		try {
			BaseInfo.gI().mainInfo.nick = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.userID = msg.reader().readLong();
			BaseInfo.gI().mainInfo.money = msg.reader().readLong();
			BaseInfo.gI().mainInfo.displayname = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.link_Avatar = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.idAvata = msg.reader().readInt();
			BaseInfo.gI().mainInfo.exp = msg.reader().readLong();
			BaseInfo.gI().mainInfo.score_vip = msg.reader().readLong();
			BaseInfo.gI().mainInfo.total_money_charging = msg.reader()
					.readLong();
			BaseInfo.gI().mainInfo.total_time_play = msg.reader().readLong();
			BaseInfo.gI().mainInfo.soLanThang = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.soLanThua = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.soTienMax = msg.reader().readLong();
			BaseInfo.gI().mainInfo.soGDThanhCong = msg.reader().readInt();
			// Only the text before the first '*' of this packed field is kept, as the last-login
			// value.
			String divideDateTimeIP = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.gioitinh = msg.reader().readByte();
			BaseInfo.gI().mainInfo.phoneNumber = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.level_vip = msg.reader().readByte();

			String[] datas = divideDateTimeIP.split("\\*");
			BaseInfo.gI().mainInfo.dangnhapgannhat = datas[0];

			// soLanThang is a comma list of pairs joined by '-'. The count after the first '-' of
			// each pair is summed; for example '0-3,1-5' gives 8. A pair without '-' or with a
			// non-numeric count raises an unchecked exception, which the IOException catch does
			// not take.
			String[] datashang = BaseInfo.gI().mainInfo.soLanThang.split(",");
			int tongvanthang = 0;
			for (int i = 0; i < datashang.length; i++) {
				String[] datav = datashang[i].split("-");
				tongvanthang += Integer.parseInt(datav[1]);
			}
			BaseInfo.gI().mainInfo.tongvanthang = tongvanthang;
			String[] datathua = BaseInfo.gI().mainInfo.soLanThua.split(",");
			int tongvanthua = 0;
			for (int i = 0; i < datathua.length; i++) {
				String[] datav = datathua[i].split("-");
				tongvanthua += Integer.parseInt(datav[1]);
			}
			BaseInfo.gI().mainInfo.tongvanthua = tongvanthua;
			// The stages refresh before create_at, ip_address and email are read, so those three
			// fields still hold old values when initInfoPlayer runs.
			mainGame.mainScreen.room.initInfoPlayer();
			mainGame.mainScreen.menu.initInfoPlayer();
			mainGame.mainScreen.selectGameStage.initInfoPlayer();
			mainGame.ui.trackLogin(BaseInfo.gI().mainInfo.userID);
			BaseInfo.gI().mainInfo.create_at = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.ip_address = msg.reader().readUTF();
			BaseInfo.gI().mainInfo.email_address = msg.reader().readUTF();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the reason and makes the start button visible again on any stage that has a master, so
	 * the master can retry.
	 */
	@Override
	public void onStartFail(String msg) {
		mainGame.mainScreen.dialogThongBao.onShow(msg);
		if (mainGame.mainScreen.curentCasino instanceof HasMasterStage) {
			((HasMasterStage) mainGame.mainScreen.curentCasino).btn_batdau
					.setVisible(true);
		}
	}

	/**
	 * server thong bao bat dau choi va gui bai
	 */
	@Override
	public void onStartSuccess(Message msg) {
		// Card list layout: an int length n, then n bytes widened to ints. The widening is signed,
		// so a byte above 127 becomes negative. The player count and nicks follow, and the rest of
		// msg is left for startTableOk. The started and playing flags are set only after the stage
		// accepts the data.
		try {
			int n = msg.reader().readInt();
			byte[] arrbyte = new byte[n];
			msg.reader().read(arrbyte, 0, n);
			int[] arrInt = new int[arrbyte.length];
			for (int i = 0; i < arrbyte.length; i++) {
				arrInt[i] = arrbyte[i];
			}
			byte numberPlayer = msg.reader().readByte();
			String[] nickPlay = new String[numberPlayer];
			for (int i = 0; i < nickPlay.length; i++) {
				nickPlay[i] = msg.reader().readUTF();
			}

			mainGame.mainScreen.curentCasino.startTableOk(arrInt, msg,
					nickPlay);
			mainGame.mainScreen.curentCasino.isStart = true;
			mainGame.mainScreen.curentCasino.isPlaying = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nhận start for view
	 */
	@Override
	public void onStartForView(Message msg) {
		// Reads the nick list for a watcher and leaves the rest of msg to the stage. Any failure
		// is swallowed, so a bad message leaves the watcher screen unchanged.
		try {
			byte n = msg.reader().readByte();
			String[] nickPlay = new String[n];
			for (int i = 0; i < nickPlay.length; i++) {
				String nickTemp = msg.reader().readUTF();
				nickPlay[i] = nickTemp;
			}
			mainGame.mainScreen.curentCasino.onStartForView(nickPlay, msg);
		} catch (Exception e) {

		}

	}

	/**
	 * Only the nick whose turn it is gets read here; the stage reads the remaining fields from the
	 * same message.
	 */
	@Override
	public void onSetTurn(Message msg) {
		String nick;
		try {
			nick = msg.reader().readUTF();
			mainGame.mainScreen.curentCasino.setTurn(nick, msg);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * gui data ve bai danh
	 */
	@Override
	public void onFireCard(String nick, String cuocGa, int[] arrCard) {
		// This group of callbacks forwards each event unchanged to the current casino stage, which
		// must already have been set by setCasino when the table was joined.
		mainGame.mainScreen.curentCasino.onFireCard(nick, cuocGa,
				arrCard);
	}

	/**
	 * thong tin khong dung khong gua
	 */
	@Override
	public void onFireCardFail() {
		mainGame.mainScreen.curentCasino.onFireCardFail();
	}

	@Override
	public void onGetCardNocSuccess(String nick, int cardID) {
		mainGame.mainScreen.curentCasino.onGetCardNocSuccess(nick,
				cardID);
	}

	@Override
	public void onEatCardSuccess(String isSame, String nickEat, int cardID) {
		mainGame.mainScreen.curentCasino.onEatCardSuccess(isSame,
				nickEat, cardID);
	}

	@Override
	public void onBalanceCard(String nickPlayer, String iSame, int cardID) {
		mainGame.mainScreen.curentCasino.onBalanceCard(nickPlayer,
				iSame, cardID);
	}

	/**
	 * Applies ready-state changes, or tells the user that the table stake now exceeds their
	 * balance.
	 */
	@Override
	public void onReady(Message msg) {
		try {

			// A leading short of -1 means the stake changed and the balance is no longer enough.
			// After the notice, the user leaves as a watcher or as a player depending on isView.
			// Any other value is consumed and the ready list follows it.
			if (msg.reader().readShort() == -1) {
				mainGame.mainScreen.dialogThongBao.onShow(
						"Mức cược bàn đã thay đổi. Bạn không đủ xu để tiếp tục chơi. Vui lòng nạp thêm xu.",
						new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {
								mainGame.mainScreen.dialogWaitting.onShow();
								if (BaseInfo.gI().isView) {
									SendData.onExitforView();
								} else {
									SendData.onOutTable();
								}

							}
						});
			} else {
				// Each entry is a nick and a ready flag. A ready player gets resetData(3f) before
				// the flag is set. Nicks with no seat (getPlayer returns -1) skip the seat update
				// but are still checked against this user.
				byte size = msg.reader().readByte();
				for (int i = 0; i < size; i++) {
					String nick = msg.reader().readUTF();
					boolean isReady = msg.reader().readBoolean();
					int pos = mainGame.mainScreen.curentCasino.getPlayer(nick);
					if (pos != -1) {
						if (isReady) {
							mainGame.mainScreen.curentCasino.players[pos]
									.resetData(3f);
						}
						mainGame.mainScreen.curentCasino.players[pos]
								.setReady(isReady);
					}
					// For this user, not ready shows the ready button only in games 0, 1, 6 and
					// 11. Ready disables the table buttons.
					if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
						if (!isReady) {
							if (mainGame.gameID == 0 || mainGame.gameID == 1
									|| mainGame.gameID == 6
									|| mainGame.gameID == 11) {
								mainGame.mainScreen.curentCasino.btn_sansang
										.setVisible(true);
								mainGame.mainScreen.disableAllDialog();
							}
						} else {
							mainGame.mainScreen.curentCasino.disableAllBtnTable();
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * xo chot bai
	 */
	@Override
	public void onAttachCard(String nick, String myNick, int[] arrCard1,
			int[] arrCard2) {
		mainGame.mainScreen.curentCasino.onAttachCard(nick, myNick,
				arrCard1, arrCard2);
	}

	/**
	 * gửi thông tin về các quân bài của ng` chơi khác
	 */

	@Override
	public void onAllCardPlayerFinish(Message msg) {
		// Same card-list layout as onStartSuccess (int length, then signed bytes widened to ints),
		// preceded by the nick whose cards these are.
		try {
			String nick = msg.reader().readUTF();
			int n = msg.reader().readInt();
			byte[] arrbyte = new byte[n];
			msg.reader().read(arrbyte, 0, n);
			int[] arrInt = new int[arrbyte.length];
			for (int i = 0; i < arrbyte.length; i++) {
				arrInt[i] = arrbyte[i];
			}
			mainGame.mainScreen.curentCasino.allCardFinish(nick, arrInt);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFinishGame(Message msg) {
		mainGame.mainScreen.curentCasino.onFinishGame(msg);
	}

	@Override
	public void onDropPhomFail() {

	}

	@Override
	public void onDropPhomSuccess(String nickThaphom, int[] arrcard) {
		mainGame.mainScreen.curentCasino.onDropPhomSuccess(nickThaphom,
				arrcard);
	}

	/**
	 * Shows an invitation prompt built from the inviter and the game details, and joins on
	 * acceptance.
	 */
	@Override
	public void onInvite(String nick, String nameUser, byte idGame, short tableID,
			long tiencuoc, long minMoney, long maxMoney, byte roomIdFromInvite) {
		// Maps the game id to a display name. Ids not listed, such as 7, 10 and 12, leave it
		// empty, and the prompt still shows.
		String gamename = "";
		switch (idGame) {
		case 0:
			gamename = "Game Phỏm";
			break;
		case 1:
			gamename = "Game Tiến Lên Miền Nam";
			break;
		case 2:
			gamename = "Game Xito";
			break;
		case 3:
			gamename = "Game Mậu Binh";
			break;
		case 4:
			gamename = "Game Ba Cây";
			break;
		case 5:
			gamename = "Game Liêng";
			break;
		case 6:
			gamename = "Game Sâm";
			break;
		case 8:
			gamename = "Game Poker";
			break;
		case 9:
			gamename = "Game Xóc Đĩa";
			break;
		case 11:
			gamename = "Game Tiến Lên Miền Nam solo";
			break;
		case 13:
			gamename = "Game Chắn";
			break;

		default:
			break;
		}
		// The prompt appears only when invites are accepted and neither the top-up dialog nor this
		// confirm dialog is open, so an invite that arrives while one is showing gets no prompt.
		if (BaseInfo.gI().isNhanLoiMoiChoi) {
			if (!mainGame.mainScreen.dialogNapTien.isShowing
					&& !mainGame.mainScreen.dialogConfirm3.isShowing) {
				mainGame.mainScreen.dialogConfirm3
						.onShow((nameUser.equals("") ? nick : nameUser)
								+ " mời bạn chơi " + gamename
								+ ", mức cược là " + (tiencuoc + "") + ", bạn có đồng ý không?",
								new ChildScrListener() {

									@Override
									public void onChildScrDismiss() {
										if (Res.onClickOk) {
											BaseInfo.gI().moneyNeedTable = minMoney;
											// Games 8, 2 and 5 open the withdraw dialog with the
											// invite's limits and stake before joining. Game 3 is
											// refused while PokerMini is active. All others accept
											// directly with -1L and show the spinner.
											if (idGame == 8 || idGame == 2 || idGame == 5) {
												mainGame.mainScreen.dialogRutTien
														.onShow(minMoney, maxMoney, 1,
																tableID, idGame, 0, tiencuoc);
											} else if (idGame == 3) {
												if (BaseInfo.gI().isPKMN) {
													mainGame.mainScreen.dialogThongBao
															.onShow("Không thể chơi Mậu Binh khi đang chơi PokerMini");
												} else {
													SendData.onAcceptInviteFriend(
															idGame, tableID, -1L);
													mainGame.mainScreen.dialogWaitting
															.onShow();
													mainGame.mainScreen.dialogConfirm3
															.onHide();
												}

											} else {
												SendData.onAcceptInviteFriend(
														idGame, tableID, -1L);
												mainGame.mainScreen.dialogWaitting
														.onShow();
												mainGame.mainScreen.dialogConfirm3
														.onHide();
											}
										}
									}
								});
			}
		}

		// roomIdFromInvite is stored whether or not the prompt was shown or accepted.
		BaseInfo.gI().roomIdFromInvite = roomIdFromInvite;
	}

	/*
	 * đăng ký thành công
	 */
	@Override
	public void onRegSuccess() {
		// Saves the account first and then logs in with it at once, so the user goes straight from
		// registration to login.
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.toast2
				.showToast("Chúc Mừng bạn đã đăng ký thành công !", 3);
		mainGame.mainScreen.login.SaveAcc();
		mainGame.mainScreen.disableAllDialog();
		mainGame.mainScreen.login.Login();
	}

	/**
	 * Đăng ký thất bại
	 */
	@Override
	public void onRegFail(String msg) {
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogThongBao.onShow(msg);
	}

	/**
	 * Hides any current notice before showing the kick notice, so the new text replaces it.
	 */
	@Override
	public void onKickOK() {
		mainGame.mainScreen.dialogThongBao.onHide();
		mainGame.mainScreen.dialogThongBao.onShow("Bạn bị đuổi khỏi bàn chơi!");
	}

	/**
	 * Closes any open confirm dialog and offers a top-up. On OK both branches open the top-up
	 * dialog on its card tab.
	 */
	@Override
	public void onSysKick() {
		mainGame.mainScreen.dialogConfirm.onHide();
		mainGame.mainScreen.dialogConfirm
				.onShow("Tài khoản của bạn không đủ xu để chơi tiếp.\n Bạn có muốn nạp thêm xu?",
						"", new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {
								if (Res.onClickOk) {
									mainGame.mainScreen.dialogNapTien.onHide();
									if (BaseInfo.gI().checkHettien()) {
										mainGame.mainScreen.dialogNapTien
												.onShow(GroupNapTien2.TAB_NAPTHE);
									} else {
										mainGame.mainScreen.dialogNapTien
												.onShow(GroupNapTien2.TAB_NAPTHE);
									}
								}
							}
						});
	}

	/**
	 * Passes the sender, text and display name to the table chat; isMapTable is not used here.
	 */
	@Override
	public void onChatMessage(String nick, String message, boolean isMapTable,
			String displayName) {
		mainGame.mainScreen.curentCasino.onMsgChat(nick, message,
				displayName);
	}

	/**
	 * The first listener sends the purchase request without checking Res.onClickOk; the second
	 * only closes the dialog.
	 */
	@Override
	public void onMuaLieng(String mess) {
		mainGame.mainScreen.dialogConfirm.onShow(mess, "Mua Liêng",
				new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						// gửi thông báo lên server muốn mua liếng
						SendData.onMuaLieng();
					}
				}, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						mainGame.mainScreen.dialogConfirm.onHide();
					}
				});
	}

	@Override
	public void onUpdateProfile(int idAvata, String display_name) {
		mainGame.mainScreen.dialogThongBao
				.onShow("Cập nhật thông tin cá nhân thành công");

	}

	/**
	 * Code 1 carries avatar id, display name, gender and phone, refreshes the room stage, and
	 * falls through to default. Code -1 shows a failure notice. Code 0 only hides the spinner,
	 * which happens for every code.
	 */
	@Override
	public void onLoginfirst(Message msg) {
		try {
			byte code = msg.reader().readByte();
			mainGame.mainScreen.dialogWaitting.onHide();
			switch (code) {
			case -1:
				mainGame.mainScreen.dialogThongBao
						.onShow("Không thành công");
				break;
			case 0:
				break;
			case 1:
				BaseInfo.gI().mainInfo.idAvata = msg.reader().readInt();
				BaseInfo.gI().mainInfo.displayname = msg.reader().readUTF();
				BaseInfo.gI().mainInfo.gioitinh = msg.reader().readByte();
				BaseInfo.gI().mainInfo.phoneNumber = msg.reader().readUTF();
				mainGame.mainScreen.room.initInfoPlayer();
			default:
				break;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the mailbox from count records of id, sender, time, content and read flag.
	 */
	@Override
	public void onInboxMessage(Message msg) {
		try {
			ArrayList<MessInfo> messes = new ArrayList<MessInfo>();
			int count = msg.reader().readInt();
			BaseInfo.gI().sizeMessage = count;
			// Becomes true when any record has isread 0, which triggers the new-mail notice after
			// the spinner is hidden.
			boolean isReadmessage = false;
			for (int i = 0; i < count; i++) {
				MessInfo mess = new MessInfo();
				mess.id = msg.reader().readInt();
				mess.guitu = msg.reader().readUTF();
				mess.guiLuc = msg.reader().readUTF();
				mess.noiDung = msg.reader().readUTF();
				mess.isread = msg.reader().readByte();
				if (mess.isread == 0) {
					isReadmessage = true;
				}
				messes.add(mess);
			}

			// allMess is cleared every time but refilled only when isDoiThuong is 1, while
			// sizeMessage still holds the server count.
			BaseInfo.gI().allMess.clear();

			if (BaseInfo.gI().isDoiThuong == 1)
				BaseInfo.gI().allMess.addAll(messes);
			mainGame.mainScreen.dialogWaitting.onHide();
			if (isReadmessage)
				mainGame.mainScreen.dialogThongBao
						.onShow("Bạn có tin nhắn mới !");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Decrements the unread count but never below zero, so a duplicate read event leaves it at 0.
	 */
	@Override
	public void onReadMessage(Message msg) {
		if (BaseInfo.gI().soTinNhan > 0) {
			BaseInfo.gI().soTinNhan--;
		}
	}
	

	/**
	 * Stores the unread count for later badges and prompts. isDoiThuong 0 forces it to 0, so those
	 * prompts stay hidden.
	 */
	@Override
	public void onUnReadMessage(Message msg) {
		try {
			nMail = msg.reader().readInt(); // số thư
			if (BaseInfo.gI().isDoiThuong == 0) {
				nMail = 0;
			}
			BaseInfo.gI().soTinNhan = nMail;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the game id and routes later game messages through the matching handler.
	 */
	@Override
	public void onGameID(Message msg) {
		try {
			mainGame.gameID = msg.reader().readByte();
			// A -99 prefix means the real id follows, then a string that is read and discarded,
			// then the room id, which replaces BaseInfo.roomId.
			if (mainGame.gameID == -99) {
				mainGame.gameID = msg.reader().readByte();
				msg.reader().readUTF();
				BaseInfo.gI().roomId = msg.reader().readByte();
			}
		} catch (Exception e) {
		}

		/**
		 * Game id 0: PHOM ; 1 : TLMN ; 2 : XITO ; 3 : MAUBINH ; 4-> : BACAY
		 */
		switch (mainGame.gameID) {
		//PHOM
		case 0:
			Card.setCardType(0);
			ProcessHandler.setSecondHandler(PHandler.getInstance());
			break;
			//TLMM
		case 1:
			Card.setCardType(1);
			ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
			break;
		case 4:
			Card.setCardType(0);
			ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
			break;
			//xito
		case 2:
		case 5:
			Card.setCardType(0);
			ProcessHandler.setSecondHandler(XiToHandler.getInstance());
			break;
			//mau binh
		case 3:
			Card.setCardType(1);
			break;
			//SAM
		case 6:
		case 11:
			Card.setCardType(1);
			ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
			break;
		case 8:
			Card.setCardType(1);
			ProcessHandler.setSecondHandler(XiToHandler.getInstance());
			break;
		case 13:
			ProcessHandler.setSecondHandler(ChanHandler.getInstance());
			break;
		default:
			break;
		}
	}

	/**
	 * Shows any server text after hiding the current notice and spinner. The text also drives side
	 * effects: a kick phrase sets isDuoi, the exact wrong-credentials text returns to login unless
	 * already there, and an activation phrase opens the activation view.
	 */
	@Override
	public void onMessageServer(final String mess) {
		// goi ve ship thong bao cho nguoi dung;
		mainGame.mainScreen.dialogThongBao.onHide();
		mainGame.mainScreen.dialogWaitting.onHide();
		if (mess.contains("đã đuổi")) {
			mainGame.mainScreen.isDuoi = true;
		}
		
		mainGame.mainScreen.dialogThongBao.onShow(mess);
		
		
		if (mess.equals("Tài khoản hoặc mật khẩu không đúng")) {
			if (!(mainGame.mainScreen.currenStage instanceof LoginStage)) {
				mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
			}
		}
		if (mess.contains("tiền kích hoạt tài khoản!")) {
			mainGame.mainScreen.dialogThongTin.showActive(false);
		}
	}

	@Override
	public void onMoneyFree(long money, byte gameid) {
		mainGame.mainScreen.dialogThongBao.onHide();
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogGiftMoney.onShow(money, gameid);

	}

	/**
	 * Stores the activation notice, SMS text and phone in Res and marks the activation and event
	 * flags before deciding whether to prompt.
	 */
	@Override
	public void onActive(Message msg) {
		try {
			Res.NOTI_ACTIVE = msg.reader().readUTF();
			Res.SMS_ACTIVE = msg.reader().readUTF();
			Res.PHONE_ACTIVE = msg.reader().readUTF();
			BaseInfo.gI().showActive=true;
			BaseInfo.gI().isShowEvent  = true;
			// The prompt shows when a phone arrived and updateType is not 0, or when updateType is
			// not 1 and the user is on the menu or room stage. Example: empty phone, updateType 2,
			// on MenuStage: the first clause is false, the second true, so the prompt shows.
			if ((!Res.PHONE_ACTIVE.equals("") && mainGame.updateType != 0)
					|| (mainGame.updateType != 1
							&& (mainGame.mainScreen.currenStage instanceof MenuStage || mainGame.mainScreen.currenStage instanceof RoomStage))) {
				// OK sends the activation SMS. The other listener opens the mailbox on tab 1 once
				// per run, guarded by Res.IS_ACTIVE.
				mainGame.mainScreen.dialogConfirm.onShow(Res.NOTI_ACTIVE, "", new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						if (Res.onClickOk) {
							mainGame.ui.onSendSMS(Res.SMS_ACTIVE, Res.PHONE_ACTIVE);
							BaseInfo.gI().isShowEvent  = false;
						}
					}
				}, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						if (!Res.onClickOk && !Res.IS_ACTIVE) {
							mainGame.mainScreen.dialogHomThu
									.onShow(BaseInfo.gI().allMess,
											BaseInfo.gI().events, 1);
							Res.IS_ACTIVE = true;
							BaseInfo.gI().isShowEvent  = false;
						}
					}
				});
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSetMoneyTable(long moneyTable) {
		mainGame.mainScreen.curentCasino
				.onSetMoneyTable(moneyTable);
	}

	/**
	 * Reads another player's profile into a new MainInfo. The order differs from onProfile: there
	 * is no phone field and the last-login string is used as sent. The info dialog is closed and
	 * reopened so it shows the new user.
	 */
	@Override
	public void onDetailUser(Message msg) {
		MainInfo user = new MainInfo();
		try {
			user.nick = msg.reader().readUTF();
			user.userID = msg.reader().readLong();
			user.money = msg.reader().readLong();
			user.displayname = msg.reader().readUTF();
			user.exp = msg.reader().readLong();
			user.score_vip = msg.reader().readLong();
			user.total_money_charging = msg.reader().readLong();
			user.total_time_play = msg.reader().readLong();
			user.soLanThang = msg.reader().readUTF();
			user.soLanThua = msg.reader().readUTF();
			user.soTienMax = msg.reader().readLong();
			user.soGDThanhCong = msg.reader().readInt();
			user.dangnhapgannhat = msg.reader().readUTF();
			user.link_Avatar = msg.reader().readUTF();
			user.idAvata = msg.reader().readInt();
			user.gioitinh = msg.reader().readByte();
			user.level_vip = msg.reader().readByte();
			user.create_at = msg.reader().readUTF();
			user.ip_address = msg.reader().readUTF();

			mainGame.mainScreen.dialogThongTin.onHide();
			mainGame.mainScreen.dialogThongTin.onShow(user);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Stores whether charging is allowed, then the syntax and port for two SMS price slots.
	 */
	@Override
	public void onInfoSMS(Message msg) {
		try {
			byte isCharging = msg.reader().readByte(); // đang cho phép nạp
														// hay không
			BaseInfo.gI().isCharging = isCharging;
			// Reads exactly two carrier entries. The hundreds digit of the port picks the slot: 6
			// goes to the 10 slot, 7 to the 15 slot, and any other digit goes by position.
			// Example: port 8769 gives 769 then 7, so the syntax goes to syntax15.
			for (int i = 0; i < 2; i++) {
				msg.reader().readUTF(); // tên nha mang
				String syntax = msg.reader().readUTF(); // cu phap
				short port = msg.reader().readShort(); // port
				switch (((port % 1000) / 100)) {
				case 6:
					BaseInfo.gI().syntax10 = syntax;
					BaseInfo.gI().port10 = port + "";
					break;
				case 7:
					BaseInfo.gI().syntax15 = syntax;
					BaseInfo.gI().port15 = port + "";
					break;
				default:
					if (i == 0) {
						BaseInfo.gI().syntax10 = syntax;
						BaseInfo.gI().port10 = port + "";
					} else {
						BaseInfo.gI().syntax15 = syntax;
						BaseInfo.gI().port15 = port + "";
					}
					break;
				}
			}
			// A trailing string and int are read without being stored.
			msg.reader().readUTF();
			msg.reader().readInt();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onSetNewMaster(String nickMaster) {

		mainGame.mainScreen.curentCasino.setMaster(nickMaster);
	}

	@Override
	public void onNickCuoc(long moneyLeft, long betMoney, long wantBet,
			String nickBefore, Message msg) {
		mainGame.mainScreen.curentCasino.onNickCuoc(moneyLeft,
				betMoney, wantBet, nickBefore, msg);
	}

	@Override
	public void onNickTheo(long moneyLeft, String nickBefore, Message msg) {
		mainGame.mainScreen.curentCasino.onHaveNickTheo(moneyLeft,
				nickBefore, msg);
	}

	@Override
	public void onNickSkip(String nickSkip, String nickNext) {
		mainGame.mainScreen.curentCasino.onNickSkip(nickSkip, nickNext);
	}

	@Override
	public void onNickSkip(String nickSkip, Message msg) {
		mainGame.mainScreen.curentCasino.onNickSkip(nickSkip, msg);
	}

	/**
	 * nickName is not checked. The amount always replaces this user's balance and is pushed to
	 * both slot stages.
	 */
	@Override
	public void onUpdateMoneyMessage(String nickName, long money) {
		BaseInfo.gI().mainInfo.money = money;
		mainGame.mainScreen.tetCoTruyenStage.updateMoney(money);
		mainGame.mainScreen.vuongQuocHPStage.vuongQuocHPGroup
				.updateMoney(money);
	}

	/**
	 * updateType 0 is optional: OK opens the link. Any other value forces the update: dismissing
	 * opens the link and then, on the render thread, closes the socket, disposes fonts and assets,
	 * and exits the app.
	 */
	@Override
	public void onUpdateVersion(Message msg) {
		try {
			BaseInfo.gI().isUpdate = true;
			mainGame.updateType = msg.reader().readByte();
			mainGame.linkUpdate = msg.reader().readUTF();
			mainGame.mess = msg.reader().readUTF();
			if (mainGame.updateType == 0) {
				mainGame.mainScreen.dialogConfirm.onShow(mainGame.mess,
						"", new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
								if (Res.onClickOk) {
									Gdx.net.openURI(mainGame.linkUpdate);
								}
							}
						});
			} else if (mainGame.updateType != 0) {
				mainGame.mainScreen.dialogThongBao.onShow(mainGame.mess,
						new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {
								Gdx.net.openURI(mainGame.linkUpdate);
								Gdx.app.postRunnable(new Runnable() {

									@Override
									public void run() {
										NetworkUtil.GI().close();
										if (mainGame != null) {
											FontManager.getInstance()
													.disposeAll();
											mainGame.manager.dispose();
										}
										Gdx.app.exit();

									}
								});
							}
						});
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The SMS text and destination come from the server, and the SMS is sent only when the user
	 * confirms the charge prompt.
	 */
	@Override
	public void onGetPass(Message msg) {
		try {
			mainGame.mainScreen.dialogWaitting.onHide();
			final String sms = msg.reader().readUTF();
			final String dis = msg.reader().readUTF();
			mainGame.mainScreen.dialogConfirm.onShow(
					"Chương trình sẽ gửi tin nhắn để lấy lại mật khẩu (phí 1500đ), bạn có đồng ý không?", "", new ChildScrListener() {
						
						@Override
						public void onChildScrDismiss() {
							if (Res.onClickOk) {
								mainGame.ui.onSendSMS(sms, dis);
							}
						}
					});
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Size 0 shows a notice that everyone is busy. A negative size shows nothing beyond hiding the
	 * spinner. Each entry's money is formatted before going into the invite dialog.
	 */
	@Override
	public void onListInvite(Message msg) {
		try {
			short size = msg.reader().readShort();
			ArrayList<InProfile> arrFriends = new ArrayList<InProfile>();
			mainGame.mainScreen.dialogWaitting.onHide();
			if (size == 0) {
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao.onShow(
						"Tất cả người chơi đều đang bận!",
						new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {

							}
						});
			} else if (size > 0) {
				for (int i = 0; i < size; i++) {
					String nick = msg.reader().readUTF();
					String displayName = msg.reader().readUTF();
					long money = msg.reader().readLong();
					InProfile friend = new InProfile(nick, displayName,
							BaseInfo.formatMoney(money) + " ", 0, false);
					arrFriends.add(friend);
				}
				mainGame.mainScreen.dialogMoiBan.onShow(arrFriends);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onInfoPockerTbale(Message msg) {
		mainGame.mainScreen.curentCasino.onInfo(msg);
	}

	@Override
	public void onAddCardTbl(Message msg) {
		mainGame.mainScreen.curentCasino.onAddCardTbl(msg);
	}

	@Override
	public void onChangeRuleTbl(byte rule) {
		mainGame.mainScreen.curentCasino.setLuatChoi(rule);
	}

	@Override
	public void onUpdateMoneyTbl(Message msg) {
		mainGame.mainScreen.curentCasino.onUpdateMoneyTbl(msg);
	}

	@Override
	public void onFinishTurnTLMN(Message msg) {
		mainGame.mainScreen.curentCasino.onFinishTurn();
	}

	/**
	 * Works like onListTable but allows more empty tables per stake for some games, and clears
	 * isDuoi when the list is shown.
	 */
	@Override
	public void onUpdateRoom(int soLuongPhong, Message msg) {
		mainGame.listTable.clear();
		ArrayList<TableItem> arrayList = new ArrayList<TableItem>();
		for (int j = 0; j < soLuongPhong; j++) {
			try {
				TableItem table = new TableItem();
				table.id = msg.reader().readShort();
				table.status = msg.reader().readByte();
				table.nUser = msg.reader().readByte();
				table.lock = msg.reader().readByte();
				table.money = msg.reader().readLong();
				table.needMoney = msg.reader().readLong();
				table.maxMoney = msg.reader().readLong();
				table.maxUser = msg.reader().readByte();
				mainGame.listTable.add(table);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		try {
			int n = msg.reader().readUnsignedShort();
			for (int i = 0; i < n; i++) {
				TableItem ri = new TableItem();
				ri.id = msg.reader().readShort();
				ri.status = msg.reader().readByte();
				ri.nUser = msg.reader().readByte();
				ri.lock = msg.reader().readByte();
				ri.money = msg.reader().readLong();
				ri.needMoney = msg.reader().readLong();
				ri.maxMoney = msg.reader().readLong();
				ri.maxUser = msg.reader().readByte();
				arrayList.add(ri);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);

		// Limit for empty tables per stake and seat kind: 2 for games 0, 1, 2, 3 and 6, else 1.
		int max_ban_display = (mainGame.gameID == 1 || mainGame.gameID == 0
				|| mainGame.gameID == 2 || mainGame.gameID == 3
				|| mainGame.gameID == 6 ? 2 : 1);
		/* Loại bớt đi cho nhẹ */
		int countEmptyIndex = 0;
		int countFullTable = 0;
		/*----------------------------*/
		long old_mucban = mainGame.listTable.isEmpty() ? 0 : mainGame.listTable.get(0).money; // lấy mức bàn đầu tiên

		// Worked example with a limit of one, stakes in order 100 empty (max 4), 100 empty (max
		// 4), 100 with players, 200 empty (max 9), 200 empty (max 9). Kept are the first 100
		// empty, the 100 with players and the first 200 empty: three tables in all. The first
		// table's stake seeds the comparison.
		for (int i = 0; i < mainGame.listTable.size(); i++) {
			try {
				// kiem tra ban co nguoi choi thi add
				if (mainGame.listTable.get(i).nUser != 0) {
					arrayList.add(mainGame.listTable.get(i));
					if (mainGame.listTable.get(i).money != old_mucban) {
						countEmptyIndex = 0;
						countFullTable = 0;
					}
					old_mucban = mainGame.listTable.get(i).money;
				}// kiem tra ban trong thi add

				else {
					/* Neu gap ban trong dau tien cua 1 muc cuoc thi add */

					if (mainGame.listTable.get(i).money == old_mucban
							&& mainGame.listTable.get(i).maxUser < 9) {
						countEmptyIndex++;
						if (countEmptyIndex <= max_ban_display) {
							arrayList.add(mainGame.listTable.get(i));
							old_mucban = mainGame.listTable.get(i).money;
						}
					} else if (mainGame.listTable.get(i).money == old_mucban
							&& mainGame.listTable.get(i).maxUser == 9) {
						countFullTable++;
						if (countFullTable <= max_ban_display) {
							arrayList.add(mainGame.listTable.get(i));
							old_mucban = mainGame.listTable.get(i).money;
						}
					} else if (mainGame.listTable.get(i).money == old_mucban) {

					} else {
						// At a new stake the counter is set to 1. Since the limit is at least 1,
						// the check always passes, so the first empty table of a new stake is
						// always kept.
						countEmptyIndex = 0;
						try {
							if (mainGame.listTable.get(i).maxUser < 9) {
								countEmptyIndex = 1;
								countFullTable = 0;
								if (countEmptyIndex <= max_ban_display) {
									arrayList.add(mainGame.listTable.get(i));
									old_mucban = mainGame.listTable.get(i).money;
								}
							} else if (mainGame.listTable.get(i).maxUser == 9) {
								countFullTable = 1;
								if (countFullTable <= max_ban_display) {
									arrayList.add(mainGame.listTable.get(i));
									old_mucban = mainGame.listTable.get(i).money;
								}
							}

							else {
								countFullTable = 0;
								countEmptyIndex = 0;
								old_mucban = mainGame.listTable.get(i).money;
								continue;
							}
						} catch (Exception e) {

						}

					}
				}
			} catch (Exception e) {

			}

		}
		mainGame.listTable.clear();
		mainGame.listTable.addAll(arrayList);
		switch (BaseInfo.gI().type_sort) {
		case 1: // sort mức cược bàn cược
			if (BaseInfo.gI().sort_giam_dan_bancuoc)
				Collections
						.sort(mainGame.listTable, sort_giam_dan_bancuoc);
			else
				Collections.sort(mainGame.listTable, sort_tang_dan_bancuoc);
			break;
		case 2:// sort mức cược bàn tiền mặc định
			if (BaseInfo.gI().sort_giam_dan_muccuoc)
				Collections.sort(mainGame.listTable, sort_giam_dan_muccuoc);
			else
				Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
			break;
		case 3: // sort mức cược nguoi chơi
			if (BaseInfo.gI().sort_giam_dan_nguoichoi)
				Collections
						.sort(mainGame.listTable, sort_giam_dan_songuoi);
			else
				Collections.sort(mainGame.listTable, sort_tang_dan_songuoi);
			break;
		default:
			break;
		}
		mainGame.mainScreen.dialogWaitting.onHide();
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				mainGame.mainScreen
						.setStage(MainScreen.StateGame.ROOM);
				// Clearing isDuoi happens inside the posted runnable, after the switch back to the
				// room stage.
				mainGame.mainScreen.isDuoi = false;
				mainGame.mainScreen.room
						.createScollPane(mainGame.listTable);
			}
		});

	}

	/**
	 * Reads a comma list by position: phone, second phone, two emails, fan page and fan page id.
	 * Trailing entries that are missing keep their earlier Res values, and all six values are
	 * saved to preferences either way.
	 */
	@Override
	public void onGetPhoneCSKH(Message msg) {
		try {
			String num = msg.reader().readUTF();
			Res.moreGameLink = msg.reader().readUTF();
			String[] str = num.split(",");
			Res.TXT_PhoneNumber = str[0];
			if (str.length > 1)
				Res.TXT_PhoneNumber2 = str[1];
			if (str.length > 2)
				Res.TXT_EmailDoiThuong = str[2];
			if (str.length > 3)
				Res.TXT_EmailnapTien = str[3];
			if (str.length > 4)
				Res.TXT_Fanpage = str[4];
			if (str.length > 5)
				Res.TXT_ID_Fanpage = str[5];

			mainGame.myPref.putPhone(Res.TXT_PhoneNumber);
			mainGame.myPref.putPhone2(Res.TXT_PhoneNumber2);
			mainGame.myPref.putMailDT(Res.TXT_EmailDoiThuong);
			mainGame.myPref.putMailNT(Res.TXT_EmailnapTien);
			mainGame.myPref.putFBfanpage(Res.TXT_Fanpage);
			mainGame.myPref.putIDFBfanpage(Res.TXT_ID_Fanpage);
			// isDoiThuong is read again here and the Vietnam reset runs, so this message can
			// change which features the client shows after login.
			BaseInfo.gI().isDoiThuong = msg.reader().readByte();
			BaseInfo.gI().onResetVietNam();
			Res.LINK_PROVISION = msg.reader().readUTF();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * An empty alert keeps the previous Res.TXT_Noti. When isDoiThuong is 0, the three stages show
	 * a fixed welcome line instead of the alert.
	 */
	@Override
	public void onGetAlertLink(Message msg) {
		try {
			String txt_alert = msg.reader().readUTF();
			if (!txt_alert.equals(""))
				Res.TXT_Noti = txt_alert;

			if (BaseInfo.gI().isDoiThuong == 0) {
				mainGame.mainScreen.menu.textNoti
						.setText("Chào Mừng Bạn đã đến với game bài Slot Uy Tín !");
				mainGame.mainScreen.room.textNoti
						.setText("Chào Mừng Bạn đã đến với game bài Slot  Uy Tín !");
				mainGame.mainScreen.selectGameStage.textNoti
						.setText("Chào Mừng Bạn đã đến với game bài Slot Uy Tín !");
			} else {
				mainGame.mainScreen.menu.textNoti.setText(Res.TXT_Noti);
				mainGame.mainScreen.room.textNoti.setText(Res.TXT_Noti);
				mainGame.mainScreen.selectGameStage.textNoti
						.setText(Res.TXT_Noti);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the full result list and the list of winners, and lets tied winners share a rank.
	 */
	@Override
	public void infoWinPlayer(Message msg) {
		try {
			byte sizeOfCalculate = msg.reader().readByte();
			Vector<InfoWinTo> playerWin = new Vector<InfoWinTo>();
			Vector<InfoWinTo> allPlayer = new Vector<InfoWinTo>();
			for (int i = 0; i < sizeOfCalculate; i++) {
				InfoWinTo win = new InfoWinTo();
				win.name = msg.reader().readUTF();
				// Initial rank is the 1-based position in the server's order.
				win.rank = i + 1;
				win.money = msg.reader().readLong();
				win.type = msg.reader().readByte();
				win.typeCard = msg.reader().readByte();
				byte sizeArr = msg.reader().readByte();
				win.arrCard = new byte[sizeArr];
				for (int j = 0; j < sizeArr; j++) {
					win.arrCard[j] = msg.reader().readByte();
				}
				allPlayer.add(win);
				// A winner (money above 0) with cards takes the previous winner's rank when the
				// last five cards match by value mod 13. Example: winners ranked 1 and 2 with
				// equal last-five values both end up rank 1. The check starts from the second
				// winner.
				if (win.money > 0) {
					playerWin.add(win);
					if ((playerWin.get(playerWin.size() - 1).arrCard.length > 0)
							&& ((playerWin.size() - 1 > 0))) {
						// cùng hạng với người thắng trước nếu 5 lá cuối bằng nhau
						boolean isequal = true;
						for (int j = win.arrCard.length - 5; j < win.arrCard.length; j++) {
							if (playerWin.get(playerWin.size() - 1).arrCard[j]
									% 13 != playerWin.get(playerWin.size() - 2).arrCard[j]
									% 13) {
								isequal = false;
								break;
							}
						}
						if (isequal)
							playerWin.get(playerWin.size() - 1).rank = playerWin
									.get(playerWin.size() - 2).rank;
					}
				}
			}

			mainGame.mainScreen.curentCasino.onInfoWinPlayer(
					playerWin, allPlayer);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void InfoCardPlayerInTbl(Message msg) {
		mainGame.mainScreen.curentCasino.InfoCardPlayerInTbl(msg);
	}

	/**
	 * With auto-withdraw on, it requests soTienRut, or the whole balance if that is smaller.
	 * Example: balance 30000 and soTienRut 50000 request 30000. Otherwise an empty account is
	 * offered a top-up and any other case is offered a withdraw dialog.
	 */
	@Override
	public void onGetMoney() {
		if (BaseInfo.gI().tuDongRutTien) {
			if (BaseInfo.gI().mainInfo.money < BaseInfo.gI().soTienRut) {
				SendData.onSendGetMoney(BaseInfo.gI().mainInfo.money);
			} else {
				SendData.onSendGetMoney(BaseInfo.gI().soTienRut);
			}
		} else {
			if (BaseInfo.gI().checkHettien()) {
				mainGame.mainScreen.dialogConfirm.onHide();
				mainGame.mainScreen.dialogConfirm.onShow(
						"Không đủ xu để rút, bạn có muốn nạp thêm?",
						"", new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {
								if (Res.onClickOk) {
									mainGame.mainScreen.dialogNapTien.onHide();
									mainGame.mainScreen.dialogNapTien
											.onShow(GroupNapTien2.TAB_NAPTHE);
								}
							}
						});
			} else {
				mainGame.mainScreen.dialogConfirm.onHide();
				mainGame.mainScreen.dialogConfirm.onShow(
						"Không đủ xu, bạn có muốn lấy\n thêm để tiếp tục chơi?",
						"", new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {
								if (Res.onClickOk) {
									mainGame.mainScreen.dialogRutTien.onShow(
											BaseInfo.gI().currentMinMoney,
											BaseInfo.gI().currentMaxMoney, 2, 0, 0,1,
											BaseInfo.gI().betMoney);
								}
							}
						});
			}
		}
	}

	@Override
	public void onTimeAuToStart(Message msg) {
		try {
			byte time = msg.reader().readByte();
			mainGame.mainScreen.curentCasino
					.onTimeAuToStart(time);
		} catch (Exception e) {
		}

	}

	/**
	 * Passes the current time with the card count, so the stage can time the flip from when this
	 * message was handled.
	 */
	@Override
	public void startFlip(Message msg) {
		try {
			byte numberOfCard = msg.reader().readByte();
			mainGame.mainScreen.curentCasino
					.startFlip(numberOfCard, System.currentTimeMillis());
		} catch (Exception e) {
		}

	}

	@Override
	public void onCardFlip(Message msg) {
		try {
			byte indexCard = msg.reader().readByte();
			mainGame.mainScreen.curentCasino
					.onCardFlip(indexCard);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpdateVersionNew(String linkGame) {
		Res.linkGame = linkGame;
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.ui.setShortcutBadge();
	}

	/**
	 * On OK, sends one SMS with the text and the syntax joined by a newline and an empty
	 * recipient. The spinner is hidden right away, before the user answers.
	 */
	@Override
	public void onIntroduceFriend(final String mess, final String sms) {
		mainGame.mainScreen.dialogConfirm.onShow(
				"Nhập số điện thoại, bạn có đồng ý không?", "", new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						if (Res.onClickOk) {
							mainGame.ui.onSendSMS(mess+"\n"+sms, "");
						}
					}
				});
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	@Override
	public void onRankMauBinh(Message msg) {
		mainGame.mainScreen.curentCasino.onRankMauBinh(msg);
	}

	@Override
	public void onFinalMauBinh(String fin) {
		mainGame.mainScreen.curentCasino.onFinalMauBinh(fin);
	}

	@Override
	public void onWinMauBinh(String nickTo, byte typecard) {
		mainGame.mainScreen.curentCasino.onWinMauBinh(nickTo, typecard);
	}

	@Override
	public void onInfoMe(Message msg) {
		mainGame.mainScreen.curentCasino.onInfome(msg);
	}

	@Override
	public void onBeginRiseBacay(Message msg) {
		mainGame.mainScreen.curentCasino.onBeginRiseBacay(msg);
	}

	@Override
	public void onFlip3Cay(Message msg) {
		mainGame.mainScreen.curentCasino.onFlip3Cay(msg);
	}

	@Override
	public void onCuoc3Cay(Message msg) {
		mainGame.mainScreen.curentCasino.onCuoc3Cay(msg);
	}

	/**
	 * Both branches select layout variant 0, so a watcher always gets variant 0. For Poker, XiTo
	 * and Lieng stages, the withdraw and confirm dialogs are closed after joining.
	 */
	@Override
	public void onJoinView(Message msg) {
		if (BaseInfo.gI().numberPlayer == 9)
			mainGame.mainScreen
					.setCasino(mainGame.gameID, 0);
		else
			mainGame.mainScreen
					.setCasino(mainGame.gameID, 0);
		mainGame.mainScreen.curentCasino.onJoinView(msg);
		mainGame.mainScreen.dialogWaitting.onHide();
		if ((mainGame.mainScreen.curentCasino instanceof PokerStage5)
				|| mainGame.mainScreen.curentCasino instanceof XiToStage
				|| mainGame.mainScreen.curentCasino instanceof LiengStage5) {
			if (mainGame.mainScreen.dialogRutTien.isVisible())
				mainGame.mainScreen.dialogRutTien.hide();
			if (mainGame.mainScreen.dialogConfirm.isShowing) {
				mainGame.mainScreen.dialogConfirm.onHide();
			}
		}
	}

	/**
	 * Leaves watch mode: resets the stage, returns to backState, and clears the watcher and
	 * auto-leave flags.
	 */
	@Override
	public void onExitView(Message msg) {
		mainGame.mainScreen.curentCasino.resetData();
		mainGame.mainScreen.setStage(mainGame.mainScreen.backState);
		BaseInfo.gI().isView = false;
		MainInfo.setAutoOutTable(false);
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	/**
	 * The new display name is read only when code 1 is sent. The server text is shown for every
	 * code.
	 */
	@Override
	public void onChangeName(Message msg) {
		try {
			byte hasCode = msg.reader().readByte();
			String mess = msg.reader().readUTF();
			if (hasCode == 1) {
				BaseInfo.gI().mainInfo.displayname = msg.reader().readUTF();
				mainGame.mainScreen.room.initInfoPlayer();
				mainGame.mainScreen.menu.initInfoPlayer();
			}
			mainGame.mainScreen.dialogThongBao.onShow(mess);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The result code is read but not checked. Player info is refreshed on both stages even when
	 * reading fails.
	 */
	@Override
	public void onUpdataAvata(Message msg) {
		try {
			byte hasCode = msg.reader().readByte();
			String mess = msg.reader().readUTF();
			mainGame.mainScreen.dialogThongBao.onShow(mess);

		} catch (IOException e) {
			e.printStackTrace();
		}
		mainGame.mainScreen.room.initInfoPlayer();
		mainGame.mainScreen.menu.initInfoPlayer();

	}

	/**
	 * On success the notice closes itself after 2f and then closes the create-table dialog if it
	 * is open. Failure replaces any current notice.
	 */
	@Override
	public void onCreateTable(Message msg) {
		try {
			byte hasCode = msg.reader().readByte();
			if (hasCode == 1) {
				mainGame.mainScreen.dialogThongBao.onShow(
						"Tạo bàn thành công", 2f, new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {
								if (mainGame.mainScreen.dialogTaoBan
										.isShowing)
									mainGame.mainScreen.dialogTaoBan.onHide();
							}
						});
			} else {
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao.onShow("Tạo bàn thất bại");
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onListItem(Message msg) {
		try {
			int size = msg.reader().readInt();
			for (int i = 0; i < size; i++) {
				ItemInfo iteminf = new ItemInfo();
				iteminf.id = msg.reader().readInt();
				iteminf.name = msg.reader().readUTF();
				iteminf.price = msg.reader().readInt();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Code 0 plays the thrown-item animation from sender to target. Any other code shows a failure
	 * notice.
	 */
	@Override
	public void onBuyItem(Message msg) {
		try {
			byte hasCode = msg.reader().readByte();
			if (hasCode == 0) {
				int itemID = msg.reader().readInt();
				String nickFrom = msg.reader().readUTF();
				String nickTo = msg.reader().readUTF();
				mainGame.mainScreen.curentCasino.onNemDaocu(itemID, nickFrom,
						nickTo);
			} else {
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao
						.onShow("Không ném được đạo cụ!");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the free amount to the local balance without waiting for a separate balance update.
	 */
	@Override
	public void onReceiveFreeMoney(Message msg) {
		try {
			byte isTrue = msg.reader().readByte();
			if (isTrue == 1) {
				long money = msg.reader().readLong();
				BaseInfo.gI().mainInfo.money += money;
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao.onShow("Bạn đã được cộng "
						+ money + " xu free");
			} else {
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao
						.onShow("Bạn không đủ điều kiện nhận xu free");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the rate table first, then SMS prices and the two conversion ratios.
	 */
	@Override
	public void onRateScratchCard(Message msg) {
		if (BaseInfo.gI().list_tygia != null) {
			BaseInfo.gI().list_tygia.clear();
		}
		try {
			// Promo entries are applied by position: entry i sets the promo of the i-th rate. The
			// carrier int in each entry is read but not matched, so the server must send them in
			// the same order as the rates.
			int size = msg.reader().readInt();
			for (int i = 0; i < size; i++) {
				int menhGia = msg.reader().readInt();
				int xu = msg.reader().readInt();
				TyGia tyGia = new TyGia(menhGia, xu);
				BaseInfo.gI().list_tygia.add(tyGia);
			}
			BaseInfo.gI().sms10 = msg.reader().readInt();
			BaseInfo.gI().sms15 = msg.reader().readInt();
			BaseInfo.gI().tyle_xu_sang_chip = msg.reader().readInt();
			BaseInfo.gI().tyle_chip_sang_xu = msg.reader().readInt();
			size = msg.reader().readInt();
			for (int i = 0; i < size; i++) {

				int nha = msg.reader().readInt();
				int khuyenmai = msg.reader().readInt();
				BaseInfo.gI().list_tygia.get(i).setKhuyenmai(khuyenmai);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * On code 1 the received amount is added to the balance. The message text is shown for every
	 * code.
	 */
	@Override
	public void onXuToNick(Message msg) {
		try {
			byte hasCode = msg.reader().readByte();
			if (hasCode == 1) {
				long chip = msg.reader().readLong();
				BaseInfo.gI().mainInfo.money += chip;
			}
			String mess = msg.reader().readUTF();
			mainGame.mainScreen.dialogThongBao.onShow(mess);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * On code 1 the chip amount is subtracted from the balance. The second long is read but does
	 * not change the balance. All dialogs are closed before the result is shown.
	 */
	@Override
	public void onXuToChip(Message msg) {
		try {
			byte hasCode = msg.reader().readByte();
			if (hasCode == 1) {
				long chip = msg.reader().readLong();
				long xu = msg.reader().readLong();
				BaseInfo.gI().mainInfo.money -= chip;

			}
			String mess = msg.reader().readUTF();
			mainGame.mainScreen.disableAllDialog();
			mainGame.mainScreen.dialogThongBao.onShow(mess);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the new stake. A positive stake also renames the table, and the server text is always
	 * shown.
	 */
	@Override
	public void onChangeBetMoney(Message msg) {
		try {
			long xu = msg.reader().readLong();
			String mess = msg.reader().readUTF();
			BaseInfo.gI().betMoney = xu;
			if (xu > 0) {
				mainGame.mainScreen.curentCasino.setTableName("Phòng ");
			}
			mainGame.mainScreen.dialogThongBao.onShow(mess);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * On code 1 the first long is added to the balance and the second is read only to move past
	 * it.
	 */
	@Override
	public void onChipToXu(Message msg) {
		try {
			byte hasCode = msg.reader().readByte();
			if (hasCode == 1) {
				long xu = msg.reader().readLong();
				long chip = msg.reader().readLong();
				BaseInfo.gI().mainInfo.money += xu;

			}
			String mess = msg.reader().readUTF();
			mainGame.mainScreen.dialogThongBao.onShow(mess);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the top list with id as the 1-based rank in the server's order, then asks the top
	 * dialog to show it.
	 */
	@Override
	public void onTopGift(Message msg) {
		try {
			mainGame.topGift.clear();
			byte size = msg.reader().readByte();
			System.out.println("size = " + size);
			for (int i = 0; i < size; i++) {
				TopGame game = new TopGame();
				game.displayname = msg.reader().readUTF();
				game.idAvata = msg.reader().readInt();
				game.money = msg.reader().readLong();
				game.id = i + 1;
				mainGame.topGift.add(game);
			}
			mainGame.mainScreen.dialogTopNgay.getTopGift();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Bat su kien Join table play thanh cong ve phong bat dau choi
	 */
	@Override
	public void onJoinTablePlaySuccess(Message msg) {
		if (BaseInfo.gI().numberPlayer == 9)
			mainGame.mainScreen
					.setCasino(mainGame.gameID, 1);
		else
			mainGame.mainScreen
					.setCasino(mainGame.gameID, 0);
		mainGame.mainScreen.disableAllDialog2();
		mainGame.mainScreen.curentCasino.chat.resetChat();
		mainGame.mainScreen.curentCasino.onJoinTablePlaySuccess(msg);
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	/**
	 * Unlike onJoinTableFail, OK here opens the top-up dialog on its card tab, and any other
	 * choice does nothing.
	 */
	@Override
	public void onJoinTablePlayFail(String reason) {
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogConfirm.onShow(reason + ". Bạn có muốn nạp thêm xu không?",
				"", new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						if (Res.onClickOk)
						mainGame.mainScreen.dialogNapTien
								.onShow(GroupNapTien2.TAB_NAPTHE);
					}
				});

	}

	/**
	 * Replaces the stake list with sizeBet longs, in the server's order.
	 */
	@Override
	public void onListBetMoney(Message msg) {
		try {
			ListBetMoney.gI().listBetVip.clear();
			short sizeBet = msg.reader().readShort();
			for (int i = 0; i < sizeBet; i++) {
				BetMoney betMoney = new BetMoney();
				betMoney.setListBet(msg.reader().readLong());
				ListBetMoney.gI().listBetVip.add(betMoney);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Replaces the notification list with id, type, title and content records; a size of 0 leaves
	 * it empty.
	 */
	@Override
	public void onPopupNotify(Message msg) {
		try {
			BaseInfo.gI().notifies.clear();
			int size = msg.reader().readInt();
			if (size != 0) {
				for (int i = 0; i < size; i++) {
					Notify notify = new Notify();
					notify.id = msg.reader().readInt();
					notify.type = msg.reader().readInt();
					notify.title = msg.reader().readUTF();
					notify.content = msg.reader().readUTF();
					BaseInfo.gI().notifies.add(notify);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onPhomha(Message msg) {
		mainGame.mainScreen.curentCasino.onPhomha(msg);
	}

	/**
	 * Rebuilds the product list of product id, price and coin value records.
	 */
	@Override
	public void onListProduct(Message msg) {
		mainGame.listProductIDs.clear();
		try {
			int size = msg.reader().readInt();
			for (int i = 0; i < size; i++) {
				ProductID productID = new ProductID();
				productID.productid = msg.reader().readUTF();
				productID.price = msg.reader().readInt();
				productID.xu = msg.reader().readInt();
				mainGame.listProductIDs.add(productID);
			}
			switch (BaseInfo.gI().OS_Type) {
			case 1:
				break;
			case 2:
			case 3:
			default:
				break;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Type 0 asks whether to declare and carries a byte for the case. Type 1 names the nick that
	 * declared. Other types are ignored.
	 */
	@Override
	public void onBaosam(Message msg) {
		try {
			byte tipe = msg.reader().readByte();
			byte tipeHappen = 0;
			if (tipe == 0) {
				// hỏi có bao sâm hay không
				tipeHappen = msg.reader().readByte();
				mainGame.mainScreen.curentCasino.onHoiBaoXam(tipeHappen);
			} else if (tipe == 1) {
				String nick = msg.reader().readUTF();
				mainGame.mainScreen.curentCasino.onNickBaoXam(nick);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Type 1 carries item, sender and target. Code 1 reads and shows an extra server text only
	 * when the sender is this user; other codes play the item animation. Other types show a server
	 * text for code 0 or 1.
	 */
	@Override
	public void onShit(Message msg) {
		try {
			byte type = msg.reader().readByte();
			int hasCode = msg.reader().readInt();
			if (type == 1) { // neu ghi nhan len giao dien
				int itemID = msg.reader().readInt();
				String nickFrom = msg.reader().readUTF();
				String nickTo = msg.reader().readUTF();
				if (hasCode == 1) {
					if (nickFrom.equals(BaseInfo.gI().mainInfo.nick)) {
						mainGame.mainScreen.dialogThongBao.onShow(msg
								.reader().readUTF());
					}
				} else {
					mainGame.mainScreen.curentCasino.onNemDaocu(itemID,
							nickFrom, nickTo);
				}
			} else {
				if (hasCode == 1) {
					mainGame.mainScreen.dialogThongBao.onShow(msg
							.reader().readUTF());
				} else if (hasCode == 0) {
					mainGame.mainScreen.dialogThongBao.onShow(msg
							.reader().readUTF());
				} 
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lay danh sach 9029
	 */

	@Override
	public void onSMS9029(Message msg) {
		try {
			mainGame.listSms9029_viettel.clear();
			mainGame.listSms9029_mobi.clear();
			mainGame.listSms9029_vina.clear();
			byte size = msg.reader().readByte();
			for (int i = 0; i < size; i++) {
				SMS9029 temp = new SMS9029();
				temp.name = msg.reader().readUTF();
				temp.syntax = msg.reader().readUTF();
				temp.port = msg.reader().readShort();
				temp.money = msg.reader().readLong();
				mainGame.listSms9029_viettel.add(temp);
			}
			byte size_mobi = msg.reader().readByte();
			for (int i = 0; i < size_mobi; i++) {
				SMS9029 temp = new SMS9029();
				temp.name = msg.reader().readUTF();
				temp.syntax = msg.reader().readUTF();
				temp.port = msg.reader().readShort();
				temp.money = msg.reader().readLong();
				mainGame.listSms9029_mobi.add(temp);
			}
			byte size_vina = msg.reader().readByte();
			for (int i = 0; i < size_vina; i++) {
				SMS9029 temp = new SMS9029();
				temp.name = msg.reader().readUTF();
				temp.syntax = msg.reader().readUTF();
				temp.port = msg.reader().readShort();
				temp.money = msg.reader().readLong();
				mainGame.listSms9029_vina.add(temp);
			}
			Collections.sort(mainGame.listSms9029_viettel, sort_sms9029);
			Collections.sort(mainGame.listSms9029_vina, sort_sms9029);
			Collections.sort(mainGame.listSms9029_mobi, sort_sms9029);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Clears both top lists but fills only topXu, giving each entry its 1-based rank, then
	 * initialises the top dialog.
	 */
	@Override
	public void onTop(Message msg) {
		try {
			mainGame.topXu.clear();
			mainGame.topChip.clear();
			byte size = msg.reader().readByte();

			for (int i = 0; i < size; i++) {
				TopGame top = new TopGame();
				top.displayname = msg.reader().readUTF();
				top.idAvata = msg.reader().readInt();
				top.money = msg.reader().readLong();
				top.id = i + 1;
				mainGame.topXu.add(top);
			}

			mainGame.mainScreen.dialogTopNgay.initFirstTime();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the task list with id, description, bonus, gift code and done-flag records.
	 */
	@Override
	public void onInfoNhiemvu(Message msg) {
		try {
			mainGame.listNV.clear();
			byte size = msg.reader().readByte();
			for (int i = 0; i < size; i++) {
				NhiemVu info = new NhiemVu();
				info.id = msg.reader().readByte();
				info.des = msg.reader().readUTF();
				info.xuBonus = msg.reader().readInt();
				info.giftcode = msg.reader().readUTF();
				info.check = msg.reader().readBoolean();
				mainGame.listNV.add(info);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Updates the gift code and done flag on every task whose id matches; an unknown id changes
	 * nothing.
	 */
	@Override
	public void onUpdateNhiemvu(Message msg) {
		try {
			byte id = msg.reader().readByte();
			String code = msg.reader().readUTF();
			boolean check = msg.reader().readBoolean();
			for (int i = 0; i < mainGame.listNV.size(); i++) {
				if (id == mainGame.listNV.get(i).id) {
					mainGame.listNV.get(i).giftcode = code;
					mainGame.listNV.get(i).check = check;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Type 1 gifts go to the card list and all others to the gift list. Any failure is swallowed,
	 * which can leave the lists partly filled, the rules text unset and the spinner showing.
	 */
	@Override
	public void InfoGift2(Message msg) {
		try {
			BaseInfo.gI().giftTheCao.clear();
			BaseInfo.gI().giftPhanQua.clear();
			int size = msg.reader().readInt();
			for (int i = 0; i < size; i++) {
				GiftInfo info = new GiftInfo();
				info.id = msg.reader().readInt();
				info.type = msg.reader().readInt();
				info.name = msg.reader().readUTF();
				info.cost = msg.reader().readLong();
				info.telco = msg.reader().readUTF();
				info.price = msg.reader().readLong();
				info.balance = msg.reader().readLong();
				info.des = msg.reader().readUTF();
				info.links = msg.reader().readUTF();
				if (info.type == 1)
					BaseInfo.gI().giftTheCao.add(info);
				else
					BaseInfo.gI().giftPhanQua.add(info);
			}
			BaseInfo.gI().txtLuatDoiThuong = msg.reader().readUTF();
			mainGame.mainScreen.dialogWaitting.onHide();

		} catch (Exception e) {
		}

	}

	/**
	 * Same byte-to-int card layout as onStartSuccess, passed whole to the stage.
	 */
	@Override
	public void onCardXepMB(Message msg) {
		try {
			int n = msg.reader().readInt();
			byte[] arrbyte = new byte[n];
			int[] arrInt = new int[n];
			msg.reader().read(arrbyte, 0, n);
			for (int i = 0; i < arrbyte.length; i++) {
				arrInt[i] = arrbyte[i];
			}
			mainGame.mainScreen.curentCasino.onCardXepMB(arrInt);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each of these three callbacks reads one time byte and passes it to the matching stage
	 * method.
	 */
	@Override
	public void onBeGinXocDia(Message msg) {
		try {
			byte time = msg.reader().readByte(); // đặt cược thời gian
			mainGame.mainScreen.curentCasino
					.onBeGinXocDia(time);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBeGinXocDia_timedatcuoc(Message msg) {
		try {
			byte time = msg.reader().readByte(); // đặt cược thời gian
			mainGame.mainScreen.curentCasino
					.onBeGinXocDia_timedatcuoc(time);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBeGinXocDia_mobat(Message msg) {
		try {
			byte time = msg.reader().readByte(); // đặt cược thời gian
			mainGame.mainScreen.curentCasino
					.onBeGinXocDia_mobat(time);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The outer catch handles unchecked exceptions from the stage; the inner one handles read
	 * failures.
	 */
	@Override
	public void onXocDia_datcuoc(Message msg) {
		try {
			try {
				String nickName = msg.reader().readUTF();
				byte cua = msg.reader().readByte();
				long moneyCua = msg.reader().readLong();

				byte type = msg.reader().readByte();

				mainGame.mainScreen.curentCasino
						.onXocDia_datcuoc(nickName, cua, moneyCua, type);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * These xoc dia callbacks pass the message unchanged to the current casino stage, which reads
	 * it.
	 */
	@Override
	public void onXocDia_cac_mucuoc(Message msg) {
			mainGame.mainScreen.curentCasino
					.onNhanCacMucCuocXD(msg);
	}

	@Override
	public void onXocDia_updateCUA(Message msg) {
		mainGame.mainScreen.curentCasino.onUpdateCUA(msg);
	}

	@Override
	public void onXocDia_huycuoc(Message msg) {
		mainGame.mainScreen.curentCasino.onXocDia_huycuoc(msg);
	}

	@Override
	public void onXocDia_lichsu(Message msg) {
		mainGame.mainScreen.curentCasino.onXocDia_lichsu(msg);
	}

	@Override
	public void onXocDia_huycua_lamcai(Message msg) {
		mainGame.mainScreen.curentCasino
				.onXocDia_huycua_lamcai(msg);
	}

	@Override
	public void onXocDia_timeDungCuoc(Message msg) {
		mainGame.mainScreen.curentCasino.onXocDia_timeDungCuoc(msg);
	}

	@Override
	public void onXocDia_datgapdoi(Message msg) {
		mainGame.mainScreen.curentCasino.onXocDia_datgapdoi(msg);
	}

	@Override
	public void onXocDia_datlai(Message msg) {
		mainGame.mainScreen.curentCasino.onXocDia_datlai(msg);
	}

	// ------------------TAI XIU---------------------------------------------
	@Override
	public void onjoinTaiXiu(Message msg) {
		// Lets the tai xiu stage read the join data, then shows its group only if it is hidden.
		// The callbacks after this one forward their messages to the same stage.
		mainGame.mainScreen.taiXiuStage.onjoinTaiXiu(msg);
		if (!mainGame.mainScreen.taiXiuStage.group.isVisible()) {
			mainGame.mainScreen.taiXiuStage.group.setVisible(true);
		}
	}

	@Override
	public void onTimestartTaixiu(Message msg) {
		mainGame.mainScreen.taiXiuStage.onTimestartTaixiu(msg);

	}

	@Override
	public void onAutostartTaixiu(Message msg) {
		mainGame.mainScreen.taiXiuStage.onAutostartTaixiu(msg);

	}

	@Override
	public void onGameoverTaixiu(Message msg) {
		mainGame.mainScreen.taiXiuStage.onGameoverTaixiu(msg);

	}

	@Override
	public void onCuocTaiXiu(Message msg) {
		mainGame.mainScreen.taiXiuStage.onCuocTaiXiu(msg);

	}

	@Override
	public void oninfoTaiXiu(Message msg) {
		mainGame.mainScreen.taiXiuStage.oninfoTaiXiu(msg);

	}

	@Override
	public void onupdatemoneyTaiXiu(Message msg) {
		mainGame.mainScreen.taiXiuStage.onupdatemoneyTaiXiu(msg);

	}

	@Override
	public void oninfoLSTheoPhienTaiXiu(Message msg) {
		mainGame.mainScreen.taiXiuStage.oninfoLSTheoPhienTaiXiu(msg);

	}

	/**
	 * Passes payment type and amount to the platform UI layer for tracking.
	 */
	@Override
	public void trackPayment(int type, int money) {
		mainGame.ui.trackPayment(type, money);
	}

	/**
	 * Sets the unread badge from soTinNhan on selectGameStage, reached both directly and through
	 * mainScreen.game.mainScreen, showing it when the count is positive. Then it closes dialogs
	 * and switches to the VIPFREE stage.
	 */
	@Override
	public void onExitRoom() {
		mainGame.mainScreen.dialogWaitting.onHide();
		if (BaseInfo.gI().soTinNhan > 0) {
			mainGame.mainScreen.selectGameStage.lblUnread
					.setText(BaseInfo.gI().soTinNhan + "");
			mainGame.mainScreen.selectGameStage.iconUnread.setVisible(true);
			mainGame.mainScreen.selectGameStage.lblUnread.setVisible(true);
			mainGame.mainScreen.game.mainScreen.selectGameStage.lblUnread
					.setText(BaseInfo.gI().soTinNhan + "");
			mainGame.mainScreen.game.mainScreen.selectGameStage.iconUnread
					.setVisible(true);
			mainGame.mainScreen.game.mainScreen.selectGameStage.lblUnread
					.setVisible(true);
		} else {
			mainGame.mainScreen.selectGameStage.lblUnread
					.setText(BaseInfo.gI().soTinNhan + "");
			mainGame.mainScreen.selectGameStage.iconUnread.setVisible(false);
			mainGame.mainScreen.selectGameStage.lblUnread.setVisible(false);
			mainGame.mainScreen.game.mainScreen.selectGameStage.lblUnread
					.setText(BaseInfo.gI().soTinNhan + "");
			mainGame.mainScreen.game.mainScreen.selectGameStage.iconUnread
					.setVisible(false);
			mainGame.mainScreen.game.mainScreen.selectGameStage.lblUnread
					.setVisible(false);
		}
		mainGame.mainScreen.disableAllDialog();
		mainGame.mainScreen.setStage(MainScreen.StateGame.VIPFREE);

	}

	// -----------------------------------------------------------------------------
	// ----------------------------------------GAME
	// CHAN-------------------------------------//
	@Override
	public void onChanStart(Message msg) {
		// The Chan callbacks from here on forward to the current casino stage unchanged.
		mainGame.mainScreen.curentCasino.onChanStart(msg);
	}

	@Override
	public void onChonBaiNoc(Message msg) {
		mainGame.mainScreen.curentCasino.onChanChonBaiNoc(msg);

	}

	@Override
	public void onChonBaiCai(Message msg) {
		mainGame.mainScreen.curentCasino.onChanChonBaiCai(msg);

	}

	@Override
	public void onEatCardChan(byte card, byte cardEat, String nickLang,
			String nickBocat) {
		mainGame.mainScreen.curentCasino.onEatCardChan(card, cardEat,
				nickLang, nickBocat);
	}

	@Override
	public void onChanHoaCaLang(Message msg) {
		mainGame.mainScreen.curentCasino.onChanHoaCaLang(msg);
	}

	@Override
	public void onChanU(Message msg) {
		mainGame.mainScreen.curentCasino.onChanU(msg);
	}

	@Override
	public void onChanGameOver(Message msg) {
		mainGame.mainScreen.curentCasino.onChanGameOver(msg);
	}

	@Override
	public void onChanBiBao(String nicktobao, String nickbibao) {
		mainGame.mainScreen.curentCasino.onChanBiBao(nicktobao, nickbibao);
	}

	@Override
	public void onXuongChan(String nickxuongchan, String nickbixuongchan) {
		mainGame.mainScreen.curentCasino.onXuongChan(nickxuongchan,
				nickbixuongchan);
	}

	@Override
	public void onChanAllCardFinished(Message msg) {
		mainGame.mainScreen.curentCasino.onChanAllCardFinished(msg);
	}

	@Override
	public void onChanChiu(Message msg) {
		mainGame.mainScreen.curentCasino.onChanChiu(msg);
	}

	@Override
	public void onChanTraCua(Message msg) {
		mainGame.mainScreen.curentCasino.onChanTraCua(msg);
	}

	@Override
	public void onChanHuyBanChoi(String nick) {
		mainGame.mainScreen.curentCasino.onChanHuyBanChoi(nick);
	}

	@Override
	public void onChanWaitingU(String nick) {
		mainGame.mainScreen.curentCasino.onChanWaitingU(nick);
	}

	@Override
	public void onVipLevelUp(byte level) {
		mainGame.mainScreen.dialogVipLevelUp.onShow(level);
	}

	/**
	 * Appends size history records to arrayGiftHistory without clearing it first, then shows the
	 * expected-card text in the info dialog.
	 */
	@Override
	public void onHistoryGetGift(Message msg) {
		try {
			int size = msg.reader().readInt();
			for (int i = 0; i < size; i++) {
				HistoryGift giftInfo = new HistoryGift(msg.reader().readUTF(),msg.reader().readUTF(),msg.reader().readUTF());
				BaseInfo.gI().arrayGiftHistory.add(giftInfo);
			}
			
			BaseInfo.gI().theDuKien = msg.reader().readUTF();
			mainGame.mainScreen.dialogThongTin.setTextTheDuKien(BaseInfo.gI().theDuKien);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Replaces the balance with the server value and refreshes the game selection stage.
	 */
	@Override
	public void onUpdateMoneyXeng(Message msg) {
		try {
			long money = msg.reader().readLong();
			BaseInfo.gI().mainInfo.money = money;
			mainGame.mainScreen.selectGameStage.updateMoney();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * OK re-sends the registration from the Res credentials with the final flag set to true. The
	 * other listener only hides the spinner.
	 */
	@Override
	public void onRegWarning(String msg) {
		mainGame.mainScreen.dialogConfirm.onShow(msg,
				"Cảnh Báo", new ChildScrListener() {

			@Override
			public void onChildScrDismiss() {
				if (Res.onClickOk){
					SendData.onRegister(Res.USERNAME,
							Res.PASSWORD, Res.IMEI, true);
					}

			}
		}, new ChildScrListener() {
			
			@Override
			public void onChildScrDismiss() {
				mainGame.mainScreen.dialogWaitting.onHide();
			}
		});
		
	}

	/**
	 * Sets isPKMN, which onInvite checks to refuse game 3, then shows and fills the PokerMini
	 * group.
	 */
	@Override
	public void onJoinPokerMini(long jackpot) {
		BaseInfo.gI().isPKMN = true;
		mainGame.mainScreen.pokerMiniStage.group.setVisible(true);
		mainGame.mainScreen.pokerMiniStage.onJoinPokerMini(jackpot);
	}

	@Override
	public void onUpdateMoneyHu(Message msg) {
		try {
			long moneyHu = msg.reader().readLong();
			mainGame.mainScreen.pokerMiniStage.updateMoneyHu(moneyHu);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A failed read still updates the pot, with 0.
	 */
	@Override
	public void onChooseBetMonetPKMN(Message msg) {
		long betMoneyPokerMini = 0;
		try {
			betMoneyPokerMini = msg.reader().readLong();
		} catch (IOException e) {
			e.printStackTrace();
		} 
		mainGame.mainScreen.pokerMiniStage.updateMoneyHu(betMoneyPokerMini);
	}

	/**
	 * Clears isPKMN so game 3 invites are allowed again, then hides and resets the PokerMini
	 * group.
	 */
	@Override
	public void onExitPokerMini() {
		BaseInfo.gI().isPKMN = false;
		mainGame.mainScreen.pokerMiniStage.group.setVisible(false);
		mainGame.mainScreen.pokerMiniStage.resetPokerMini();
	}

	/**
	 * Reads a result id, then an int count and that many card ints, before passing both to the
	 * stage.
	 */
	@Override
	public void onGameOverPokerMini(Message msg) {
		try {
			int resultId = msg.reader().readInt();
			int[] arrCard = new int[msg.reader().readInt()];
			for (int i = 0; i < arrCard.length; i++) {
				arrCard[i] = msg.reader().readInt();
			}
			mainGame.mainScreen.pokerMiniStage.onResult(arrCard, resultId);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * soDu is the change from the old balance. Example: old 1000 and new 1500 give 500. The
	 * balance is replaced before the three stages are updated.
	 */
	@Override
	public void onUpdateMoneyPokerMini(Message msg) {
		try {
			long money = msg.reader().readLong();
			long soDu = money - BaseInfo.gI().mainInfo.money;
			BaseInfo.gI().mainInfo.money = money;
			mainGame.mainScreen.pokerMiniStage.updatePlayerMoney(soDu,money);
			mainGame.mainScreen.vuongQuocHPStage.vuongQuocHPGroup.updateMoney(money);
			mainGame.mainScreen.tetCoTruyenStage.updateMoney(money);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * After the three ratios, one count n applies to all three tables: n floats go to table 1,
	 * then n to table 2, then n to table 3. Example: n 2 reads six floats.
	 */
	@Override
	public void onGetBetOdds(Message msg) {
		BaseInfo.gI().poker_bet_1.clear();
		BaseInfo.gI().poker_bet_2.clear();
		BaseInfo.gI().poker_bet_3.clear();
		
		try {
			
			BaseInfo.gI().tile_bet_1 = msg.reader().readInt();
			BaseInfo.gI().tile_bet_2 = msg.reader().readInt();
			BaseInfo.gI().tile_bet_3 = msg.reader().readInt();
			mainGame.mainScreen.pokerMiniStage.setMoneyBetOdds(BaseInfo.gI().tile_bet_1, BaseInfo.gI().tile_bet_2, BaseInfo.gI().tile_bet_3);
			int n = msg.reader().readInt();
			
			for (int j = 0; j < 3; j++) {
				
				for (int i = 0; i < n; i++) {
					if(j == 0)
					BaseInfo.gI().poker_bet_1.add(msg.reader().readFloat());
					else if(j == 1)
						BaseInfo.gI().poker_bet_2.add(msg.reader().readFloat());
					else
						BaseInfo.gI().poker_bet_3.add(msg.reader().readFloat());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A count of 0 shows a notice instead of the history dialog; roomIdPokerMini 2 selects the
	 * coin wording and any other value the chip wording.
	 */
	@Override
	public void onGetHistory(Message msg) {
		BaseInfo.gI().historyPokermini.clear();
		try {
			int n = msg.reader().readInt();
			if(n != 0){
			for (int i = 0; i < n; i++) {

				String time = msg.reader().readUTF();
				int bet = msg.reader().readInt();
				long earnmoney = msg.reader().readLong();
				int size = msg.reader().readInt();
				int[] arr = new int[size];
				for (int j = 0; j < arr.length; j++) {
					arr[j] = msg.reader().readInt();
				}
				HistoryPokerMini history = new HistoryPokerMini(arr);
				history.setTime(time);
				history.setBet(bet);
				history.setEarnMoney(earnmoney);
				BaseInfo.gI().historyPokermini.add(history);
			}
			mainGame.mainScreen.dialogHistoryPoker.onShowHistory();
			}else {
				int value = BaseInfo.gI().roomIdPokerMini;
				if(value == 2)
				mainGame.mainScreen.dialogThongBao.onShow("Bạn không có lịch sử chơi Poker Mini bằng Xu.");
				else
					mainGame.mainScreen.dialogThongBao.onShow("Bạn không có lịch sử chơi Poker Mini bằng Chip.");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Makes the Bau Cua group visible and then lets the stage read the join data.
	 */
	@Override
	public void onJoinBauCua(Message msg) {
		mainGame.mainScreen.bauCuaStage.group.setVisible(true);
		mainGame.mainScreen.bauCuaStage.onJoinGame(msg);
	}

	@Override
	public void onExitBauCua() {
		mainGame.mainScreen.bauCuaStage.group.setVisible(false);
	}

	/**
	 * Five bet values are stored in BaseInfo and passed to the stage as an array in the same
	 * order.
	 */
	@Override
	public void onBauCuaGetBetInfo(Message msg) {
		try {
			BaseInfo.gI().bc_bet_1 = msg.reader().readInt();
			BaseInfo.gI().bc_bet_2 = msg.reader().readInt();
			BaseInfo.gI().bc_bet_3 = msg.reader().readInt();
			BaseInfo.gI().bc_bet_4 = msg.reader().readInt();
			BaseInfo.gI().bc_bet_5 = msg.reader().readInt();
			mainGame.mainScreen.bauCuaStage.setMoneyBetOdd(new int[]{BaseInfo.gI().bc_bet_1,
					BaseInfo.gI().bc_bet_2,
					BaseInfo.gI().bc_bet_3,
					BaseInfo.gI().bc_bet_4,
					BaseInfo.gI().bc_bet_5});
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onCuocBauCua(Message msg) {
		mainGame.mainScreen.bauCuaStage.onCuocBauCua(msg);
	}

	@Override
	public void onGameOverBauCua(Message msg) {
		mainGame.mainScreen.bauCuaStage.onGameOver(msg);	
	}

	/**
	 * The start message and the wait message below both carry one byte that sets the same
	 * countdown.
	 */
	@Override
	public void onStartBauCua(Message msg) {
		try {
			byte start = msg.reader().readByte();
			mainGame.mainScreen.bauCuaStage.setTimeCountDown(start);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onWaitForStartBauCua(Message msg) {
		try {
			byte start = msg.reader().readByte();
			mainGame.mainScreen.bauCuaStage.setTimeCountDown(start);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpdateMoneyBauCua(Message msg) {
		mainGame.mainScreen.bauCuaStage.onUpdateMoney(msg);
	}

	/**
	 * A count of 0 shows a notice. Otherwise each record of time, stake, winnings and three
	 * results is stored before the dialog opens.
	 */
	@Override
	public void onGetHistoryBauCua(Message msg) {
		BaseInfo.gI().historyBauCua.clear();
		try {
			int n = msg.reader().readInt();
			if(n != 0){
			for (int i = 0; i < n; i++) {
				HistoryBauCua history = new HistoryBauCua();
				history.time = msg.reader().readUTF();
				history.moneyCuoc = msg.reader().readLong();
				history.earnMoney = msg.reader().readLong();
				history.result_1 = msg.reader().readInt();
				history.result_2 = msg.reader().readInt();
				history.result_3 = msg.reader().readInt();
				BaseInfo.gI().historyBauCua.add(history);
			}
			mainGame.mainScreen.dialogHistoryBauCua.onShowHistory();
			}else {
				mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa có lịch sử chơi game Bầu Cua");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Replaces the shared result list with three-result records and passes the list to the stage.
	 */
	@Override
	public void onGetHistoryAllBauCua(Message msg) {
		try {
			BaseInfo.gI().historyBauCuaAll.clear();
			int n = msg.reader().readInt();
			for (int i = 0; i < n; i++) {
				HistoryBauCua history = new HistoryBauCua();
				history.result_1 = msg.reader().readInt();
				history.result_2 = msg.reader().readInt();
				history.result_3 = msg.reader().readInt();
				BaseInfo.gI().historyBauCuaAll.add(history);
			}
			mainGame.mainScreen.bauCuaStage.onGetHistoryAll(BaseInfo.gI().historyBauCuaAll);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the wheel slots from a counted list of int and long pairs, then reads exactly three
	 * purchase options of two ints each.
	 */
	@Override
	public void onGetInfoVongQuay(Message msg) {
		try {
			BaseInfo.gI().vongQuaySlots.clear();
			BaseInfo.gI().vongQuayMuaLuotInfos.clear();
			int n = msg.reader().readInt();
			for (int i = 0; i < n; i++) {
				// Slots come first with their own count, then exactly three purchase options.
				BaseInfo.gI().vongQuaySlots.add(new VongQuaySlot(msg
						.reader().readInt(), msg.reader().readLong()));
			}
			for (int i = 0; i < 3; i++) {
				BaseInfo.gI().vongQuayMuaLuotInfos.add(new VongQuayMuaLuotInfo(msg.reader()
						.readInt(), msg.reader().readInt()));
			}
			mainGame.mainScreen.vongQuayStage.setGift();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onJoinVongQuay(Message msg) {
		mainGame.mainScreen.vongQuayStage.onJoinVongQuay(msg);
	}

	@Override
	public void onGameOverVongQuay(Message msg) {
		mainGame.mainScreen.vongQuayStage.onGameOver(msg);
	}

	@Override
	public void onExitVongQuay(Message msg) {
		mainGame.mainScreen.vongQuayStage.onExit();
	}

	/**
	 * Both values start at 0, so a failed read still calls the wheel stage, with 0 or whatever was
	 * read before the failure. The coin amount also updates both slot stages.
	 */
	@Override
	public void onMuaVongQuay(Message msg) {
		int id = 0;
		long moneyCoin = 0;
		try {
			id = msg.reader().readInt();
			moneyCoin = msg.reader().readLong();
			mainGame.mainScreen.vuongQuocHPStage.vuongQuocHPGroup.updateMoney(moneyCoin);
			mainGame.mainScreen.tetCoTruyenStage.updateMoney(moneyCoin);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mainGame.mainScreen.vongQuayStage.omMuaVongQuay(id,moneyCoin);
	}

	/**
	 * Closes the current notice and confirm dialog before offering a top-up. On OK both branches
	 * open the card tab.
	 */
	@Override
	public void onMessageHetTien(Message msg) {
		mainGame.mainScreen.dialogThongBao.onHide();
		mainGame.mainScreen.dialogConfirm.onHide();
		mainGame.mainScreen.dialogConfirm.onShow(
				"Tài khoản của bạn không đủ xu để ngồi chơi.\n Bạn có muốn nạp thêm xu?",
				"", new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						if (Res.onClickOk) {
							mainGame.mainScreen.dialogNapTien.onHide();
							if (BaseInfo.gI().checkHettien()) {
								mainGame.mainScreen.dialogNapTien
										.onShow(GroupNapTien2.TAB_NAPTHE);
							} else {
								mainGame.mainScreen.dialogNapTien
										.onShow(GroupNapTien2.TAB_NAPTHE);
							}
						}
					}
				});

	}

	/**
	 * Replaces the balance only; no stage is refreshed here.
	 */
	@Override
	public void onUpdateMoneySlot(Message msg) {
		try {
			long money = msg.reader().readLong();
			BaseInfo.gI().mainInfo.money = money;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onGameOverVQHP(Message msg) {
		mainGame.mainScreen.vuongQuocHPStage.onGameOver(msg);
	}

	/**
	 * historyJackPotInfos is cleared on every call, but the other list is cleared only for game
	 * 21. Records go to the list for 22 or 21, and ids outside those are read but dropped.
	 */
	@Override
	public void onGetHistoryJackPot(Message msg) {
		BaseInfo.gI().historyJackPotInfos.clear();
		try {
			int game = msg.reader().readInt();
			if (game == 21)
				BaseInfo.gI().historyJackPotInfoTCTs.clear();
			int n = msg.reader().readInt();
			for (int i = 0; i < n; i++) {
				String nick = msg.reader().readUTF();
				int type = msg.reader().readInt();
				String time = msg.reader().readUTF();
				int money = msg.reader().readInt();
				HistoryJackPotInfo historyJackPotInfo = new HistoryJackPotInfo(
						nick, type, time, money);
				if(game == 22){
				BaseInfo.gI().historyJackPotInfos.add(historyJackPotInfo);
				}else if(game == 21){
					BaseInfo.gI().historyJackPotInfoTCTs.add(historyJackPotInfo);
				}
			}
			if(game == 22){
			mainGame.mainScreen.dialogTopVQHP.creatLSNoHu();
			}else if(game == 21){
			mainGame.mainScreen.dialogTopTCT.creatLSNoHu();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void daovang(Message msg) {
		mainGame.mainScreen.vuongQuocHPStage.vuongQuocHPGroup.daovang(msg);
	}

	@Override
	public void onAutoDaoVang(Message msg) {
		ArrayList<Integer> arr = new ArrayList<Integer>();
		try {
			int n = msg.reader().readInt();
			for (int i = 0; i < n; i++) {
				arr.add(msg.reader().readInt());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The game id picks the stage that shows the bonus result, 22 or 21; other ids show nothing.
	 */
	@Override
	public void onResultMiniGame(Message msg) {
		try {
			// result
			int game = msg.reader().readInt();
			long money = msg.reader().readLong();
			if(game == 22){
				mainGame.mainScreen.vuongQuocHPStage.vuongQuocHPGroup.onResultDaoVang(money);
			}else if(game == 21){
				mainGame.mainScreen.tetCoTruyenStage.showKetQuaHaiLoc(money);
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onLucky(Message msg) {
		mainGame.mainScreen.vuongQuocHPStage.vuongQuocHPGroup.onLucky(msg);
	}

	/**
	 * Reads game, room and pot, then updates on the render thread. The in-game pot updates only
	 * when the room matches roomIDSlot, while the selection and event stages are updated for every
	 * game and room.
	 */
	@Override
	public void updateMoneyHu(Message msg) {
		try {
			final int game = msg.reader().readInt();
			final byte idRoom = msg.reader().readByte();
			final long moneyHu = msg.reader().readLong();
			if(mainGame.mainScreen != null)
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					if(game == 22){
						//cập nhật vào formchonchay
						mainGame.mainScreen.vuongQuocHPStage.vuongQuocHPChonGame.updateMoneyHu(idRoom,moneyHu);
						//cập nhật cho trên đầu game
						if(idRoom == BaseInfo.gI().roomIDSlot){
							mainGame.mainScreen.vuongQuocHPStage.vuongQuocHPGroup.updateMoneyHu(moneyHu);
						}
					}else if(game == 21){
						if(idRoom == BaseInfo.gI().roomIDSlot){
							//bang hailoc
							mainGame.mainScreen.tetCoTruyenStage.updateMoneyHu(moneyHu);
						}
					}
					mainGame.mainScreen.selectGameStage.updateMoneyHu(game, idRoom, moneyHu);
					mainGame.mainScreen.eventNhanHuStage.update(game, idRoom, moneyHu);
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Note the order: the constructor takes bonus, type, avatar link and name, while the fields
	 * are read as bonus, name, avatar link and type.
	 */
	@Override
	public void setItemInfoVQHP(Message msg) {
		try {
			ArrayList<ItemInfoVQHP> arrItem = new ArrayList<ItemInfoVQHP>();
			int idGame = msg.reader().readByte();
			int size = msg.reader().readInt();
			for (int i = 0; i < size; i++) {
				int moneyBonus = msg.reader().readInt();
				String name = msg.reader().readUTF();
				String linkAva = msg.reader().readUTF();
				String type = msg.reader().readUTF();
				ItemInfoVQHP temp = new ItemInfoVQHP(moneyBonus, type, linkAva,name);
			
				arrItem.add(temp);
			}
			mainGame.mainScreen.dialogBangThuongVQHP.setValue(arrItem);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Game 22 and game 21 each pass the winner and amount to their own stage. Other ids are read
	 * and ignored.
	 */
	@Override
	public void onJackPot(Message msg) {
		try {
			int game = msg.reader().readInt();
			String nick = msg.reader().readUTF();
			byte roomID = msg.reader().readByte();
			long moneyWinJackpot = msg.reader().readLong();
			if(game == 22){
				mainGame.mainScreen.vuongQuocHPStage.vuongQuocHPGroup.onJackPot(game, roomID, nick, moneyWinJackpot);
			}else if(game == 21){
				mainGame.mainScreen.tetCoTruyenStage.onJackPot(game, roomID, nick, moneyWinJackpot);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
	}

	/**
	 * Clears all four lists. From the first list only nicks longer than 10 characters are kept,
	 * e.g. an 11-character nick is kept and a 10-character one is not. The second list holds name
	 * and amount pairs routed by game id.
	 */
	@Override
	public void onGetHistoryBigWin(Message msg) {
		BaseInfo.gI().arrJackPotOnHistotyBigWin.clear();
		BaseInfo.gI().historyBigWinInfos.clear();
		BaseInfo.gI().historyBigWinInfoTCTs.clear();
		BaseInfo.gI().arrJackPotOnHistotyBigWinTCTs.clear();
		try {
			int game = msg.reader().readInt();
			int n = msg.reader().readInt();
			for (int i = 0; i < n; i++) {
				String nick = msg.reader().readUTF();
				if(nick.length() > 10){
					if(game == 22){
					BaseInfo.gI().arrJackPotOnHistotyBigWin.add(nick);
					}else if(game == 21){
					BaseInfo.gI().arrJackPotOnHistotyBigWinTCTs.add(nick);
					}
				}
			}
			int n2 = msg.reader().readInt();
			for (int i = 0; i < n2; i++) {
				HistoryBigWinInfo hi = new HistoryBigWinInfo(msg.reader().readUTF(), msg.reader().readLong());
				if (game == 22){
				BaseInfo.gI().historyBigWinInfos.add(hi);
				}else if(game == 21){
				BaseInfo.gI().historyBigWinInfoTCTs.add(hi);
				}
			}
			if(game == 22){
			mainGame.mainScreen.dialogTopVQHP.creatBigWin();
			}else if(game == 21){
			mainGame.mainScreen.dialogTopTCT.creatBigWin();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Stores the free-line count and list. roomID is final so the dismiss callback can join that
	 * room later on the render thread, after setting roomIDSlot.
	 */
	@Override
	public void onSpinFree(Message msg) {
		try {
			BaseInfo.gI().arrLineFrees.clear();
			final byte roomID = msg.reader().readByte();
			String txt = msg.reader().readUTF();
			BaseInfo.gI().numlineFree = msg.reader().readInt();
			byte n = msg.reader().readByte();
			for (int i = 0; i < n; i++) {
				BaseInfo.gI().arrLineFrees.add(msg.reader().readInt());
			}
			mainGame.mainScreen.dialogSpinFree.onShow(txt,
					new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {
							Gdx.app.postRunnable(new Runnable() {
								
								@Override
								public void run() {
									BaseInfo.gI().roomIDSlot = roomID;
									SendData.onJoinRoom(roomID);
								}
							});
						}
					});
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Lists are not cleared. A single record (n 1) is inserted at the front as the newest entry; a
	 * batch is appended in the server's order.
	 */
	@Override
	public void onHistory(Message msg) {
		int game = 0;
		try {
			game = msg.reader().readInt();
			int n = msg.reader().readInt();
			for (int i = 0; i < n; i++) {
				String time = msg.reader().readUTF();
				int bet = msg.reader().readInt();
				int earnMoney = msg.reader().readInt();
				byte isHu = msg.reader().readByte();
				int type = msg.reader().readInt();
				String linkAva = msg.reader().readUTF();

				LichSuInfo lichSuInfo = new LichSuInfo(game, time, bet,
						earnMoney, isHu, type, linkAva);
				if (game == 22) {
					if (n == 1) {
						BaseInfo.gI().lichSuInfos.add(0, lichSuInfo);
					} else {
						BaseInfo.gI().lichSuInfos.add(lichSuInfo);
					}
				} else if (game == 21) {
					if (n == 1) {
						BaseInfo.gI().lichSuInfoTCTs.add(0, lichSuInfo);
					} else
						BaseInfo.gI().lichSuInfoTCTs.add(lichSuInfo);
				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The game id and amount are read here, and the stage update runs on the render thread.
	 */
	@Override
	public void onResultFreeSpin(Message msg) {
		try {
			final int gameID = msg.reader().readInt();
			final long money = msg.reader().readLong();
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					if(gameID == 22) {
						mainGame.mainScreen.vuongQuocHPStage.vuongQuocHPGroup.onResultLineFree(money);
					} else if(gameID == 21) {
						mainGame.mainScreen.tetCoTruyenStage.onResultLineFree(money);
					}
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears both lists, fills the one for the game id, and rebuilds that game's dialog tab.
	 */
	@Override
	public void onHistoryMiniGame(Message msg) {
		try {
			BaseInfo.gI().historyDaoVangs.clear();
			BaseInfo.gI().historyDaoVangTCTs.clear();
			int game = msg.reader().readInt();
			int n = msg.reader().readInt();
			for (int i = 0; i < n; i++) {
				HistoryBigWinInfo hi = new HistoryBigWinInfo(msg.reader().readUTF(), msg.reader().readLong());
				if (game == 22){
				BaseInfo.gI().historyDaoVangs.add(hi);
				}else if(game == 21){
				BaseInfo.gI().historyDaoVangTCTs.add(hi);
				}
			}
			if(game == 22){
			mainGame.mainScreen.dialogTopVQHP.creatLSDaoVang();
			}else if(game == 21){
			mainGame.mainScreen.dialogTopTCT.creatLSDaoVang();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads two counted lists of nick, room, spin count and money, one per slot game. Hiding the
	 * spinner and creating the pot displays is delayed 1 second with Timer and then posted to the
	 * render thread.
	 */
	@Override
	public void onInfoSlot(Message msg) {
		try {
			BaseInfo.gI().tctInfo.clear();
			BaseInfo.gI().vqhpInfo.clear();
			int sizeTct = msg.reader().readInt();
			for (int i = 0; i < sizeTct; i++) {
				String nick = msg.reader().readUTF();
				byte room = msg.reader().readByte();
				int spin = msg.reader().readInt();
				long money = msg.reader().readLong();
				RoomSlotInfo roomSlotInfo = new RoomSlotInfo(nick, room, spin,
						money);
				BaseInfo.gI().tctInfo.add(roomSlotInfo);
			}
			int sizeVqhp = msg.reader().readInt();
			for (int i = 0; i < sizeVqhp; i++) {
				String nick = msg.reader().readUTF();
				byte room = msg.reader().readByte();
				int spin = msg.reader().readInt();
				long money = msg.reader().readLong();
				RoomSlotInfo roomSlotInfo = new RoomSlotInfo(nick, room, spin,
						money);
				BaseInfo.gI().vqhpInfo.add(roomSlotInfo);
			}
			Timer.schedule(new Timer.Task() {

				@Override
				public void run() {
					Gdx.app.postRunnable(new Runnable() {

						@Override
						public void run() {
							mainGame.mainScreen.dialogWaitting.hide();
							if (mainGame != null && mainGame.mainScreen != null
									&& mainGame.mainScreen.selectGameStage != null) {
								mainGame.mainScreen.selectGameStage
										.setStartMoneyHu();
								mainGame.mainScreen.eventNhanHuStage.createHu();
							}
						}
					});

				}
			}, 1f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each record is read as money, link, name, type and nick and passed to the constructor in
	 * that same order.
	 */
	@Override
	public void onItemInfoTCT(Message msg) {
		try {
			ArrayList<ItemInfoTCT> arr = new ArrayList<ItemInfoTCT>();
			int idGame = msg.reader().readByte();
			int n = msg.reader().readInt();
			for (int i = 0; i < n; i++) {
				int money = msg.reader().readInt();
				String link = msg.reader().readUTF();
				String name = msg.reader().readUTF();
				String type = msg.reader().readUTF();
				String nick = msg.reader().readUTF();
				ItemInfoTCT itemInfoTCT = new ItemInfoTCT(money, link, name,
						type, nick);
				arr.add(itemInfoTCT);
			}
			mainGame.mainScreen.tetCoTruyenStage.bangThuong.setValue(arr);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes the jackpot hit amount and the bonus amount to the bonus game.
	 */
	@Override
	public void onGameMiniCoTruyen(Message msg) {
		try {
			long hitJackPot = msg.reader().readLong();
			long moneyBonus = msg.reader().readLong();
			mainGame.mainScreen.tetCoTruyenStage.gameBonus.setValue(hitJackPot,moneyBonus);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The whole result is read before posting: a counted list of winning lines, a 5 by 3 grid read
	 * column by column, four flags, money and free lines. The runnable uses only finished data,
	 * and msg goes along for any remaining fields.
	 */
	@Override
	public void onGameOverCoTruyen(final Message msg) {
		final ArrayList<Integer> arrlinewin = new ArrayList<Integer>();
		final ArrayList<ArrayList<Integer>> arrColum = new ArrayList<ArrayList<Integer>>();
		try {
			int numberLinewin = msg.reader().readInt();
			for (int i = 0; i < numberLinewin; i++) {
				arrlinewin.add(msg.reader().readInt());
			}
			for (int i = 0; i < 5; i++) {
				final ArrayList<Integer> temp = new ArrayList<Integer>();
				for (int j = 0; j < 3; j++) {
					temp.add(msg.reader().readInt());
				}
				arrColum.add(temp);
			}
			final boolean islineFree = msg.reader().readBoolean();
			final boolean isBigWin = msg.reader().readBoolean();
			final boolean isJackPot = msg.reader().readBoolean();
			final boolean isMiniGame = msg.reader().readBoolean();
			final long money = msg.reader().readLong();
			final int numlineFree = msg.reader().readInt();
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					mainGame.mainScreen.tetCoTruyenStage.onGameOverCoTruyen(arrlinewin,
							arrColum,islineFree,isBigWin,isJackPot,isMiniGame,money,numlineFree,msg);
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onShowKBonus() {
		mainGame.mainScreen.tetCoTruyenStage.gameBonus.showHaiLocBonus();
	}

	@Override
	public void onSelectKBonus(Message msg) {
		mainGame.mainScreen.tetCoTruyenStage.gameBonus.getHailocBonus().setValue(msg);
	}

	/**
	 * Reads two amounts and a count and passes them to the doubling group on the render thread.
	 */
	@Override
	public void onJoinX2(Message msg) {
		try {
			long moneyWin = msg.reader().readLong();
			long moneyWinBonus = msg.reader().readLong();
			final int count = msg.reader().readInt();
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					mainGame.mainScreen.tetCoTruyenStage.nhanDoiGroup.JoinX2(moneyWin,moneyWinBonus,
							count);
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes the win flag and the rest of the message to the doubling group.
	 */
	@Override
	public void onSelectX2(Message msg) {
		try {
			boolean isWin = msg.reader().readBoolean();
			mainGame.mainScreen.tetCoTruyenStage.nhanDoiGroup.onSelectX2(isWin,msg);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The count is read only to reach the amount, which is stored before the group switches to
	 * view 2.
	 */
	@Override
	public void onReconnectX2(Message msg) {
		try {
			int count = msg.reader().readInt();
			mainGame.mainScreen.tetCoTruyenStage.nhanDoiGroup.setMoneyWin(msg.reader().readLong());
			mainGame.mainScreen.tetCoTruyenStage.nhanDoiGroup.setGroup(2);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Size and id are read to reach the amount and the counted list of values passed to the bonus
	 * game.
	 */
	@Override
	public void onReconnectGameminiCotruyen(Message msg) {
		try {
			int size = msg.reader().readInt();
			byte id = msg.reader().readByte();
			long moneyWin = msg.reader().readLong();
			int n = msg.reader().readInt();
			ArrayList<Long> arr = new ArrayList<Long>();
			for (int i = 0; i < n; i++) {
				long money = msg.reader().readLong();
				arr.add(money);
			}
			mainGame.mainScreen.tetCoTruyenStage.gameBonus.reconnect(moneyWin,arr);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Game 22 saves, leaves the slot, swaps back to the room selector and restarts its music. Game
	 * 21 either returns to the menu when exit was pressed or shows the stake selector again. The
	 * selection stage is reset for every game id.
	 */
	@Override
	public void onExitRoomSlot() {
		mainGame.mainScreen.disableAllDialog();
		if(BaseInfo.gI().gameID == 22){
			//save diem
			mainGame.mainScreen.vuongQuocHPStage.vuongQuocHPGroup.onExit();
			//change state
			mainGame.mainScreen.exitGameSlot();
			mainGame.mainScreen.vuongQuocHPStage.vuongQuocHPGroup.setVisible(false);
			mainGame.mainScreen.vuongQuocHPStage.vuongQuocHPChonGame.setVisible(true);
			BaseInfo.gI().resetAmThanh();
			BaseInfo.gI().nhacnenVQHP();
		}
		else if(BaseInfo.gI().gameID == 21){
			//save diem
			mainGame.mainScreen.tetCoTruyenStage.onExit();
			//change state
			if(BaseInfo.gI().isClickExit){
				mainGame.mainScreen.setStage(MainScreen.StateGame.MENU);
				mainGame.mainScreen.tetCoTruyenStage.onExit();
			}
			else{
				mainGame.mainScreen.tetCoTruyenStage.setMucCuoc2();
			}
			mainGame.mainScreen.dialogWaitting.onHide();
		}
		mainGame.mainScreen.selectGameStage.reset();
	}

	/**
	 * Stores the slot room and free lines before choosing the stage by game id, then resets sounds
	 * and stops both games' background music.
	 */
	@Override
	public void onJoinRoomSlot(Message msg) {
		try {
			BaseInfo.gI().roomIDSlot = msg.reader().readByte();
			long numberFreeSpin = msg.reader().readLong();
			String moneyStringHu = msg.reader().readUTF();
			BaseInfo.gI().arrLineFrees.clear();
			BaseInfo.gI().numlineFree = msg.reader().readInt();
			byte n = msg.reader().readByte();
			for (int i = 0; i < n; i++) {
				BaseInfo.gI().arrLineFrees.add(msg.reader().readInt());
			}
			if (BaseInfo.gI().gameID == 22) {
				mainGame.mainScreen.vuongQuocHPStage.onJoinRoom(numberFreeSpin, BaseInfo.gI().roomIDSlot, moneyStringHu);
			} else if (BaseInfo.gI().gameID == 21) {
				BaseInfo.gI().isTCT = true;
				mainGame.mainScreen.tetCoTruyenStage.onJoin(numberFreeSpin, BaseInfo.gI().roomIDSlot,
						moneyStringHu);
			}
			BaseInfo.gI().resetAmThanh();
			BaseInfo.gI().resetNhacnen();
			BaseInfo.gI().s_nhacnenTCT.stop();
			BaseInfo.gI().s_nhacnenVQHP.stop();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends each introduction text; earlier entries are kept.
	 */
	@Override
	public void onIntroduction(Message msg) {
		try {
			int n = msg.reader().readInt();
			for (int i = 0; i < n; i++) {
				TextIntroductionInfo temp = new TextIntroductionInfo(msg.reader().readUTF());
				BaseInfo.gI().textIntroductionInfos.add(temp);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads counted event records with six fields each. The badge total adds soTinNhan, and events
	 * are kept only when isVietNam is set. A non-empty event list opens the mailbox on tab 1 and
	 * clears isSetEvent.
	 */
	@Override
	public void onListEventNew(Message msg) {
		try {
			ArrayList<InfoEvent> arr = new ArrayList<InfoEvent>();
			total = msg.reader().readInt();

			BaseInfo.gI().events.clear();
			BaseInfo.gI().sizeEvent = total;
			for (int i = 0; i < total; i++) {
				InfoEvent infoEvent = new InfoEvent(msg.reader().readInt(),
						msg.reader().readUTF(), msg.reader().readUTF(), msg
								.reader().readBoolean(), msg.reader().readUTF(),
						msg.reader().readUTF());
				arr.add(infoEvent);
			}
			total += BaseInfo.gI().soTinNhan;
			if (BaseInfo.gI().isVietNam) {
				BaseInfo.gI().events.addAll(arr);
			} else {
				total = 0;
			}
			mainGame.mainScreen.dialogWaitting.onHide();
			if (total > 0) {
				mainGame.mainScreen.selectGameStage.iconUnread.setVisible(true);
				mainGame.mainScreen.selectGameStage.lblUnread.setText(""
						+ total);
				mainGame.mainScreen.selectGameStage.lblUnread.setVisible(true);
			} else {
				mainGame.mainScreen.selectGameStage.lblUnread.setVisible(false);
				mainGame.mainScreen.selectGameStage.iconUnread
						.setVisible(false);
			}
			if(BaseInfo.gI().events.size() > 0){
				mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess,
						BaseInfo.gI().events, 1);
				BaseInfo.gI().isSetEvent = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * From here to the end the callbacks have empty bodies, so these server events cause no change
	 * on the client.
	 */
	@Override
	public void onSendMessage(Message msg) {
		
	}

	@Override
	public void onReceiveCapcha(byte id) {
	}

	
	@Override
	public void onConnectionFail() {
		
	}
	

	@Override
	public void onPass() {
		
	}


	@Override
	public void onInfoMom(String money) {
		
	}

	@Override
	public void onInfoU(String muccuoc) {
		
	}

	@Override  public void onCapNhatXSFail(Message msg) {
		
	}

	@Override
	public void onGetListXS(Message msg) {
		
	}

	@Override
	public void onGetListInfoXS(Message msg) {
		
	}

	@Override
	public void onStartVQMM(Message msg) {
		
	}

	@Override
	public void onJoinVQMM(Message msg) {
		
	}

	@Override  public void onViewFail() {
		
	}

	@Override
	public void onNickCuocFail() {
		
	}
	@Override
	public void onListEvent(Message msg) {
		
	}

	@Override
	public void onReadEvent(int id) {
		
	}

	@Override
	public void onUseItem(int id) {
		
	}

	@Override
	public void onDelItem(int id) {
		
	}

	@Override
	public void onRequestAddFriend(Message msg) {
		
	}

	@Override
	public void onResponeAddFriend(Message msg) {
		
	}

	@Override
	public void onGetBoxGift(Message msg) {
		
	}

	@Override
	public void onTopPlayer(Message msg) {
		
	}

	@Override
	public void onUpdateVersion(String linkUpdate, String linkAnhUpdate, String text) {
		
	}

	@Override
	public void onUpdateWaittingRoom(int size, Message msg) {
		
	}

	@Override
	public void onUserExitRoom(int id, String nick) {
		
	}

	@Override
	public void onBuyAvatarSuccess(int itemId) {
		
	}

	@Override
	public void onBuyAvatarFail(String msg) {
		
	}

	@Override
	public void onStoreAvatar(Message msg) {
		
	}

	@Override
	public void onAvatarMe(String nick, int id) {
		
	}

	@Override  public void onAddNickFail(String nickNew) {
		
	}

	@Override
	public void onAddNickSucCess(String nickNew) {
		
	}

	@Override
	public void onFireCT(String nickName, int[] arrCard) {
		
	}

	@Override
	public void onListAvatar(Message msg) {
		
	}

	@Override
	public void onGetCard(int cardID) {
		
	}

	@Override
	public void onEatCard(int card) {
		
	}

	@Override
	public void onRankUser(String nickTo, int rank) {
		
	}

	@Override
	public void onGetCardNocFail() {
		
	}

	@Override
	public void onEatCardFail() {
		
	}

	@Override
	public void onFightCaro(Message msg) {
		
	}

	@Override
	public void onFriendList(Message msg) {
		
	}

	@Override
	public void onGetListFriend(Message msg) {
		
	}

	@Override
	public void onAddMoreMoney(String nick, long money, long folowWare) {
		
	}

	@Override
	public void onCuocQuaySo(Message msg) {
		
	}

	@Override
	public void onSoiCau(Message msg) {
		
	}

	@Override
	public void onStartQuaySo(Message msg) {
		
	}

	@Override
	public void onStartPokerMini(Message msg) {
		
	}

	@Override
	public void onBaoBinh(Message msg) {
		
	}

	@Override
	public void onJoinRoomSuccess(String name) {
		
	}

	@Override
	public void onReceiveImageAvatar(Message msg) {
		
	}

	@Override
	public void onMsgChat(String nickPlayer, String msg) {
		
	}

	@Override
	public void onUpdateRank(Message msg) {
	}

	@Override
	public void onKickFail() {
		
	}

	@Override
	public void onThongKe(Message msg) {
		
	}

	@Override
	public void onPostGoogle(Message msg) {
		
	}

	@Override
	public void onListUserInRoom(Message msg) {
		
	}

	@Override
	public void onChatFriend(Message msg) {
		
	}

	@Override
	public void onResponseInviteOK(String nicKTo) {
		
	}

	@Override
	public void onResponseRefusetInvite(String nickTo) {
		
	}

	@Override
	public void onNotInvite(String nick) {
		
	}

	@Override
	public void onDeleteFriend(Message msg) {
		
	}

	@Override
	public void onReceiveAddNickChat(Message msg) {
		
	}

	@Override
	public void onDelMessage(Message msg) {
		
	}
	
}
